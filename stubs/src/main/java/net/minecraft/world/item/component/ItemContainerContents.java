// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.component.ItemContainerContents: only what the mod calls
// (with NeoForge 21.1's getSlots/getStackInSlot additions).
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** The immutable contents of a container item, slot by slot; every change makes a new one. */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(NonNullList.create());
    public static final Codec<ItemContainerContents> CODEC = ItemStack.OPTIONAL_CODEC.listOf().xmap(ItemContainerContents::fromItems, c -> c.items);
    private final NonNullList<ItemStack> items;

    private ItemContainerContents(NonNullList<ItemStack> items) {
        this.items = items;
    }

    /** Copies the stacks, leaving out the empty slots at the end. */
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int size = items.size();
        while (size > 0 && items.get(size - 1).isEmpty()) size--;
        if (size == 0) return EMPTY;
        NonNullList<ItemStack> copy = NonNullList.withSize(size, ItemStack.EMPTY);
        for (int i = 0; i < size; i++) copy.set(i, items.get(i).copy());
        return new ItemContainerContents(copy);
    }

    /** Copies the stacks into the list's slots; slots past the contents become empty. */
    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }

    public int getSlots() { return items.size(); }

    /** A copy of the stack in the slot. */
    public ItemStack getStackInSlot(int slot) {
        if (slot < 0 || slot >= getSlots()) throw new UnsupportedOperationException("Slot " + slot + " not in valid range - [0," + getSlots() + ")");
        return items.get(slot).copy();
    }
}
