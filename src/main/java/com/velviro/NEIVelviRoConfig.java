/*
 * Connects the mod to NEI by reporting the name and version from the @Mod annotation on VelviRo,
 * then hiding a fixed set of VelviRo's items from NEI's item list when NEI loads this
 * configuration.
 */
package com.velviro;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;

public class NEIVelviRoConfig implements IConfigureNEI {

	@Override
	public String getName() {
		// Reads the @Mod annotation at runtime, so the name and version always match that
		// declaration.
		return VelviRo.class.getAnnotation(Mod.class).name();
	}

	@Override
	public String getVersion() {
		return VelviRo.class.getAnnotation(Mod.class).version();
	}

	@Override
	public void loadConfig() {
		// The VelviRo item fields must already be set when NEI calls this, because each is wrapped
		// in a new ItemStack before being hidden.
		API.hideItem(new ItemStack(VelviRo.petAchieveItem1));
		API.hideItem(new ItemStack(VelviRo.petAchieveItem5));
		API.hideItem(new ItemStack(VelviRo.petAchieveItem10));
		API.hideItem(new ItemStack(VelviRo.petAchieveItem20));
		API.hideItem(new ItemStack(VelviRo.petAchieveItemAll));
		API.hideItem(new ItemStack(VelviRo.petAchieveItemGeneral));
		API.hideItem(new ItemStack(VelviRo.holidayCookie));
		API.hideItem(new ItemStack(VelviRo.mugEggNog));
		API.hideItem(new ItemStack(VelviRo.candyCane));
		API.hideItem(new ItemStack(VelviRo.solsticeBoots));
		API.hideItem(new ItemStack(VelviRo.solsticeChestplate));
		API.hideItem(new ItemStack(VelviRo.solsticeHelmet));
		API.hideItem(new ItemStack(VelviRo.solsticeLeggings));
		API.hideItem(new ItemStack(VelviRo.solsticeSword));
		API.hideItem(new ItemStack(VelviRo.itemGift));
	}

}
