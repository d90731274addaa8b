package com.velviro.capabilities;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.helper.ItemHelper;
import com.velviro.init.ModDataAttachments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * NeoForge event handler that gives back the grave items when a player respawns. The per-player
 * PlayerData is a data attachment (ModDataAttachments.PLAYER_DATA) that NeoForge copies over on
 * death before this runs.
 */
public class CapabilityEvents
{
	public static void onPlayerCloned(PlayerEvent.Clone event)
	{
		// Only death clones restore items here.
		if (event.isWasDeath())
		{
			// Every saved field, all but creature speed, was carried over by the attachment's
			// copyOnDeath; the grave item list arrives as a copy.
			PlayerData data = event.getEntity().getData(ModDataAttachments.PLAYER_DATA);

			Player original = event.getOriginal();
			Player clone = event.getEntity();
			ListTag graveItems;
			ItemStack grave;

			if (data.getRestoreItems() == 1)
			{
				// items are only restored when a pet grave sits in the hotbar
				graveItems = data.getGraveItems();
				boolean graveInHotbar = false;

				int j;
				for (j = 0; j < graveItems.size(); ++j)
				{
					CompoundTag entry = graveItems.getCompound(j);
					Item item = Item.byId(entry.getInt("ItemID"));
					// The mask keeps the slot in 0..255, so a stored -1 reads as 255
					// and the slot >= 0 tests always pass.
					int slot = entry.getByte("Slot") & 255;
					if (item == VelviRo.PET_GRAVE.get() && slot >= 0 && slot < ItemHelper.getHotbarSize())
					{
						graveInHotbar = true;
					}
				}

				// Without a grave in the hotbar nothing is placed, yet the restore flag
				// below is still cleared, so a later clone will not try these items again.
				if (graveInHotbar)
				{
					for (j = 0; j < graveItems.size(); ++j)
					{
						CompoundTag entry = graveItems.getCompound(j);

						int slot = entry.getByte("Slot") & 255;
						Item item = Item.byId(entry.getInt("ItemID"));
						// The entry holds the whole saved stack: item, count and components.
						ItemStack stack = ItemStack.parseOptional(clone.level().registryAccess(), entry);

						// Slots 0..35 are placed at the same inventory index and slot 40
						// at index 40. Slots 100..103 map to list index 0..3, so 103
						// becomes 3. Every other slot value is dropped.
						if (slot >= 0 && slot < Inventory.INVENTORY_SIZE) {
							clone.getInventory().setItem(slot, stack);
							if (item == VelviRo.PET_GRAVE.get())
							{
								// an undamaged grave pet gets one point of damage when pets must eat
								grave = clone.getInventory().getItem(slot);
								if (grave.getDamageValue() == 0 && !original.isCreative() && VelviRoConfig.petsMustEat.get())
									grave.setDamageValue(grave.getDamageValue() + 1);
							}
						}

						if (slot == Inventory.SLOT_OFFHAND) {
							clone.getInventory().setItem(Inventory.SLOT_OFFHAND, stack);
						}

						if (slot >= 100 && slot <= 103) {
							clone.getInventory().armor.set(slot - 100, stack);
						}

					}
				}
				// Cleared so the next death starts with no pending restore.
				data.setRestoreItems(0);
			}
		}
	}
}
