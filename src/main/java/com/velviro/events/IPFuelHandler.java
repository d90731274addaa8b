/*
 * Fuel handler that gives VelviRo.nuggetCoal a burn time of 200 and returns 0 for every other
 * item.
 */
package com.velviro.events;

import com.velviro.VelviRo;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.IFuelHandler;

public class IPFuelHandler implements IFuelHandler
{
	@Override
    public int getBurnTime(ItemStack fuel) 
    {
		Block fueltest = Block.func_149634_a(fuel.func_77973_b());
		Item itemFuel = fuel.func_77973_b();
		// Items are compared by identity, so stack size and damage don't matter.
		if(itemFuel == VelviRo.nuggetCoal)
		{
			return 200;
		}
		else
		{
		return 0;
		}
    }
}
