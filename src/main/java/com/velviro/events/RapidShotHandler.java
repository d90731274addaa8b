package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.init.ModDataAttachments;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ArrowNockEvent;

/**
 * Fires a single quiver arrow in place of a normal bow draw when a hotbar quiver pet has rapid
 * shot active.
 */
public class RapidShotHandler {
	@SubscribeEvent
	public void checkArrows(ArrowNockEvent event){

		if(event.getEntity() instanceof Player){

			Player entityplayer = event.getEntity();
			// Only hotbar slots 0 to 8 inclusive are scanned, and the method returns after the
			// first quiver with rapid shot on, so one nock fires at most one arrow.
			for(int i=0; i<=8; i++){
				ItemStack itemchk = entityplayer.getInventory().getItem(i);
				if( !itemchk.isEmpty() && !VelviRoConfig.disableQuiver.get() ){

					if(  itemchk.getItem() == VelviRo.PET_QUIVER.get()){
						
						boolean rapidShotOn = entityplayer.getData(ModDataAttachments.RAPIDSHOT) == 1; //the quiver keeps rapid shot on the player

						if( rapidShotOn ){//if and only if a rapid shot is active
							// Speed is a fixed 2.2 and does not depend on draw time, because the
							// draw is cancelled below.
							Arrow entityarrow = new Arrow(entityplayer.level(), entityplayer, new ItemStack(Items.ARROW), event.getBow());
							entityarrow.shootFromRotation(entityplayer, entityplayer.getXRot(), entityplayer.getYRot(), 0.0F, 2.2F, 1.0F);

							Random rand = new Random();
							entityarrow.pickup = AbstractArrow.Pickup.DISALLOWED; //arrow cannot be picked up

							event.setAction(InteractionResultHolder.fail(event.getBow())); //this prevents initial single arrow shot

							//HANDLE ENCHANTMENT EFFECTS
							// The arrow is fired from the bow, so its Power, Punch and Flame apply
							// as to any arrow the bow shoots; infinity does not matter here.
							// Every rapid shot costs the bow one point of durability.
							event.getBow().hurtAndBreak(1, entityplayer, LivingEntity.getSlotForHand(event.getHand()));
							entityplayer.level().playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 1.2F) + 0.5F);

							// The sound and durability cost apply on every call, but the arrow is
							// added only when isClientSide is false.
							if (!entityplayer.level().isClientSide)
								entityplayer.level().addFreshEntity(entityarrow); //actually the quiver shot

							return;

						}//rapid shot check 
					}//quiver check
				}//item exists		
			}//loop thru inventory
		}//player check
	}//checkArrows() end

}//RapidShotHandler class end
