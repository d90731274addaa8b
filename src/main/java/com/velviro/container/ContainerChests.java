/*
 * Base container that always allows interaction and replaces the stack-merge routine used when
 * moving items between slot ranges. The merge scans from slotMin up to slotMax-1, or from
 * slotMax-1 down to slotMin when ascending is true, first topping up existing matching stacks and
 * then filling the first empty slot that accepts the rest. Subclasses supply the slots; the
 * routine only reads them by index.
 */
package com.velviro.container;

import com.velviro.events.ItemHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerChests extends Container {
	   protected final int PLAYER_INVENTORY_ROWS = 3;
	   protected final int PLAYER_INVENTORY_COLUMNS = 9;
	
	   @Override
	   public boolean func_75145_c(EntityPlayer entityPlayer)
	   {
	      return true;
	   }
	   
	   @Override
	 	protected boolean func_75135_a(ItemStack itemStack,int slotMin, int slotMax, boolean ascending) {
	 		boolean slotFound = false;
	 		// Start depends on direction: with slotMin 0 and slotMax 27 it begins at 26 when
	 		// ascending, at 0 otherwise.
	 		int currentSlotIndex = ascending ? slotMax - 1 : slotMin;

	 		if (itemStack.func_77985_e()) {
	 			while (itemStack.func_190916_E() > 0 && (!ascending && currentSlotIndex < slotMax || ascending && currentSlotIndex >= slotMin)) {
	 				Slot slot = field_75151_b.get(currentSlotIndex);
	 				ItemStack stackInSlot = slot.func_75211_c();

	 				if (slot.func_75214_a(itemStack) && ItemHelper.equalsIgnorestacksize(itemStack, stackInSlot)) {

	 					int combinedstacksize = stackInSlot.func_190916_E() + itemStack.func_190916_E();
	 					int slotstacksizeLimit = Math.min(stackInSlot.func_77976_d(), slot.func_75219_a());

	 					if (combinedstacksize <= slotstacksizeLimit) {
	 						itemStack.func_190920_e(0);
	 						stackInSlot.func_190920_e(combinedstacksize);
	 						slot.func_75218_e();
	 						slotFound = true;
	 					} else if (stackInSlot.func_190916_E() < slotstacksizeLimit) {
	 						itemStack.func_190918_g(slotstacksizeLimit - stackInSlot.func_190916_E());
	 						stackInSlot.func_190920_e(slotstacksizeLimit);
	 						slot.func_75218_e();
	 						slotFound = true;
	 					}
	 				}

	 				currentSlotIndex += ascending ? -1 : 1;
	 			}
	 		}

	 		// Only the leftover reaches this pass; it fills the first empty accepting slot, capped
	 		// by that slot's limit, then breaks, so at most one empty slot is used per call.
	 		if (itemStack.func_190916_E() > 0) {

	 			currentSlotIndex = ascending ? slotMax - 1 : slotMin;

	 			while (!ascending && currentSlotIndex < slotMax || ascending && currentSlotIndex >= slotMin) {
	 				Slot slot = field_75151_b.get(currentSlotIndex);
	 				ItemStack stackInSlot = slot.func_75211_c();

	 				if (slot.func_75214_a(itemStack) && stackInSlot.func_190926_b()) {
	 					slot.func_75215_d(ItemHelper.cloneItemStack(itemStack, Math.min(itemStack.func_190916_E(), slot.func_75219_a())));
	 					slot.func_75218_e();

	 					// The incoming count is reduced by what the slot actually holds after the
	 					// put, in case it kept fewer than offered.
	 					if (slot.func_75211_c() != ItemStack.field_190927_a) {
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
