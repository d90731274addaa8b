package com.velviro;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerChests extends Container  {

	protected final int PLAYER_INVENTORY_ROWS = 3;
	protected final int PLAYER_INVENTORY_COLUMNS = 9;
	
	public boolean func_75145_c(EntityPlayer entityPlayer)
    {
        return true;
    }
	
	 /**
	  * Merges itemStack into slots slotMin inclusive to slotMax exclusive, shrinking itemStack in
	  * place. Returns true if any amount moved.
	  */
	 @Override
		protected boolean func_75135_a(ItemStack itemStack, int slotMin, int slotMax, boolean ascending) {
			
	     	// this is an adapted copy of the code from the superclass Container
	     	// but it has some 'addOn's' that ensure stacksize < max stacksize check on itemstacks
	     	 boolean slotFound = false;
			 // With ascending set, the walk runs from slotMax - 1 down to slotMin; otherwise it
			 // runs from slotMin up.
			 int currentSlotIndex = ascending ? slotMax - 1 : slotMin;

	         if (itemStack.func_77985_e()) {

	             // partial 'top up' existing stack
	             while (itemStack.func_190916_E() > 0 && (!ascending && currentSlotIndex < slotMax || ascending && currentSlotIndex >= slotMin))
	             {
	                 Slot slot = field_75151_b.get(currentSlotIndex);
	                 ItemStack stackInSlot = slot.func_75211_c();
	                 
	                 // A slot is topped up only if it accepts the item and holds the same item,
	                 // whatever its stack size.
	                 if (slot.func_75214_a(itemStack) && ItemHelper.equalsIgnorestacksize(itemStack, stackInSlot)) {
	                	 
	                     int combinedstacksize = stackInSlot.func_190916_E() + itemStack.func_190916_E();
	                     // Example: slot holds 60 with a limit of 64 and 10 arrive. Combined is
	                     // 70, so 4 move and 6 stay in itemStack.
	                     int slotstacksizeLimit = Math.min(stackInSlot.func_77976_d(), slot.func_75219_a()); // stack max size or slot max size - whichever is least
	                     
	                     if (combinedstacksize <= slotstacksizeLimit) {
	                    	 // new stack size less than max
	                         itemStack.func_190920_e(0);
	                         stackInSlot.func_190920_e(combinedstacksize);
	                         slot.func_75218_e();
	                         slotFound = true;
	                     } else if (stackInSlot.func_190916_E() < slotstacksizeLimit) {
	                    	 // new stack size greater that max - top up to max size, also take off stacksize previously put into stack
	                         itemStack.func_190918_g(slotstacksizeLimit - stackInSlot.func_190916_E());
	                         stackInSlot.func_190920_e(slotstacksizeLimit);
	                         slot.func_75218_e();
	                         slotFound = true;
	                     }
	                 }

	                 currentSlotIndex += ascending ? -1 : 1;
	             }
	         }

	         // Any remainder goes into the first accepting empty slot only. The loop breaks there,
	         // so amounts over that slot's limit stay in itemStack.
	         if (itemStack.func_190916_E() > 0)
	         {
	        	// fill (rest of) first empty slot
	        	 currentSlotIndex = ascending ? slotMax - 1 : slotMin;

	             while (!ascending && currentSlotIndex < slotMax || ascending && currentSlotIndex >= slotMin)
	             {
	                 Slot slot = field_75151_b.get(currentSlotIndex);
	                 ItemStack stackInSlot = slot.func_75211_c();

	                 // A slot counts as empty when its stack is empty, zero-count stacks included.
	                 if (slot.func_75214_a(itemStack) && stackInSlot.func_190926_b())
	                 {
	                	 // put stack into empty slot
	                	 // (Note we must take a copy to avoid changing original stack. We set the stack to the min size possible
	                     // for this slot - it may have a limit on how much can be in it).
	                     slot.func_75215_d(ItemHelper.cloneItemStack(itemStack, Math.min(itemStack.func_190916_E(), slot.func_75219_a())));

	                     slot.func_75218_e();

	                     // Subtract only what the slot actually kept after the copy was set.
	                     if (slot.func_75211_c() != ItemStack.field_190927_a) {
	                         // take off stack size from 'from stack' for what we transferred
	                    	 itemStack.func_190918_g(slot.func_75211_c().func_190916_E());
	                         slotFound = true;
	                     }
	                     break;
	                 }

	                 currentSlotIndex += ascending ? -1 : 1;
	             }
	         }
	         return slotFound;
	     }

}
