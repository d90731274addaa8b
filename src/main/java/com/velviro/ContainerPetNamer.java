/*
 * Builds a container that holds only the player's 36 inventory slots and handles shift-click moves
 * between the main rows and the hotbar, recording each successful move in a static notify flag
 * that all instances share.
 */
package com.velviro;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ContainerPetNamer extends Container {

	public static int numRows;
	public static boolean notify;

	public ContainerPetNamer(InventoryPlayer inventoryPlayer) {
		
		notify = false;
		numRows = 6;
				
		int i = (this.numRows - 4) * 18;
		int j;

		for (j = 0; j < 3; j++)
		{
			for (int k = 0; k < 9; k++)
			{
				// Container indices 0 to 26 map to inventory slots 9 to 35, and the hotbar loop
				// below adds indices 27 to 35, which map to inventory slots 0 to 8.
				this.func_75146_a(new Slot(inventoryPlayer, k + j * 9 + 9, 2000, 2000));
			}
		}

		for (j = 0; j < 9; j++)
		{
			this.func_75146_a(new Slot(inventoryPlayer, j, 2000, 2000));
		}
		
	}
	
	public static void saveToNBT(ItemStack itemStack) {
		if (!itemStack.func_77942_o()) {
			itemStack.func_77982_d(new NBTTagCompound());
		}		
	}
	
	 public boolean func_75145_c(EntityPlayer entityplayer)
	 {
	   return true;
     }
	
	 @Override
	 public ItemStack func_82846_b(EntityPlayer player, int index) {
			
		 ItemStack itemstack = ItemStack.field_190927_a;
		 Slot slot = this.field_75151_b.get(index);

		ItemStack itemstack2 = slot.func_75211_c();
		itemstack = itemstack2.func_77946_l();

		// Main-row stacks go to the hotbar, which is scanned from the last index down; hotbar
		// stacks go to the main rows, which are scanned upward.
		if (index < 27) {
			
			// attempt to stack into slots 27 -> 35 - high to low
			if (!this.func_75135_a(itemstack2, 27, this.field_75151_b.size(), true)) {
				return ItemStack.field_190927_a;
			}
		}
		else if (!this.func_75135_a(itemstack2, 0, 27, false)) {
			 // attempt to stack into slots 0 -> 26 - low to high
			return ItemStack.field_190927_a;
		}

		if (itemstack2.func_190916_E() == 0){
			slot.func_75215_d(ItemStack.field_190927_a);
			
		} else {
			slot.func_75218_e();
		}

		notify = true;

		return itemstack;
}		 

}
