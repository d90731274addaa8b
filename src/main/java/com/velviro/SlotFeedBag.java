/*
 * Inventory slot that accepts any stack except those whose item is one of the three pet chest
 * items, petChest, petDoubleChest or petEnderChest.
 */
package com.velviro;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotFeedBag extends Slot  
{

	public SlotFeedBag(IInventory par1iInventory, int par2, int par3, int par4) 
	{
		super(par1iInventory, par2, par3, par4);
	}
	
    public boolean func_75214_a(ItemStack par1ItemStack)
    {
		// Items are compared by reference, so damage and tags never affect the result.
		if (par1ItemStack.func_77973_b() != VelviRo.petChest &&
			par1ItemStack.func_77973_b() != VelviRo.petDoubleChest &&
			par1ItemStack.func_77973_b() != VelviRo.petEnderChest)
    	{
    		return true;
    	}
		return false;
    }
	
}
