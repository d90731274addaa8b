/*
 * Cancels damage to a player on the server side with two independent checks over the same
 * inventory slots. Explosion damage, flagged by the source or carrying a damage type that contains
 * "explosion.player", is cancelled by a creeper pet with damage below 2. Fall damage is cancelled
 * by a sheep pet with damage 0.
 */
package com.velviro.events;

import com.velviro.VelviRo;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ExplosivesAttackHandler
{
	@SubscribeEvent
    public void notifyAttack(LivingHurtEvent event) 
    {
		// The creeper disable flag is tested once here, while the sheep flag is tested per slot
		// below; either way a disabled pet has no effect.
		if(event.getEntityLiving() instanceof EntityPlayer && !VelviRo.disableCreeper)
		{
			EntityPlayer entityplayer = (EntityPlayer) event.getEntityLiving();
	        
	        if(!entityplayer.field_70170_p.field_72995_K)
	        {
		        if(event.getSource().func_94541_c() || event.getSource().func_76355_l().contains("explosion.player"))
		        {
			        for(int i=0; i <= InventoryPlayer.func_70451_h()-1; i++)
			        {
						ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
							// Damage 0 or 1 counts, and the first matching slot is enough.
							if(itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petCreeper && itemchk.func_77952_i() < 2)
							{
								event.setCanceled(true);
								break;
							}
			        }
		        }	
	        }
		}
		
		if(event.getEntityLiving() instanceof EntityPlayer )
		{
			EntityPlayer entityplayer = (EntityPlayer) event.getEntityLiving();
	        
	        if(!entityplayer.field_70170_p.field_72995_K)
	        {
		        // An exact match on the damage type "fall", unlike the substring test above.
		        if(event.getSource().func_76355_l().equals("fall"))
		        {
			        for(int i=0; i <= InventoryPlayer.func_70451_h()-1; i++)
			        {
						ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
							if(itemchk != ItemStack.field_190927_a && !VelviRo.disableSheep && itemchk.func_77973_b() == VelviRo.petSheep && itemchk.func_77952_i() ==0)
							{
								event.setCanceled(true);
								break;
							}						        
			        }
		        }	
	        }
		}
    }
}
