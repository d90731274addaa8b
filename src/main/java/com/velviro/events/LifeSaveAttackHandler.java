/*
 * Protects a player from incoming hits on the server by scanning the hotbar slots in order and
 * letting the first slot that holds an active pet decide the outcome. A slime pet at damage 0
 * turns a lethal hit into zero damage and applies a short, very strong potion effect. A juggernaut
 * pet applies an effect to a living attacker, and it cancels the hit outright when the player's
 * capability shield flag is set. An enderman pet below damage 3 zeroes a lethal hit and searches
 * for a free two-block air gap some distance away to teleport the player into. Every pet reads its
 * on/off toggles from static fields on the main mod class, and when pets must eat, each use raises
 * the pet's damage value by one.
 */
package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.ModSoundEvents;
import com.velviro.capabilities.CapabilityRefs;
import com.velviro.capabilities.ICapabilityPlayer;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.border.WorldBorder;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Holds no fields, so each hurt event is judged only from the player's current hotbar and
 * capability data.
 */
public class LifeSaveAttackHandler {

	/**
	 * Acts only when the hurt entity is a player and only on the non-remote (server) side of the
	 * world, so item wear, sounds and teleports happen where the game state is kept.
	 */
	@SubscribeEvent
	public void notifyAttack (LivingHurtEvent event) {

		if (event.getEntityLiving() instanceof EntityPlayer)
		{
			boolean chkFlg = false;
			EntityPlayer entityplayer = (EntityPlayer)event.getEntityLiving();
			if (!entityplayer.field_70170_p.field_72995_K && chkFlg == false)
			{
				// Slots are checked from index 0 upward, so a pet in a lower slot wins: each pet
				// branch either returns or pushes the index past the end, and later slots never
				// see the hit.
				for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) 
		    	{
		    		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
		    		// The stack is compared by reference with the shared empty-stack constant, and
		    		// any other stack goes on to the pet checks.
		    		if (itemchk != ItemStack.field_190927_a)
		    		{
		    			if (VelviRo.disableSlime == false)
		    			{
		    				// The slime acts only at damage 0, so once a revive has raised its
		    				// damage to 1 it is passed over while the value stays at 1 or more.
		    				if (itemchk.func_77973_b() == VelviRo.petSlime && itemchk.func_77952_i() < 1) 
		    				{
		    					// The lethal test compares the incoming amount with current
		    					// health: 6 damage at 8 health returns at once, while 8 at 8
		    					// counts as lethal.
		    					float dmg = event.getAmount();
		    					float eph = entityplayer.func_110143_aJ();
		    					
		    					//check damage to see how it's handled
		    					if (dmg < eph) {
		    						//dont bother reviving if health is high, but do not allow other pets to take dmg
		    						return;
		    					}
		    					else {
		    						//If Dmg >= Health , Revive.
		    						event.setAmount(0);
		    						// The effect runs for 10 ticks at amplifier 100, with the
		    						// ambient and particle flags both off, and it is applied after
		    						// the hit has already been set to zero.
		    						entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 10, 100, false, false));
		    						if (entityplayer.field_70170_p.field_72995_K)
		    						{
		    							//nothing client side
		    							return;
		    						}
		    						// A null player argument means no one is left out of the
		    						// sound, so the player and everyone nearby hear it at the
		    						// player's position.
		    						if (VelviRo.disableSlimeReviveSound == false) {
		    							entityplayer.field_70170_p.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.slime_revive, SoundCategory.PLAYERS, 0.8f,1.0f);
		    						}
		    						
		    						// The pet wears only when pets must eat; if that toggle is
		    						// off, the slime saves the player from every lethal hit.
		    						if (VelviRo.petsMustEat) {
		        						itemchk.func_77972_a(1,entityplayer);
		        					}
		    					} 
		    					// The method returns whether or not the hit was lethal, so that no
		    					// other pet reacts to the same hit.
		    					return;
		    				}
		    			}
		    			if (VelviRo.disableJuggernaut == false)
		    			{
		    				// The juggernaut matches at any damage value: only the attacker effect
		    				// needs a damage value below 3, while the shield check runs in every
		    				// case.
		    				if (itemchk.func_77973_b() == VelviRo.petJuggernaut) {
		    					
		    					//Weaken the attacker
		    					if (event.getSource() != null)
		    					{
		    						// The true source is the entity that is ultimately
		    						// responsible, for example the shooter of an arrow, so ranged
		    						// attackers are affected as well.
		    						if (event.getSource().func_76346_g() instanceof EntityLivingBase)
		    						{
		    							// While the pet's damage is 0, 1 or 2, every hit applies a
		    							// 1-tick effect at amplifier 400 to the attacker.
		    							if (itemchk.func_77952_i() < 3) {
		    								((EntityLivingBase)event.getSource().func_76346_g()).func_70690_d(new PotionEffect(MobEffects.field_76437_t, 1, 400));
		    							}
									}
		    					}
		    					
		    					// The shield flag comes from the player's capability data, and
		    					// cancelling the event drops the whole hit instead of only zeroing
		    					// its amount.
		    					ICapabilityPlayer props = CapabilityRefs.getPlayerCaps(entityplayer);
		    					boolean shieldChk = props.getShield();
		    					if (shieldChk == true)
		    					{
		    						//Shield always blocks
		    						event.setCanceled(true);
		    					}
		    					// The method returns whether the shield is up or not, so a
		    					// juggernaut in an earlier slot stops any later enderman from
		    					// acting.
		    					return;
		    				}
		    			}
		    			// The enderman pet needs damage below 3, the server side, and
		    			// auto-teleport left on; unlike the other pets, on a lethal hit it ends
		    			// the scan through the loop index rather than by returning.
		    			if (VelviRo.disableEnderman == false && 
		    					itemchk.func_77973_b() == VelviRo.petEnderman && itemchk.func_77952_i() < 3 
		    					&& !entityplayer.field_70170_p.field_72995_K
		    					&& VelviRo.disableEndermanAutoTeleport == false
		    					) 
		    			{
		    				
		    				
		    				World world = entityplayer.field_70170_p;
		    				float dmg = event.getAmount();
		    				float eph = entityplayer.func_110143_aJ();
		    				
			    			if (dmg >= eph) {
			    				//If Dmg >= Health , Teleport.
			    				
			    				event.setAmount(0);
			    				
			    				// By this point the hit has already been set to zero, so the
			    				// player survives even if none of the steps below finds a free
			    				// spot.
			    				Random rand = new Random();
		    					// facing picks one of eight search directions from 0 to 7: the
		    					// even values search along a single axis, and the odd values
		    					// search along a diagonal.
		    					int facing = rand.nextInt(8-0)+0;
		    					double px = entityplayer.field_70165_t;
		    					double py = entityplayer.field_70163_u;
		    					double pz = entityplayer.field_70161_v;
		    					// These integer coordinates are the base for every candidate block
		    					// position tested below.
		    					int px1 = (int)entityplayer.field_70165_t;
		    					int py1 = (int)entityplayer.field_70163_u;
		    					int pz1 = (int)entityplayer.field_70161_v;
		    					int v1 = 0;
		    					// dist always falls between -29 and -5: Math.random()*25+5 lies in
		    					// [5, 30), it truncates to 5..29, and it is then negated, so each
		    					// search starts 5 to 29 blocks away from the player.
		    					int dist = (int)((Math.random() * 25)+5)*-1;
		    					// widst is a sideways offset of 1 to 4 blocks, and its sign is
		    					// flipped when polarst is 1, which gives either 1..4 or -4..-1.
		    					int widst = (int)((Math.random() * 4)+1);
		    					int polarst = (int)((Math.random() * 2)+0);
		    					int v1cap = 20;
		    					if (polarst == 1) {
		    						widst = widst * -1;
		    					}
		    					
		    					// The world border is read once here, and for each candidate only
		    					// the upper of its two blocks is checked against it.
		    					WorldBorder wb = entityplayer.field_70170_p.func_175723_af();
		    					
		    					// In dimension -1 (the Nether) the search is cut to 5 steps, so
		    					// the target is never more than 4 blocks above the player's
		    					// starting height.
		    					if (entityplayer.field_70170_p.field_73011_w != null && entityplayer.field_70170_p.field_73011_w.getDimension() == -1) {
		    						v1cap = 5;
		    					}

			    				if (facing == 0) {
				    				// Direction 0 searches along -z with widst applied to x. Each
				    				// step raises the candidate by one block and moves it one
				    				// block back toward the player, so the path forms a staircase.
				    				// For example, with the player at (100, 64, 200), dist -12 and
				    				// widst 3, step 0 tests (103, 64, 188) and (103, 65, 188), and
				    				// step 1 tests (103, 65, 189) and (103, 66, 189).
				    				for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					// A spot counts as free when the block at foot height and
				    					// the block above it are both air, and that upper block
				    					// lies inside the border.
				    					if (world.func_180495_p(new BlockPos(px1+widst, py1+v1, pz1+dist+v1)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1+widst, py1+v1+1, pz1+dist+v1)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1+widst, py1+v1+1, pz1+dist+v1))
				    							) {
				    						entityplayer.func_70634_a(px1+widst, py1+v1, pz1+dist+v1);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						
				    						// Setting v1 to 20 ends the loop for both possible
				    						// caps, 20 and 5.
				    						v1 = 20;
				    					} else if (v1 == v1cap-1) {
				    						// Only when the final step also fails does the sound
				    						// play at pitch 1.4; the player does not move, and the
				    						// hit stays at zero damage.
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
			    				}
		    					else if (facing == 1) {
		    						// Direction 1 is the +x/-z diagonal: the start point is |dist|
		    						// blocks out on x and |dist| blocks back on z, widst is added
		    						// to both, and each step pulls the point one block inward on
		    						// both axes.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1-dist-v1+widst, py1+v1, pz1+dist+v1+widst)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1-dist-v1+widst, py1+v1+1, pz1+dist+v1+widst)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1-dist-v1+widst, py1+v1+1, pz1+dist+v1+widst))
				    							) {
				    						entityplayer.func_70634_a(px1-dist-v1+widst, py1+v1, pz1+dist+v1+widst);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						// Setting v1 to the cap stops the staircase as soon as
				    						// the player has been moved, so the pet is worn at
				    						// most once per hit.
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
		    					else if (facing == 2) {
		    						// Direction 2 searches along +x: x is px1 + |dist| - v1, and
		    						// widst shifts z.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1-dist-v1, py1+v1, pz1+widst)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1-dist-v1, py1+v1+1, pz1+widst)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1-dist-v1, py1+v1+1, pz1+widst))
				    							) {
				    						entityplayer.func_70634_a(px1-dist-v1, py1+v1, pz1+widst);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
		    					else if (facing == 3) {
		    						// Direction 3 is the +x/+z diagonal: both axes start |dist|
		    						// blocks out plus widst, and each step brings them in by one.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1-dist-v1+widst, py1+v1, pz1-dist-v1+widst)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1-dist-v1+widst, py1+v1+1, pz1-dist-v1+widst)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1-dist-v1+widst, py1+v1+1, pz1-dist-v1+widst))
				    							) {
				    						entityplayer.func_70634_a(px1-dist-v1+widst, py1+v1, pz1-dist-v1+widst);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
		    					else if (facing == 4) {
		    						// Direction 4 searches along +z: z is pz1 + |dist| - v1, and
		    						// widst shifts x.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1+widst, py1+v1, pz1-dist-v1)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1+widst, py1+v1+1, pz1-dist-v1)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1+widst, py1+v1+1, pz1-dist-v1))
				    							) {
				    						entityplayer.func_70634_a(px1+widst, py1+v1, pz1-dist-v1);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
		    					else if (facing == 5) {
		    						// Direction 5 is the -x/+z diagonal: x starts |dist| blocks
		    						// back and z starts |dist| blocks out, and widst is added to
		    						// both.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1+dist+v1+widst, py1+v1, pz1-dist-v1+widst)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1+dist+v1+widst, py1+v1+1, pz1-dist-v1+widst)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1+dist+v1+widst, py1+v1+1, pz1-dist-v1+widst))
				    							) {
				    						entityplayer.func_70634_a(px1+dist+v1+widst, py1+v1, pz1-dist-v1+widst);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
		    					else if (facing == 6) {
		    						// Direction 6 searches along -x: x is px1 - |dist| + v1, and
		    						// widst shifts z.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1+dist+v1, py1+v1, pz1+widst)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1+dist+v1, py1+v1+1, pz1+widst)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1+dist+v1, py1+v1+1, pz1+widst))
				    							) {
				    						entityplayer.func_70634_a(px1+dist+v1, py1+v1, pz1+widst);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
		    					else if (facing == 7) {
		    						// Direction 7 is the -x/-z diagonal: both axes start |dist|
		    						// blocks back plus widst, and each step brings them in by one.
		    						for (v1 = 0; v1 < v1cap; v1++) {
				    					
				    					if (world.func_180495_p(new BlockPos(px1+dist+v1+widst, py1+v1, pz1+dist+v1+widst)).func_177230_c() == Blocks.field_150350_a 
				    							&& world.func_180495_p(new BlockPos(px1+dist+v1+widst, py1+v1+1, pz1+dist+v1+widst)).func_177230_c() == Blocks.field_150350_a
				    							&& wb.func_177746_a(new BlockPos(px1+dist+v1+widst, py1+v1+1, pz1+dist+v1+widst))
				    							) {
				    						entityplayer.func_70634_a(px1+dist+v1+widst, py1+v1, pz1+dist+v1+widst);
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1f);
				    						if (VelviRo.petsMustEat) {
				        						itemchk.func_77972_a(1,entityplayer);
				        					}
				    						v1 = v1cap;
				    					} else if (v1 == v1cap-1) {
				    						world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.teleport, SoundCategory.PLAYERS, 1f, 1.4f);		    						 
				    					}
				    				}
								}
			    				
			    				// After the loop increments it, i becomes 10 and the hotbar scan
			    				// ends, so whether or not a spot was found, no later slot reacts
			    				// to this lethal hit.
			    				i = 9;
			    			}
			    			else {
			    				//dont bother teleporting if health is high, but do not allow other pets to take dmg
			    				return;
			    			}
		    				
		    			}
		    				
		    		}
		    		
		    	}
			}
		}
		
    }
}
