package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.capabilities.DataProvider;
import com.velviro.capabilities.IData;
import com.velviro.config.VelviRoConfig;
import com.velviro.init.ModSoundEvents;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="velviro", bus=Mod.EventBusSubscriber.Bus.FORGE)
public class GravePetHandler {
	/**
	 * A single counter is shared by every living entity's update events. Each update of any entity
	 * advances it, and only the entity whose update pushes it past 20 gets checked.
	 */
	private int delayCounter;
    
	@SubscribeEvent
	public void notifyDrops(LivingDropsEvent event) {
		if (event.getEntityLiving() instanceof PlayerEntity) {
		   PlayerEntity entityplayer = (PlayerEntity) event.getEntityLiving();
		   // The drops are copied into a list so they can be read by index. dropSize is fixed
		   // before any entries are appended.
		   int dropSize = event.getDrops().size();
		   Collection<ItemEntity> bob = event.getDrops();
		   ArrayList<ItemEntity> drops = new ArrayList<>(bob);
		   entityplayer.getCapability(DataProvider.CAPS).ifPresent(propsCap -> {
		       IData props = (IData) propsCap;
			   boolean graveCheck = false;
			   ListNBT taglist = props.getGraveItems();
			   // The drop index i is also used to read the recorded list, so this relies on the
			   // two lists lining up.
			   for (int i = 0; i <= dropSize - 1; i++) {
	       	 	    ItemStack itemchk = (drops.get(i)).func_92059_d();
				    if (itemchk != ItemStack.field_190927_a && !VelviRoConfig.disableGrave) { 
	        		    if (itemchk.func_77973_b() == VelviRo.PET_GRAVE.get()) {
						    // A grave only counts at damage 0, unless the player is
						    // func_184812_l_.
						    if (itemchk.func_77952_i() == 0 || entityplayer.func_184812_l_()) {
							    CompoundNBT nbttagcompound = taglist.func_150305_b(i);
							    Item item = Item.func_150899_d(nbttagcompound.func_74762_e("ItemID"));
								   int slot = nbttagcompound.func_74771_c("Slot") & 255;
								   int count = nbttagcompound.func_74771_c("Count") & 255;
								   ItemStack itemchk2 = new ItemStack(item, count);
								   if (itemchk2.func_77973_b()==VelviRo.PET_GRAVE.get() && slot >= 0 && slot < PlayerInventory.func_70451_h()) {
							    	   graveCheck = true;
							    	   break;
								   }
						    }
				        }
				    }
			   }
			   // Any drop that matches no recorded entry by item and count is appended with Slot
			   // -1. On respawn it is handed to the player instead of being put back in a slot.
			   if (graveCheck) {
				   for (int i = 0; i <= dropSize - 1; i++) {
			    	   ItemStack itemchk = (drops.get(i)).func_92059_d();
			    	   boolean itemFound = false;
			    	   // This search stops at dropSize, not at the length of the recorded list.
			    	   for (int j = 0; j <= dropSize - 1; j++) {
			    		   CompoundNBT nbttagcompound = taglist.func_150305_b(j);
			    		   Item item = Item.func_150899_d(nbttagcompound.func_74762_e("ItemID"));
			    		   int count = nbttagcompound.func_74771_c("Count") & 255;
			    		   if (itemchk.func_77973_b()==item && itemchk.func_190916_E()==count) {
			    			   itemFound = true;
			    			   break;
			    		   }
			    	   }
			    	   if (!itemFound) {
			    		   CompoundNBT nbttagcompound2 = new CompoundNBT();
			    		   nbttagcompound2.func_74774_a("Slot", (byte)-1);
			    		   nbttagcompound2.func_74768_a("ItemID", Item.func_150891_b(itemchk.func_77973_b()));
			    		   itemchk.func_77955_b(nbttagcompound2);
				           taglist.add(nbttagcompound2);	   	 
				       }
			       }
			   }
			   if (graveCheck) {
				   props.setGraveItems(taglist);
				   props.setRestoreItems(1);
				   // Cancelling the event keeps the drops out of the world. They come back from
				   // the stored list in CapabilityHandler.clonePlayer.
				   event.setCanceled(true);
				   entityplayer.field_70170_p.func_184148_a((PlayerEntity)null, entityplayer.field_70142_S, entityplayer.field_70137_T, entityplayer.field_70136_U, ModSoundEvents.grave, SoundCategory.PLAYERS, 1.0F, 1.0F);
			   } else if (!graveCheck) {
			       // With no grave found, the list is still stored but the restore flag is
			       // cleared.
			       props.setGraveItems(taglist);
			       props.setRestoreItems(0);
			   }
		   });			   
	    }
	}
	
	@SubscribeEvent
	public void gravePetLoadEvent(LivingEvent.LivingUpdateEvent event) {
		delayCounter++;
		// The check runs once every 21 events: the counter climbs to 21 and then resets to 0.
		if (delayCounter > 20) {
			delayCounter = 0;
			if (event.getEntity() instanceof PlayerEntity) {
				PlayerEntity entityplayer = (PlayerEntity) event.getEntity();
			    for (int i = 0; i <= PlayerInventory.func_70451_h() - 1; i++) {
			    	ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
					if (itemchk != ItemStack.field_190927_a && !VelviRoConfig.disableGrave) {
			    		// The item type is not checked here. Any non-empty stack at damage 0
			    		// rebuilds the snapshot, and it can be rebuilt once per matching slot.
			    		if (itemchk.func_77952_i() == 0 || entityplayer.func_184812_l_()) {
					    	if (entityplayer.func_70089_S()) {
					            entityplayer.getCapability(DataProvider.CAPS).ifPresent(propsCap -> {
					               IData props = (IData) propsCap;
					               // The snapshot is rebuilt from scratch, covering every slot up
					               // to func_70302_i_. It is the list that notifyDrops later
					               // matches drops against.
					               ListNBT itemlist = new ListNBT();
					               for (int k = 0; k < entityplayer.field_71071_by.func_70302_i_(); ++k) {
					        	      ItemStack itemstack2 = (ItemStack)entityplayer.field_71071_by.func_70301_a(k);
					        	      if (itemstack2 != ItemStack.field_190927_a) {
				         			      CompoundNBT nbttagcompound2 = new CompoundNBT();
				         			      nbttagcompound2.func_74774_a("Slot", (byte)k);
				         			      nbttagcompound2.func_74768_a("ItemID", Item.func_150891_b(itemstack2.func_77973_b()));
		        						  if (itemstack2.func_77942_o()) {
		        							   // The tag is stored under "tag", which is the key
		        							   // the respawn restore reads.
		        							   nbttagcompound2.func_218657_a("tag", itemstack2.func_77978_p().func_74737_b());
		        						  }
				        				   itemstack2.func_77955_b(nbttagcompound2);
				        				   itemlist.add(nbttagcompound2);
				        			   }
				        		   }
					               props.setGraveItems(itemlist);
					               // A fresh snapshot always clears the restore flag. Only
					               // notifyDrops sets it to 1.
					               props.setRestoreItems(0);
					            }); 
					        }
		                }
			        }
				}
			}
	    }  
	}
}
