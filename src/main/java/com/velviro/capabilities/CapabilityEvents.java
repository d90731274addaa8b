package com.velviro.capabilities;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.helper.ItemHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Forge event handlers that attach, register and carry over the per-player PlayerData capability.
 */
public class CapabilityEvents
{
	public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event)
	{
		if (event.getObject() instanceof Player)
		{
			// Attaching is skipped when the capability is already present, so the
			// "velviro:ip_data" key is added at most once per player.
			if (!event.getObject().getCapability(DataProvider.CAPS).isPresent())
			{
				event.addCapability(new ResourceLocation("velviro", "ip_data"), new DataProvider());
			}
		}
	}

	public static void onRegisterCapabilities(RegisterCapabilitiesEvent event)
	{
		event.register(PlayerData.class);
	}

	public static void onPlayerCloned(PlayerEvent.Clone event)
	{
		// Only death clones copy data here; any other clone leaves the new player with fresh
		// PlayerData defaults.
		if (event.isWasDeath())
		{
			// A dead player's capabilities are invalidated before cloning, so they are revived
			// first or the original's data could not be read.
			event.getOriginal().reviveCaps();
			event.getOriginal().getCapability(DataProvider.CAPS).ifPresent(cap -> {
				PlayerData propsOrig = (PlayerData)cap;
				event.getEntity().getCapability(DataProvider.CAPS).ifPresent(cloneCap -> {
					PlayerData propsClone = (PlayerData)cloneCap;

					Player original = event.getOriginal();
					Player clone = event.getEntity();
					ListTag listnbt;
					ItemStack itemChk;
					
					// Every field except creature speed is carried over. The grave item list is
					// passed by reference, so both players then hold the same ListTag.
					propsClone.setShield(propsOrig.getShield());
					propsClone.setCloudFlight(propsOrig.getCloudFlight());
					propsClone.setPowerup(propsOrig.getPowerup());
					propsClone.setRapidshot(propsOrig.getRapidshot());
					propsClone.setSlot(propsOrig.getSlot());
					propsClone.setDamage(propsOrig.getDamage());
					propsClone.setName(propsOrig.getName());
					propsClone.setBiomeToSend(propsOrig.getBiomeToSend());
					propsClone.setStructureToSend(propsOrig.getStructureToSend());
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
					
					if (propsClone.getRestoreItems() == 1)
					{
						// items are only restored when a pet grave sits in the hotbar
						listnbt = propsClone.getGraveItems();
						boolean graveCheck = false;

						int j;
						for (j = 0; j < listnbt.size(); ++j)
						{
							CompoundTag compoundnbt = listnbt.m_128728_(j);
							Item item = Item.m_41445_(compoundnbt.m_128451_("ItemID"));
							// The mask keeps slot and count in 0..255, so a stored -1 reads as 255
							// and the slot >= 0 tests always pass.
							int slot = compoundnbt.m_128445_("Slot") & 255;
							if (item == VelviRo.PET_GRAVE.get() && slot >= 0 && slot < ItemHelper.getHotbarSize())
							{
								graveCheck = true;
							}
						}

						// Without a grave in the hotbar nothing is placed, yet the restore flag
						// below is still cleared, so a later clone will not try these items again.
						if (graveCheck)
						{
							for (j = 0; j < listnbt.size(); ++j)
							{
								CompoundTag compoundnbt = listnbt.m_128728_(j);

								int slot = compoundnbt.m_128445_("Slot") & 255;
								int count = compoundnbt.m_128445_("Count") & 255;
								Item item = Item.m_41445_(compoundnbt.m_128451_("ItemID"));
								CompoundTag tagCompound = compoundnbt.m_128469_("tag");
								
								ItemStack stack = new ItemStack(item, count);
								if (!tagCompound.m_128456_())
								{
									stack.m_41751_(tagCompound);
									// These five container items also take the same tag through
									// readShareTag.
									if (stack.m_41720_() == VelviRo.PET_CHEST.get() || stack.m_41720_() == VelviRo.PET_DOUBLE_CHEST.get() ||
										stack.m_41720_() == VelviRo.PET_SATED_CHEST.get() || stack.m_41720_() == VelviRo.PET_SATED_DOUBLE_CHEST.get() ||
										stack.m_41720_() == VelviRo.FEED_BAG.get())
									{
										stack.readShareTag(tagCompound);
									}	
								}
								clone.m_150109_();

								// Slots 0..35 are placed at the same inventory index and slot 40
								// at index 40. Slots 100..103 map to list index 0..3, so 103
								// becomes 3. Every other slot value is dropped.
								if (slot >= 0 && slot < 36) {
									clone.m_150109_().m_6836_(slot, stack);
									if (item == VelviRo.PET_GRAVE.get())
									{
										// an undamaged grave pet gets one point of damage when pets must eat
										itemChk = clone.m_150109_().m_8020_(slot);
										if (itemChk.m_41773_() == 0 && !original.m_7500_() && VelviRoConfig.petsMustEat.get())
											itemChk.m_41721_(itemChk.m_41773_() + 1);
									}									
								}

								if (slot == 40) {
									clone.m_150109_().m_6836_(40, stack);
								}

								if (slot >= 100 && slot <= 103) {
									clone.m_150109_().f_35975_.set(slot - 100, stack);
								}

							}
						}
						// Cleared so the next death starts with no pending restore.
						propsClone.setRestoreItems(0);
						event.getOriginal().invalidateCaps();
					}
				});
			});
		}
	}
}
