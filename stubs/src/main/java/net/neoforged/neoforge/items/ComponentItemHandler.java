// Stand-in for NeoForge 21.1's net.neoforged.neoforge.items.ComponentItemHandler: only what the mod calls.
// The real one takes any MutableDataComponentHolder; the mod passes item stacks.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/** An item handler over an ItemContainerContents component: reads give copies, every change writes a new component. */
public class ComponentItemHandler implements IItemHandlerModifiable {
    protected final ItemStack parent;
    protected final DataComponentType<ItemContainerContents> component;
    protected final int size;

    public ComponentItemHandler(ItemStack parent, DataComponentType<ItemContainerContents> component, int size) {
        this.parent = parent;
        this.component = component;
        this.size = size;
    }

    @Override public int getSlots() { return size; }

    @Override
    public ItemStack getStackInSlot(int slot) { return getStackFromContents(getContents(), slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        ItemContainerContents contents = getContents();
        if (!ItemStack.matches(stack, getStackFromContents(contents, slot))) updateContents(contents, stack, slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack toInsert, boolean simulate) {
        validateSlotIndex(slot);
        if (toInsert.isEmpty()) return ItemStack.EMPTY;
        if (!isItemValid(slot, toInsert)) return toInsert;
        ItemContainerContents contents = getContents();
        ItemStack existing = getStackFromContents(contents, slot);
        int insertLimit = Math.min(getSlotLimit(slot), toInsert.getMaxStackSize());
        if (!existing.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(toInsert, existing)) return toInsert;
            insertLimit -= existing.getCount();
        }
        if (insertLimit <= 0) return toInsert;
        int inserted = Math.min(insertLimit, toInsert.getCount());
        if (!simulate) updateContents(contents, toInsert.copyWithCount(existing.getCount() + inserted), slot);
        return toInsert.copyWithCount(toInsert.getCount() - inserted);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        validateSlotIndex(slot);
        if (amount == 0) return ItemStack.EMPTY;
        ItemContainerContents contents = getContents();
        ItemStack existing = getStackFromContents(contents, slot);
        if (existing.isEmpty()) return ItemStack.EMPTY;
        int toExtract = Math.min(amount, existing.getMaxStackSize());
        if (!simulate) updateContents(contents, existing.copyWithCount(existing.getCount() - toExtract), slot);
        return existing.copyWithCount(toExtract);
    }

    /** 99, the largest stack size the game allows. */
    @Override public int getSlotLimit(int slot) { return 99; }

    /** The real one refuses items that cannot go inside containers (shulker boxes); the stand-in has none. */
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected ItemContainerContents getContents() { return parent.getOrDefault(component, ItemContainerContents.EMPTY); }

    protected ItemStack getStackFromContents(ItemContainerContents contents, int slot) {
        validateSlotIndex(slot);
        return slot < contents.getSlots() ? contents.getStackInSlot(slot) : ItemStack.EMPTY;
    }

    /**
     * Writes the new component and stops; NeoForge's version then calls onContentsChanged with the
     * slot, old stack and new stack, a hook this stub does not have.
     */
    protected void updateContents(ItemContainerContents contents, ItemStack stack, int slot) {
        validateSlotIndex(slot);
        NonNullList<ItemStack> list = NonNullList.withSize(Math.max(contents.getSlots(), getSlots()), ItemStack.EMPTY);
        contents.copyInto(list);
        list.set(slot, stack);
        parent.set(component, ItemContainerContents.fromItems(list));
    }

    protected final void validateSlotIndex(int slot) {
        if (slot < 0 || slot >= getSlots()) throw new RuntimeException("Slot " + slot + " not in valid range - [0," + getSlots() + ")");
    }
}
