package com.velviro;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Fires a single quiver arrow in place of a normal bow draw when a hotbar quiver pet has rapid
 * shot active.
 */
public class RapidShotHandler {
	@SubscribeEvent
	public void checkArrows(ArrowNockEvent event){

		if(event.entityLiving instanceof EntityPlayer){

			EntityPlayer entityplayer = (EntityPlayer)event.entityLiving;
			// Only hotbar slots 0 to 8 inclusive are scanned, and the method returns after the
			// first quiver with rapid shot on, so one nock fires at most one arrow.
			for(int i=0; i<=8; i++){
				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
				if( itemchk != null && !VelviRo.excludeQuiver ){

					if(  itemchk.func_77973_b() == VelviRo.petQuiver){
						
						QuiverExtendedPlayer props = QuiverExtendedPlayer.get(entityplayer); //Retrieve the value from the local extended player entity store
						boolean rsChk = props.getRS();				

						if( rsChk ){//if and only if a rapid shot is active
							// Speed is a fixed 2.2 and does not depend on draw time, because the
							// draw is cancelled below.
							EntityArrow entityarrow = new EntityArrow(entityplayer.field_70170_p, entityplayer, 2.2F);

							Random rand = new Random();
							entityarrow.field_70251_a=0; //arrow cannot be picked up

							event.setCanceled(true); //this prevents initial single arrow shot


							for(int j=0; j<=8; j++){
								ItemStack itemchk2 = entityplayer.field_71071_by.func_70301_a(j);
								if( itemchk2 != null && !VelviRo.excludeBlaze){
									// Only a blaze pet with damage value 0 lights the arrow, for
									// 10.
									if(  itemchk2.func_77973_b() == VelviRo.petBlaze && itemchk2.func_77952_i() == 0){
										entityarrow.func_70015_d(10);
										break; //it only takes one to catch fire!
									}
								}
							}
							
							//HANDLE ENCHANTMENT EFFECTS
							//excluding infinity, but including flame
							int damageLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, event.result);
							// Power level 2, for example, adds 2 * 0.5 + 0.5 = 1.5 to the arrow's
							// base damage.
							if (damageLevel > 0)
								entityarrow.func_70239_b(entityarrow.func_70242_d() + (double)damageLevel * 0.5D + 0.5D);

							int knockbackLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, event.result);
							if (knockbackLevel > 0)
								entityarrow.func_70240_a(knockbackLevel);
							// Flame comes after the blaze check, so its 100 replaces the blaze's
							// 10.
							if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, event.result) > 0)
								entityarrow.func_70015_d(100);
							// Every rapid shot costs the bow one point of durability.
							event.result.func_77972_a(1, entityplayer);
							entityplayer.field_70170_p.func_72956_a(entityarrow, "random.bow", 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 1.2F) + 0.5F);

							// The sound and durability cost apply on every call, but the arrow is
							// added only when field_72995_K is false.
							if (!entityplayer.field_70170_p.field_72995_K)
								entityplayer.field_70170_p.func_72838_d(entityarrow); //actually the quiver shot

							return;

						}//rapid shot check 
					}//quiver check
				}//item exists		
			}//loop thru inventory
		}//player check
	}//checkArrows() end

}//RapidShotHandler class end
