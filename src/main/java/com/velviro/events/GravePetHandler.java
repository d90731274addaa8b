package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.capabilities.PlayerData;
import com.velviro.config.VelviRoConfig;
import com.velviro.helper.ItemHelper;
import com.velviro.init.ModDataAttachments;
import com.velviro.init.ModSoundEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * On a player's death with a fed grave pet in the hotbar, records the inventory in the player's
 * data and sets the restore flag; CapabilityEvents.onPlayerCloned puts it back on respawn.
 */
public class GravePetHandler {

	public static void notifyDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof Player entityplayer) {
		   PlayerData props = entityplayer.getData(ModDataAttachments.PLAYER_DATA);
		   boolean graveCheck = false;
		   for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
			    ItemStack itemchk = entityplayer.getInventory().getItem(i);
			    if (itemchk != ItemStack.EMPTY && !VelviRoConfig.disableGrave.get()) {
				    if (itemchk.getItem() == VelviRo.PET_GRAVE.get()) {
					    // A grave only counts at damage 0, unless the player is in creative.
					    if (itemchk.getDamageValue() == 0 || entityplayer.isCreative()) {
						    graveCheck = true;
						    break;
					    }
				    }
			    }
		   }
		   if (graveCheck) {
			   // The snapshot covers every slot: main slots keep their index, the armour is
			   // written as Slot 100 to 103 and the off hand as 40, as the respawn restore reads them.
			   ListTag itemlist = new ListTag();
			   for (int k = 0; k < entityplayer.getInventory().getContainerSize(); ++k) {
				   ItemStack itemstack = entityplayer.getInventory().getItem(k);
				   if (!itemstack.isEmpty()) {
					   CompoundTag nbttagcompound = new CompoundTag();
					   nbttagcompound.putByte("Slot", (byte)(k >= Inventory.INVENTORY_SIZE && k < Inventory.SLOT_OFFHAND ? k + 64 : k));
					   nbttagcompound.putInt("ItemID", Item.getId(itemstack.getItem()));
					   itemstack.save(entityplayer.level().registryAccess(), nbttagcompound);
					   itemlist.add(nbttagcompound);
				   }
			   }
			   props.setGraveItems(itemlist);
			   props.setRestoreItems(1);
			   // Emptying the inventory keeps the drops out of the world. They come back from
			   // the stored list in CapabilityEvents.onPlayerCloned.
			   entityplayer.getInventory().clearContent();
			   entityplayer.level().playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.grave.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
		   } else {
			   // With no grave found, the restore flag is cleared.
			   props.setRestoreItems(0);
		   }
	    }
	}
}
