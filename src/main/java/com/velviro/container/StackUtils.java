/*
 * Tests whether two stacks hold the same item; the func_77952_i values must be equal unless lhs
 * holds Short.MAX_VALUE, which matches any rhs value.
 */
package com.velviro.container;

import net.minecraft.item.ItemStack;

public class StackUtils
{
	/**
	 * Compares items based on item ID, metadata, and tags.
	 */
	
	public static boolean isIdenticalItem(ItemStack lhs, ItemStack rhs)
	{
		if(lhs == ItemStack.field_190927_a || rhs == ItemStack.field_190927_a)
			return false;
		
		if(lhs.func_77973_b() != rhs.func_77973_b())
			return false;
		
		if(lhs.func_77952_i() == Short.MAX_VALUE || lhs.func_77952_i() == rhs.func_77952_i())
		{
			return ItemStack.func_77970_a(lhs, rhs);
		}
		else
		{
			return false;
		}
	}
}
