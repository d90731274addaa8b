/*
 * Cancels a player's death on the server when a qualifying pet slime sits in a hotbar slot, then
 * applies an effect and, depending on config, plays a revive sound and wears down the slime.
 */
package com.velviro;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DeathSaveHandler{

	@SubscribeEvent
	public void notifyAttack(LivingDeathEvent event){

		if (event.getEntityLiving() instanceof EntityPlayer){

			boolean chkFlg = false;
			EntityPlayer entityplayer = (EntityPlayer) event.getEntityLiving();

			if (!entityplayer.field_70170_p.field_72995_K && !chkFlg){

				int i = 0;
				ItemStack itemchk;
				// Scans hotbar slots 0 to 8 and stops at the first slime whose damage is below 4,
				// provided slimes are not excluded in config.
				while (i <= 8){
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && !VelviRo.excludeSlime &&
							itemchk.func_77973_b() == VelviRo.petSlime && itemchk.func_77952_i() < 4){
						event.setCanceled(true);
						entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 10, 100));
						if (!entityplayer.field_70170_p.field_72995_K){
							if (!VelviRo.disableSlimeReviveSound){
								entityplayer.field_70170_p.func_184148_a(null, entityplayer.field_70165_t,
										entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.slime_revive,
										SoundCategory.PLAYERS, 0.8f, 1.0f);
							}
							// With pet eating on, each revive adds 1 damage, so a slime at damage
							// 3 saves the player once more, reaches 4 and no longer qualifies.
							if (VelviRo.petsMustEat){
								itemchk.func_77972_a(1, entityplayer);
							}
						}
						return;
					}
					i++;
				}
			}
		}
	}
}
