/*
 * Attaches a DataProvider capability to player entities and, when a player is cloned after a
 * death, copies the old player's IData values onto the new one. After that copy, if the restore
 * flag is 1, it rebuilds stacks from the saved grave item list in up to three passes. The first
 * pass checks for a PET_GRAVE entry. Only when one is found do the other two run: one puts stacks
 * back by slot and one hands out entries whose slot byte is 255. The flag is then set back to 0,
 * so the list is replayed only once.
 */
package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.capabilities.DataProvider;
import com.velviro.capabilities.IData;
import com.velviro.config.VelviRoConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CapabilityHandler {
	@SubscribeEvent
	public void attachCapability(AttachCapabilitiesEvent<Entity> e) {
		// Only PlayerEntity objects get the capability, and only when the world call on
		// field_70170_p returns false.
		if (e.getObject() instanceof PlayerEntity && !e.getObject().field_70170_p.func_201670_d()) {
			e.addCapability(new ResourceLocation("velviro", "ip_data"), new DataProvider());
		}
	}
	
	@SubscribeEvent
	public void clonePlayer(PlayerEvent.Clone event) {
		// Nothing is copied unless both the original and the new player expose DataProvider.CAPS.
		event.getOriginal().getCapability(DataProvider.CAPS).ifPresent(propsOrigCap -> {
			IData propsOrig = (IData) propsOrigCap;
			event.getPlayer().getCapability(DataProvider.CAPS).ifPresent(propsCloneCap ->  {
				IData propsClone = (IData) propsCloneCap;
				// A clone that is not caused by death keeps the new player's own data.
				if (!event.isWasDeath()) {
					return;
				} else {
					PlayerEntity original = (PlayerEntity) event.getOriginal();
					PlayerEntity clone = (PlayerEntity) event.getPlayer();
					// Each value is copied one by one, so a value added to IData is lost on death
					// unless it is also copied here.
					propsClone.setShield(propsOrig.getShield());
					propsClone.setPowerup(propsOrig.getPowerup());
					propsClone.setRapidshot(propsOrig.getRapidshot());
					propsClone.setSlot(propsOrig.getSlot());
					propsClone.setDamage(propsOrig.getDamage());
					propsClone.setName(propsOrig.getName());
					propsClone.setTime(propsOrig.getTime());
					propsClone.setMultiplier(propsOrig.getMultiplier());
					propsClone.setKeyInput(propsOrig.getKeyInput());
					propsClone.setGraveItems(propsOrig.getGraveItems());
					propsClone.setRestoreItems(propsOrig.getRestoreItems());
					propsClone.setGift1(propsOrig.getGift1());
				    propsClone.setGift2(propsOrig.getGift2());
				    propsClone.setGift3(propsOrig.getGift3());
				    propsClone.setGift4(propsOrig.getGift4());
				    propsClone.setGift5(propsOrig.getGift5());
				    propsClone.setGift6(propsOrig.getGift6());
				    propsClone.setGift7(propsOrig.getGift7());
				    propsClone.setGift8(propsOrig.getGift8());
				    propsClone.setGift9(propsOrig.getGift9());	
				    propsClone.setGift10(propsOrig.getGift10());
				    propsClone.setGift11(propsOrig.getGift11());
				    propsClone.setGift12(propsOrig.getGift12());
				    propsClone.setHoliday1(propsOrig.getHoliday1());
				    propsClone.setHoliday2(propsOrig.getHoliday2());
				    propsClone.setHoliday3(propsOrig.getHoliday3());
				    propsClone.setHoliday4(propsOrig.getHoliday4());
				    propsClone.setHoliday5(propsOrig.getHoliday5());
				    propsClone.setHoliday6(propsOrig.getHoliday6());
				    propsClone.setHoliday7(propsOrig.getHoliday7());
				    propsClone.setHoliday8(propsOrig.getHoliday8());
				    propsClone.setHoliday9(propsOrig.getHoliday9());	
				    propsClone.setHoliday10(propsOrig.getHoliday10());
				    propsClone.setHoliday11(propsOrig.getHoliday11());
				    propsClone.setHoliday12(propsOrig.getHoliday12());
					
					// Runs after the copy above, so it reads the grave list and restore flag that
					// were just taken over from the original player.
					if (propsClone.getRestoreItems() == 1) {
						ListNBT taglist = propsClone.getGraveItems();
						 boolean graveCheck = false;
						 for (int j = 0; j < taglist.size(); ++j) {
								 CompoundNBT nbttagcompound = taglist.func_150305_b(j);
								 Item item = Item.func_150899_d(nbttagcompound.func_74762_e("ItemID"));
								 // The masking turns the signed byte into 0 to 255, so a stored
								 // byte of -1 becomes 255.
								 int slot = nbttagcompound.func_74771_c("Slot") & 255;
								 int count = nbttagcompound.func_74771_c("Count") & 255;
								 ItemStack itemchk = new ItemStack(item, count);
								 // Any one PET_GRAVE entry whose slot is below the value of
								 // PlayerInventory.func_70451_h() is enough to allow the restore.
								 if (itemchk.func_77973_b()==VelviRo.PET_GRAVE.get() && slot >= 0 && slot < PlayerInventory.func_70451_h()) {
									 graveCheck = true;
								 }
					     }
						 if (graveCheck) {
							 for (int j = 0; j < taglist.size(); ++j) {
								 CompoundNBT nbttagcompound = taglist.func_150305_b(j);
								 int slot = nbttagcompound.func_74771_c("Slot") & 255;
								 int count = nbttagcompound.func_74771_c("Count") & 255;
								 Item item = Item.func_150899_d(nbttagcompound.func_74762_e("ItemID"));
								 CompoundNBT nbttagcompound2 = nbttagcompound.func_74775_l("tag");
								 ItemStack itemstack2 = new ItemStack(item, count);
								 itemstack2.func_77982_d(nbttagcompound2);
								 // Entries whose slot is not below the clone's container size are
								 // skipped here.
								 if (slot >= 0 && slot < clone.field_71071_by.func_70302_i_()) {
									 clone.field_71071_by.func_70299_a(slot, itemstack2);
								     ItemStack itemChk = clone.field_71071_by.func_70301_a(slot);
								     if (itemChk.func_77973_b()==VelviRo.PET_GRAVE.get()) {
								    	// When the grave's value from func_77952_i is 0, the
								    	// original player fails func_184812_l_ and petsMustEat is
								    	// on, that value is written back as 1.
								    	if (itemChk.func_77952_i() == 0 && !original.func_184812_l_() && VelviRoConfig.petsMustEat)
								    		itemChk.func_196085_b(itemChk.func_77952_i() + 1);
								     }
								 }
							 }
							 // This pass picks up entries stored with slot 255. Each one is given
							 // to the clone and followed by the info.gravepet.nonvanilla message.
							 for (int j = 0; j < taglist.size(); ++j) {
								 CompoundNBT nbttagcompound = taglist.func_150305_b(j);
								 int slot = nbttagcompound.func_74771_c("Slot") & 255;
								 if (slot == 255) {
								     int count = nbttagcompound.func_74771_c("Count") & 255;
									 Item item = Item.func_150899_d(nbttagcompound.func_74762_e("ItemID"));
									 CompoundNBT nbttagcompound2 = nbttagcompound.func_74775_l("tag");
									 ItemStack itemstack2 = new ItemStack(item, count);
									 itemstack2.func_77982_d(nbttagcompound2);
									 clone.func_191521_c(itemstack2);
									 clone.func_146105_b(new TranslationTextComponent("info.gravepet.nonvanilla"), true);
								}
							 }	 					 
						 }
						// Cleared even when no grave entry was found, so the stored list is not
						// replayed on a later clone.
						propsClone.setRestoreItems(0);
				    }
				}
		    }); 
		});		
	}
}
