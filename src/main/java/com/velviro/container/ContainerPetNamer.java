/*
 * Container holding only the player's 36 inventory slots, all positioned at 2000,2000, far outside
 * the GUI, with shift-click moving stacks between the 27 main slots and the 9 hotbar slots.
 * numRows and notify are static, so all instances share them; the constructor resets notify and
 * each completed transfer sets it. saveToNBT only gives a stack an empty tag when it has none.
 */
package com.velviro.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ContainerPetNamer extends Container {
	public static int numRows;
	public static boolean notify;
    public ContainerPetNamer(InventoryPlayer inventoryPlayer)
    {
    	notify = false; numRows = 6;
    	
    	int i = (numRows - 4) * 18;
    	int j;
    	
    	for(j = 0; j < 3; ++j)
    	{
    		for(int k = 0; k < 9; ++k)
    		{
    			// Container slots 0-26 map to inventory indices 9-35: j 1, k 0 gives 18.
    			func_75146_a(new Slot(inventoryPlayer, k + j * 9 + 9, 2000, 2000));
    		}
    	}
    	
    	for(j = 0; j < 9; ++j)
    	{
    		func_75146_a(new Slot(inventoryPlayer, j, 2000, 2000));
    	}
    }
    
    public static void saveToNBT(ItemStack itemStack)
    {
    	if (!itemStack.func_77942_o()) {itemStack.func_77982_d(new NBTTagCompound());}
    }
	@Override
	public boolean func_75145_c(EntityPlayer entityplayer) { return true; }
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);

		ItemStack itemstack2 = slot.func_75211_c();
		itemstack = itemstack2.func_77946_l();

		// Main slots 0-26 send to the hotbar range from 27, searching from the end; hotbar slots
		// send into 0-26 from the start.
		if (index < 27) {
			if (!this.func_75135_a(itemstack2, 27, this.field_75151_b.size(), true)) {
				return ItemStack.field_190927_a;
			}
		} else if (!this.func_75135_a(itemstack2, 0, 27, false)) {
			return ItemStack.field_190927_a;
		}

		if (itemstack2.func_190916_E() == 0) {
			slot.func_75215_d(ItemStack.field_190927_a);
		} else {
			slot.func_75218_e();
		}
		
		notify = true;
		return itemstack;
	}
}
