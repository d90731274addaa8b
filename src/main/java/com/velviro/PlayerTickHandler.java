/*
 * Applies the passive effects of pet items carried in the player's nine hotbar slots, once per
 * living update of each player. Each section scans slots 0 to 8 for one pet item, usually
 * requiring damage value 0 (or below a small limit, or creative mode) and its config exclusion
 * flag to be off. It then directly rewrites the player's motion, position, fall distance, potion
 * effects, flight abilities or the grave capability. The sections run in a fixed order each
 * update: grave snapshot, spider climbing, squid or ocelot effects, enderman escape, night-vision
 * cleanup, nether-portal escape, lava or water walking, then cloud flight. The flightSwitcher
 * field carries the cloud-flight state from one update to the next.
 */
package com.velviro;

import baubles.api.BaublesApi;
import com.velviro.helper.PetState;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PlayerTickHandler
{
	/** Kept for each player apart by state, so one player's flight toggle leaves another's alone. */
	private boolean flightSwitcher = false;
	/**
	 * Built with this handler and handed each updated player through swapTo before any pet logic
	 * runs.
	 */
	private final PetState state = new PetState(this);
	
	/**
	 * Because the method is synchronized on the handler, the swapTo call and the checks that
	 * follow never interleave with another thread's call on this same handler.
	 */
	@SubscribeEvent
	public synchronized void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event)
	{		
		// Other living entities fall through without any effect.
		if (event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer entityplayer = (EntityPlayer)event.getEntity();
			state.swapTo(entityplayer);
			ItemStack itemchk;
			
			//For Pet Grave
			for (int i = 0; i <= 8; i++)
			{
				// Every pet check below reads only these nine hotbar slots, comparing each stack
				// by reference against the empty-stack constant.
				itemchk = entityplayer.field_71071_by.func_70301_a(i);
				if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petGrave)
		        {
					// Once the player is dead, this code stops saving snapshots, so the last list
					// saved while alive is left in place.
					if ((itemchk.func_77952_i() == 0 || entityplayer.field_71075_bZ.field_75098_d) && !entityplayer.field_70128_L)
					{
						ICapabilityPlayer props = CapabilityRefs.getPlayerCaps(entityplayer);
						// A fresh list is built on every qualifying update, so it replaces the
						// previous snapshot rather than merging with it. There is no break, so a
						// second grave item in the hotbar only rebuilds the same list.
						NBTTagList itemlist = new NBTTagList();
						
						if (Loader.isModLoaded("Baubles"))
						{
							IInventory baubles1 = BaublesApi.getBaubles(entityplayer);
							// One index walks the main inventory first and then the bauble slots.
							// For example, with 41 main slots, bauble slot 2 is saved as Slot 43.
							for (int j = 0; j < entityplayer.field_71071_by.func_70302_i_() + baubles1.func_70302_i_(); j++)
				            {
								ItemStack itemstack = ItemStack.field_190927_a;
								
								if (j < entityplayer.field_71071_by.func_70302_i_())
								{
									itemstack = entityplayer.field_71071_by.func_70301_a(j);
								}
								else
								{
									itemstack = baubles1.func_70301_a(j - entityplayer.field_71071_by.func_70302_i_());
								}
								
				                if (itemstack != ItemStack.field_190927_a)
				                {
				                    NBTTagCompound nbttagcompound = new NBTTagCompound();
				                    nbttagcompound.func_74774_a("Slot", (byte)j);
				                    itemstack.func_77955_b(nbttagcompound);
				                    itemlist.func_74742_a(nbttagcompound);
				                }
				            }
						}
						else
						{
							for (int j = 0; j < entityplayer.field_71071_by.func_70302_i_(); j++)
							{
				                ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(j);
				                if (itemstack != ItemStack.field_190927_a)
				                {
				                    NBTTagCompound nbttagcompound = new NBTTagCompound();
				                    nbttagcompound.func_74774_a("Slot", (byte)j);
				                    itemstack.func_77955_b(nbttagcompound);
				                    itemlist.func_74742_a(nbttagcompound);
				                }
							}
						}
						
						// Each saved snapshot also sets the restore flag to false.
						props.setGraveItems(itemlist);
						props.setRestoreItems(false);
					}
		        }
			}
			
			//--------Pet Spider-----------//
			if (entityplayer.field_70123_F && !VelviRo.excludeSpider)
			{
				for (int i = 0; i <= 8; i++)
				{
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petSpider && itemchk.func_77952_i() == 0)
			        {
						double motionX = entityplayer.field_70165_t - entityplayer.field_70142_S;
				        double motionZ = entityplayer.field_70161_v - entityplayer.field_70136_U;
				        double motionY = entityplayer.field_70163_u - entityplayer.field_70137_T - 0.765;
				        
						// Fall distance is cleared on every climbing update, so a climb that ends
						// in a drop counts its fall only from the wall.
						entityplayer.field_70143_R = 0;
						// Sneaking sets vertical speed to 0 so the player clings in place.
						// Otherwise it is forced to 0.1976 upward each update. Either way, the
						// first spider found ends the scan.
						if (entityplayer.func_70093_af())
						{
							entityplayer.field_70181_x = 0;
							break;
						}
						else
						{
							entityplayer.field_70181_x = 0.1976;
							break;
						}
			        }
				}
			}
			
			//--------Pet Squid-------------//
			if (entityplayer.func_70055_a(Material.field_151586_h))
			{
				// Reached only while the player's head is inside water.
				boolean chkFlag = false;
				for (int i = 0; i <= 8; i++)
				{
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petSquid && itemchk.func_77952_i() == 0)
					{
						chkFlag = true;
						// Water breathing lasts just 10 ticks and is renewed every update, so it
						// lapses about half a second after surfacing or dropping the pet. Both
						// effects are added with the particle and ambient flags off.
						entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 10, 1, false, false));
						entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 410, 5, false, false));
						
						//Adds velocity if not flying and not disabled by config; vertical speed is damped unless rising or sneaking down.
						if (!entityplayer.field_71075_bZ.field_75100_b && !VelviRo.disableSquidSpeed)
						{
							// The three branches differ only in the vertical factor. Sneaking
							// while sinking (motionY ≤ -0.01) or rising (motionY ≥ 0.01) keeps
							// 1.18. Otherwise vertical speed is damped.
							if (entityplayer.func_70093_af() && entityplayer.field_70181_x <= -0.01)
							{
								// An extra move with the current motion happens first, so the
								// player travels twice this update. The scaled motion is used from
								// the next update on.
								entityplayer.func_70091_d(MoverType.PLAYER, entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
								entityplayer.field_70159_w *= 1.18;
								entityplayer.field_70181_x *= 1.18;
								entityplayer.field_70179_y *= 1.18;
								break;
							}
							else if (entityplayer.field_70181_x >= 0.01)
							{
								entityplayer.func_70091_d(MoverType.PLAYER, entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
								entityplayer.field_70159_w *= 1.18;
								entityplayer.field_70181_x *= 1.18;
								entityplayer.field_70179_y *= 1.18;
								break;
							}
							else
							{
								entityplayer.func_70091_d(MoverType.PLAYER, entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
								entityplayer.field_70159_w *= 1.18;
								// For example, motionY 0.005 becomes 0.002, which keeps a drifting
								// player near a steady depth.
								entityplayer.field_70181_x *= 0.4;
								entityplayer.field_70179_y *= 1.18;
								break;
							}
						}
						// Only the first squid in the hotbar applies, even when the speed boost is
						// skipped.
						break;
					}
				}

			}
			
			//------Pet Ocelot------------//
			else if (!entityplayer.func_70090_H())
			{
				// This is the else of the head-in-water check and also requires being out of water
				// entirely, so a wading player with the head above water gets neither squid nor
				// ocelot effects.
				boolean chkFlag = false;
				for (int i = 0; i <= 8; i++)
				{
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petOcelot && itemchk.func_77952_i() == 0)
					{
						chkFlag = true;
						entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 410, 5, false, false));
						break;
					}
				}
			}
			//------------End of Ocelot Potion---------------//
			
			//------Teleport to sky for Pet Enderman-------//
			if (entityplayer.func_70094_T() && !VelviRo.excludeEnderman)
			{
				boolean chkFlag = false;
				for (int i = 0; i <= 8; i++)
				{
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b() == VelviRo.petEnderman && itemchk.func_77952_i() < 3)
					{			
						chkFlag = true;
						// Reached only while the player is inside an opaque block, with an
						// enderman pet damaged less than 3.
						int x1 = MathHelper.func_76128_c(entityplayer.field_70165_t);
						int y1 = MathHelper.func_76128_c(entityplayer.field_70163_u);
						int z1 = MathHelper.func_76128_c(entityplayer.field_70161_v);
						//Find the first solid block above with two air blocks on top of it.
						for (int v1 = 1; v1 < 100; v1++)
						{
							// Checks up to 99 blocks above. For example, from y1 = 20 with the
							// first non-air block at 25 and air at 26 and 27, v1 = 5 matches.
							if (entityplayer.field_70170_p.func_180495_p(new BlockPos(x1, y1+2+v1, z1)).func_177230_c() == Blocks.field_150350_a && entityplayer.field_70170_p.func_180495_p(new BlockPos(x1, y1+1+v1, z1)).func_177230_c() == Blocks.field_150350_a && entityplayer.field_70170_p.func_180495_p(new BlockPos(x1, y1+v1, z1)).func_177230_c() != Blocks.field_150350_a)
							{	
								// The player is placed at y1+v1+1 (26 in the example), on top of
								// the found block, with fall distance cleared and a small upward
								// motion.
								entityplayer.func_70634_a(x1, y1+v1+1, z1);
								entityplayer.field_70143_R = 0;
								entityplayer.field_70181_x = 0.10000000149011612;
								break;
							}
						}
						// If no spot is found within the range, the player stays put, and no other
						// enderman slot is tried.
						break;
					}
				}
			}

			//----Refresh night vision while ocelot or squid applies, otherwise remove the pet's night vision.
			if (entityplayer.func_70644_a(MobEffects.field_76439_r))
			{
				// Night vision is renewed for an ocelot out of water or a squid in water, matching
				// where those pets grant it above.
				boolean chkFlag = false;
				for (int i = 0; i <= 8; i++)
				{
					itemchk = entityplayer.field_71071_by.func_70301_a(i);
			        if (itemchk != ItemStack.field_190927_a && ((itemchk.func_77973_b() == VelviRo.petOcelot && itemchk.func_77952_i() == 0 && !entityplayer.func_70055_a(Material.field_151586_h)) || (itemchk.func_77973_b() == VelviRo.petSquid && itemchk.func_77952_i() == 0 && entityplayer.func_70055_a(Material.field_151586_h))))
			        {
			        	chkFlag = true;
						entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 410, 5, false, false));
						break;
			        }
				}
		        if (!chkFlag && entityplayer.func_70644_a(MobEffects.field_76439_r))
		        {
		        	int nvchk = entityplayer.func_70660_b(MobEffects.field_76439_r).func_76459_b();
					// Pet night vision always starts at 410 ticks, so any shorter effect is
					// treated as pet-given and removed. A longer effect, such as a 3600-tick
					// potion, is kept.
					if (nvchk < 412) entityplayer.func_184589_d(MobEffects.field_76439_r);
		        }
			}
			
			//Portal Target! Pet Nether Portal
	        if (entityplayer.func_70094_T() && entityplayer.field_70170_p.field_73011_w.getDimension() == -1)
	        {
	        	// Only runs in dimension -1 while the player is stuck inside an opaque block.
	        	// Creative mode ignores the damage limit.
	        	for (int i = 0; i <= 8; i++)
	        	{
	        		itemchk = entityplayer.field_71071_by.func_70301_a(i);
	        		if (itemchk != ItemStack.field_190927_a && !VelviRo.excludeNetherPortal && itemchk.func_77973_b() == VelviRo.petNetherPortal && (itemchk.func_77952_i() < 2|| entityplayer.field_71075_bZ.field_75098_d))
	    	        {
	        			// The cast truncates toward zero, which differs from flooring for negative
	        			// coordinates.
	        			int px1 = (int) entityplayer.field_70165_t;
	    	        	int py1 = (int) entityplayer.field_70163_u;
	    	        	int pz1 = (int) entityplayer.field_70161_v;
	    	        
	    	        	//Pick rand either -1 or 1.
	    	        	Random rand = new Random();
	    	        	// Becomes -1 or 1 with equal odds, choosing which diagonal to search
	    	        	// along.
	    	        	int ord = rand.nextInt(2);
	    	        	if (ord == 0) ord = -1;

	    	        	// Fall distance is cleared even if no open spot is found.
	    	        	entityplayer.field_70143_R = 0;
	    		        // Height and diagonal offset move together, from y 117 down to 35. For
	    		        // example, px1 = 10, pz1 = -4, ord = 1 and v1 = 100 check (110, 100, 96)
	    		        // and the block above it.
	    		        for (int v1 = 117; v1 > 34; v1-- )
	    		        {
	    		        	if (entityplayer.field_70170_p.func_180495_p(new BlockPos(px1 + (v1*ord), v1, pz1 + (v1*ord))).func_177230_c() == Blocks.field_150350_a && entityplayer.field_70170_p.func_180495_p(new BlockPos(px1 + (v1*ord), v1+1, pz1 + (v1*ord))).func_177230_c() == Blocks.field_150350_a)
	    		        	{
	    		        		entityplayer.func_70634_a(px1 + (v1*ord), v1, pz1 + (v1*ord));
	    		        		entityplayer.field_70143_R = 0;
	    		        		break;
	    		        	}
	    		        }
	    		        // Only the first matching pet is used, whether or not a spot was found.
	    		        break;
	    	        }
		        }
	        }
	        
	        Block lavaChk;
	        // Looks at the block directly under the player's feet, one below the floored y.
	        lavaChk = entityplayer.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(entityplayer.field_70165_t), MathHelper.func_76128_c(entityplayer.field_70163_u)-1, MathHelper.func_76128_c(entityplayer.field_70161_v))).func_177230_c();
	        // Runs only on the client side. Any block whose translation key contains the text
	        // counts, so the match is by substring.
	        if (lavaChk != null && lavaChk.func_149739_a().toString().contains("tile.lava") && entityplayer.field_70170_p.field_72995_K)
	        {
	            for (int i = 0; i <= 8; i++)
                {
	            	itemchk = entityplayer.field_71071_by.func_70301_a(i);
	            	if (itemchk != ItemStack.field_190927_a && !VelviRo.excludeMagmaCube && itemchk.func_77973_b() == VelviRo.petMagmaCube && itemchk.func_77952_i() == 0)
            		{
	            		// Flooring and then subtracting motionY cancels this update's sink. For
	            		// example, y = 64.7 with motionY = -0.08 becomes 64.08, and vertical speed
	            		// and fall distance are zeroed so the player rests on the lava surface.
	            		entityplayer.field_70163_u = MathHelper.func_76128_c(entityplayer.field_70163_u);
	            		entityplayer.field_70163_u += -entityplayer.field_70181_x;
                    	entityplayer.field_70181_x = 0.0D;
                    	entityplayer.field_70143_R = 0;
                    	break;
            		}
                }
	        }
			else if (lavaChk != null & lavaChk.func_149739_a().toString().contains("tile.water") && entityplayer.field_70170_p.field_72995_K)
	        {
	            for (int i = 0; i <= 8; i++)
                {
	            	itemchk = entityplayer.field_71071_by.func_70301_a(i);
	            	if (itemchk != ItemStack.field_190927_a && !VelviRo.excludeSponge && itemchk.func_77973_b() == VelviRo.petSponge && itemchk.func_77952_i() == 0)
            		{
	            		entityplayer.field_70163_u = MathHelper.func_76128_c(entityplayer.field_70163_u); 
	            		entityplayer.field_70163_u += -entityplayer.field_70181_x;
                    	entityplayer.field_70181_x = 0.0D;
                    	entityplayer.field_70143_R = 0;
                    	break;
            		}
                }
	        }
			
			//Pet Cloud
        	if (entityplayer.field_70160_al)
        	{
        		// Set by either an item whose name contains angelRing or an eligible cloud pet,
        		// and treated the same way below.
        		boolean supermanBauble = false;
        		
        		//An angel ring in the hotbar also counts as a flight item.
        		for (int jj = 0; jj <= 8; jj++)
        		{
        			itemchk = entityplayer.field_71071_by.func_70301_a(jj);
        			if (itemchk != ItemStack.field_190927_a && itemchk.func_77973_b().func_77658_a().contains("angelRing"))
        			{
                		supermanBauble = true;
        				break;
        			}
        		}
        		for (int i = 0; i <= 8; i++)
        		{
        			itemchk = entityplayer.field_71071_by.func_70301_a(i);
                	if (itemchk != ItemStack.field_190927_a && !VelviRo.excludeCloud && itemchk.func_77973_b() == VelviRo.petCloud && itemchk.func_77952_i() < 3)
            		{
                		supermanBauble = true;
                		break;
            		}
        		}
                
                // Boosting stops when the player is in water, has no flight item, or reaches 1.9
                // or more along X or Z. In those cases, with a flight item held, neither inner
                // branch runs and the abilities are left unchanged.
                if ((entityplayer.func_70055_a(Material.field_151586_h) || !supermanBauble) || (Math.abs(entityplayer.field_70159_w) >= 1.9 || Math.abs(entityplayer.field_70179_y) >= 1.9))
                {
                	// A creative player without a flight item gets allowFlying back, and the flag
                	// is cleared.
                	if (entityplayer.field_71075_bZ.field_75098_d && !supermanBauble)
                	{
                		entityplayer.field_71075_bZ.field_75101_c = true;
                		flightSwitcher = false;
                	}
                	else if (flightSwitcher && !supermanBauble)
                	{
                		// Flight is revoked only once, on the first airborne update after a
                		// boosted one in which the flight item is gone.
                		entityplayer.field_71075_bZ.field_75101_c = false;
                		entityplayer.field_71075_bZ.field_75100_b = false;
                		flightSwitcher = false;
                	}
                }
                else
                {
                    // Adds an extra move and grows motion by 2% per update. Ignoring other drag, a
                    // speed of 1.0 passes the 1.9 cap after about 33 updates.
                    entityplayer.func_70091_d(MoverType.PLAYER, entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
                    entityplayer.field_70159_w *= 1.02;
                    entityplayer.field_70181_x *= 1.02;
                    entityplayer.field_70179_y *= 1.02;
                    // Marks that a boost happened, so a later update without the item knows to
                    // take flight away.
                    flightSwitcher = true;
                }
            }
		}
	}
}
