/*
 * A container slot that accepts any stack except one whose item is VelviRo.petChest,
 * petDoubleChest or petEnderChest.
 */
package com.velviro.container;

import com.velviro.VelviRo;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotPetChest extends Slot {

	public SlotPetChest(IInventory par2iInventory, int par3, int par4, int par5)
	{
		super(par2iInventory, par3, par4, par5);
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Same identity check as SlotFeedBag, so the three pet chest items are refused.
		return !(stack.func_77973_b() == VelviRo.petChest || stack.func_77973_b() == VelviRo.petDoubleChest || stack.func_77973_b() == VelviRo.petEnderChest);
	}
}
