/*
 * Lets a player fertilize a crop by right-clicking it while holding an undamaged pet mooshroom
 * item. Forge calls this handler on each right-click on a block; it checks the block and held
 * stack, then passes them to the pet's applyBonemeal.
 */
package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.pets.petMooshroom;

import net.minecraft.block.Block;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "velviro")
public class UseMooshroomEvent 
{
	/**
	 * HIGHEST priority runs this before other subscribers, and the event is not cancelled, so they
	 * still run.
	 */
	@SubscribeEvent(priority=EventPriority.HIGHEST)
	public static void onItemRightClick (PlayerInteractEvent.RightClickBlock event) 
	{
		PlayerEntity entityplayer = (PlayerEntity) event.getPlayer();
		World world = event.getWorld();
		Block block = world.func_180495_p(event.getPos()).func_177230_c();

		PlayerEntity player = (PlayerEntity)event.getEntityLiving();
		ItemStack itemchk = player.field_71071_by.func_70448_g();
		
		// Acting only on the server grows the crop once, not again on the client.
		if(!player.field_70170_p.field_72995_K)
		{
			if(block instanceof CropsBlock)
			if(itemchk != ItemStack.field_190927_a)
			if(itemchk.func_77973_b() == VelviRo.PET_MOOSHROOM.get())
			// only an undamaged pet can fertilize crops
			if(itemchk.func_77952_i() < 1)
			{
				// This cast holds because the item was just matched to the registered pet item.
				petMooshroom mooshroom = (petMooshroom)itemchk.func_77973_b();		
				mooshroom.applyBonemeal(itemchk, world, event.getPos(), entityplayer);
			}
		}
	}

}
