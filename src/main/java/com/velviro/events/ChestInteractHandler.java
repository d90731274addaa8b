/*
 * Cancels the off-hand half of a block right-click when both hands hold items whose name string
 * contains "_pet", so only the main-hand interaction goes through.
 */
package com.velviro.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ChestInteractHandler
{
	@SubscribeEvent
    public void notify(PlayerInteractEvent.RightClickBlock event) 
    {
    	ItemStack item = event.getItemStack();
        EntityPlayer player = event.getEntityPlayer();
        World world = event.getWorld();
        
        // Copies of both held stacks are tested, and only the off-hand copy is compared against
        // the empty-stack constant before its item is queried.
        ItemStack heldstack2 = player.func_184592_cb().func_77946_l();
        ItemStack heldstack1 = player.func_184614_ca().func_77946_l();
		if(heldstack2 != ItemStack.field_190927_a && heldstack2.func_77973_b().func_77658_a().contains("_pet"))
		{
			if(heldstack1.func_77973_b().func_77658_a().contains("_pet"))
			{
				EnumHand hand = event.getHand();
				player.func_184600_cs();
				// Only the off-hand click is cancelled when both hands hold pets
			    if(hand == EnumHand.OFF_HAND)
			    {
			    	event.setCanceled(true);
			    }
			}
		}
	}
}
