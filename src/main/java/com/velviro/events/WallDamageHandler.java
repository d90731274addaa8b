package com.velviro;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WallDamageHandler 
{

	@SubscribeEvent
	public void notifyAttack(LivingAttackEvent event)
	{
		// Only player damage whose type name contains "Wall" is considered.
		if (!(event.getEntityLiving() instanceof EntityPlayer) ||
			 !event.getSource().field_76373_n.contains("Wall"))
		{
			return;
		}
		EntityPlayer entityplayer = (EntityPlayer)event.getEntityLiving();
		// Cancelling is decided on the server side only.
		if (entityplayer.field_70170_p.field_72995_K)
		{
			return;
		}
		
		// With the silverfish pet excluded, wall damage is never blocked.
		if (VelviRo.excludeSilverfish)
		{
			return;
		}
			
		// Checks slots 0 to 8. A silverfish pet with damage 0 in any of them cancels the attack.
		for (int i = 0; i <= 8; i++)
		{
			ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
			if (itemchk == ItemStack.field_190927_a)
			{
				continue;
			}
			if (itemchk.func_77973_b() == VelviRo.petSilverfish &&
				itemchk.func_77952_i() == 0)
			{
				event.setCanceled(true);
				return;
			}
		}
	}
	
}
