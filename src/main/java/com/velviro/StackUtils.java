/*
 * Tests whether two stacks hold the same item with matching damage, where lhs may use the
 * OreDictionary wildcard, and ItemStack.func_77970_a makes the final decision.
 */
package com.velviro;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class StackUtils 
{

    public static boolean isIdenticalItem(ItemStack lhs, ItemStack rhs){
        // If either argument is ItemStack.field_190927_a, the result is false.
        if(lhs != ItemStack.field_190927_a && rhs != ItemStack.field_190927_a){
            if(lhs.func_77973_b() != rhs.func_77973_b()){
                return false;
            }
            // Only lhs is checked for the wildcard, so the test is one-sided: a wildcard lhs
            // matches any rhs damage, but a wildcard rhs does not.
            if(lhs.func_77952_i() == OreDictionary.WILDCARD_VALUE || lhs.func_77952_i() == rhs.func_77952_i()){
                return ItemStack.func_77970_a(lhs, rhs);
            }else{
                return false;
            }
        }
        return false;
    }

}
