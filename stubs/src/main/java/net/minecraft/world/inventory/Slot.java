// Stand-in for Minecraft 1.21.1's net.minecraft.world.inventory.Slot: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    /** Index of this slot in its menu, set by AbstractContainerMenu.addSlot. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setByPlayer(ItemStack stack) { set(stack); }

    public void setChanged() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public boolean isActive() { return true; }

    public int getMaxStackSize() { return container.getMaxStackSize(); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    /** Puts as much of the stack as fits into this slot; returns the rest. */
    public ItemStack safeInsert(ItemStack stack) { return safeInsert(stack, stack.getCount()); }

    public ItemStack safeInsert(ItemStack stack, int count) {
        if (stack.isEmpty() || !mayPlace(stack)) return stack;
        ItemStack here = getItem();
        int room = Math.min(Math.min(count, stack.getCount()), getMaxStackSize(stack) - here.getCount());
        if (room <= 0) return stack;
        if (here.isEmpty()) {
            set(stack.split(room));
        } else if (ItemStack.isSameItemSameComponents(here, stack)) {
            stack.shrink(room);
            here.grow(room);
            set(here);
        }
        return stack;
    }

    /** Called after a quick move took from this slot; a plain slot counts nothing. */
    public void onQuickCraft(ItemStack stack, ItemStack original) { }
}
