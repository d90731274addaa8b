/*
 * Reacts to damage events in three independent passes, each gated by a hotbar pet. When a player
 * with a pufferfish is hurt by a living attacker on the server, the attacker is moved two blocks
 * along the player's facing and one up, a sound plays, and the attacker takes half the damage plus
 * a 300-tick effect. A player who hits something with a pufferfish adds a 300-tick effect to the
 * target. Damage from quantum fireballs or mini quantum blazes is cancelled and the player is
 * extinguished when a quantum crystal monster pet is held.
 */
package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PufferfishAttackHandler
{
	/**
	 * Reset at the start of every defensive check and set only when a pufferfish was found in the
	 * scan below.
	 */
	private boolean poisonFlag = false;
	private int poisonCount = 0;
	
	//------- Pet Pufferfish ----------//
	@SubscribeEvent
	public void notifyAttack(LivingHurtEvent event)
	{
		//------push back and poison a mob attacking the player---------------//
		if (event.getEntityLiving() instanceof EntityPlayer)
		{
			EntityPlayer entityplayer = (EntityPlayer)event.getEntityLiving();
			if (event.getSource().func_76346_g() instanceof EntityLiving)
			{
				// The cast is safe here because EntityLiving was already checked.
				Entity entitymob = (EntityLivingBase) event.getSource().func_76346_g();
				if (entityplayer.field_70170_p.field_72995_K == false && entitymob != null && entitymob instanceof EntityLivingBase && VelviRo.excludePufferfish == false)
				{
					poisonFlag = false;
					ItemStack itemchk;
					
					//Find pufferfish in hotbar
					for (int i = 0; i <= 8; i++)
					{
						itemchk = entityplayer.field_71071_by.func_70301_a(i);
						if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petPufferfish && itemchk.func_77952_i() == 0)
						{
							// The yaw is shifted by 22 and divided into 45-degree sectors. For
							// example, yaw -100 becomes 260, then 282, giving facing 6 and a move
							// of +2 on X. In Minecraft's yaw convention, this sector moves the
							// attacker along the direction the player faces.
							int yaw = (int) entityplayer.field_70177_z;
							if (yaw < 0)
							{
								yaw = yaw + 360;
							}
							yaw += 22;
							yaw = yaw % 360;
							int facing = yaw / 45; //should be 0-7
							
							double xt = entitymob.field_70165_t;
							double yt = entitymob.field_70163_u;
							double zt = entitymob.field_70161_v;
							int dist = 2;
							if (facing == 0)
							{
								entitymob.func_70107_b(xt, (yt + 1), zt + dist);
							}
							else if (facing == 1)
							{
								entitymob.func_70107_b(xt - dist, (yt + 1), zt + dist);
							}
							else if (facing == 2)
							{
								entitymob.func_70107_b(xt - dist, (yt + 1), zt);
							}
							else if (facing == 3)
							{
								entitymob.func_70107_b(xt - dist, (yt + 1), zt - dist);
							}
							else if (facing == 4)
							{
								entitymob.func_70107_b(xt, (yt + 1), zt - dist);
							}
							else if (facing == 5)
							{
								entitymob.func_70107_b(xt + dist, (yt + 1), zt - dist);
							}
							else if (facing == 6)
							{
								entitymob.func_70107_b(xt + dist, (yt + 1), zt);
							}
							else if (facing == 7)
							{
								entitymob.func_70107_b(xt + dist, (yt + 1), zt + dist);
							}
							entityplayer.field_70170_p.func_184148_a((EntityPlayer) null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.venom_inject, SoundCategory.PLAYERS, 1.0f, 1.1f);
							poisonFlag = true;
							// Setting i past 8 ends the scan after the first pufferfish.
							i = 9;
						}
					}

					for (int i = 0; i <= 8; i++)
					{
						if (entitymob != null && entitymob instanceof EntityLivingBase && poisonFlag)
						{
							// The attacker takes half of the damage the player is receiving,
							// through the built-in damage source.
							entitymob.func_70097_a(DamageSource.field_76377_j, (event.getAmount()/2));
							((EntityLivingBase)entitymob).func_70690_d(new PotionEffect(MobEffects.field_82731_v, 300, 3));
						}
					}
				}
			}
		}
		
		//--- Free Shot of Venom --------------//
		if (event.getSource().func_76346_g() instanceof EntityPlayer && VelviRo.excludePufferfish == false)
		{
			EntityPlayer entityplayer = (EntityPlayer)event.getSource().func_76346_g();
			ItemStack itemchk;
			
			for (int i = 0; i <= 8; i++)
			{
				itemchk = entityplayer.field_71071_by.func_70301_a(i);
				if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petPufferfish && itemchk.func_77952_i() == 0)
				{
					// The hurt entity is cast straight to EntityLivingBase. Each matching hotbar
					// slot reapplies the effect, because the loop has no break.
					Entity entitymob = (EntityLivingBase) event.getEntity();
					((EntityLivingBase)entitymob).func_70690_d(new PotionEffect(MobEffects.field_82731_v, 300, 2));
				}
			}
		}
		
		//------ Pet Quantum Crystal Monster: immunity to quantum fireballs and mini quantum blazes ------------//
		if (event.getEntityLiving() instanceof EntityPlayer && (VelviRo.excludeQuantumCrystalMonster == false))
		{
			EntityPlayer entityplayer = (EntityPlayer)event.getEntityLiving();
			ItemStack itemchk;
						
			// Server side only, and only when the damage comes from one of the two quantum entity
			// types.
			if (entityplayer.field_70170_p.field_72995_K == false && (event.getSource().func_76346_g() instanceof EntityQuantumFireball || event.getSource().func_76346_g() instanceof EntityMiniQuantumBlaze))
			{
				for (int i = 0; i <= 8; i++)
				{
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petQuantumCrystalMonster && itemchk.func_77952_i() < 2)
					{
						// Cancelling the hurt event stops the damage. The player is also put out
						// if burning.
						event.setCanceled(true);
						entityplayer.func_70066_B();
					}
				}
			}
		}
		
	}
}
