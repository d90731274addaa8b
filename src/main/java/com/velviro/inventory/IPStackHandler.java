/*
 * Holds a chest's items in a slot handler sized by its chest type. Direct sets and inserts both
 * pass through ChestHelper.filterItem, and each accepted change reaches onContentsChanged,
 * whatever the slot.
 */
package com.velviro.inventory;

import com.velviro.helper.ChestHelper;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * As many slots as its chest type shows; every change marks ChestManager dirty so the contents get saved.
 */
public class IPStackHandler extends ItemStackHandler {

    public IPStackHandler(Chest chestType) {
        super(chestType.getSize());
    }

    public void removeItem(int index) {
        setStackInSlot(index, ItemStack.EMPTY);
        onContentsChanged(index);
    }
    
    public void setItem(int index, ItemStack stack) {
        // A refused stack is dropped silently: the slot keeps its old content and no change is
        // signalled.
        if(ChestHelper.filterItem(stack)) {
            setStackInSlot(index, stack);
            onContentsChanged(index);
        }
    }
    
    @Override
    protected void onContentsChanged(int slot) {
        ChestManager.get().setDirty();
    }
    
    @Nonnull
    @Override
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        // Returning the whole stack tells the caller nothing was taken, as the remainder contract
        // of IItemHandler defines. This holds whether or not simulate is set.
        if(!ChestHelper.filterItem(stack)) return stack;
        return super.insertItem(slot, stack, simulate);
    }
}
