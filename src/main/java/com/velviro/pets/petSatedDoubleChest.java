package com.velviro.pets;

import com.velviro.container.SatedDoubleChestContainerMenu;
import com.velviro.inventory.Chest;
import com.velviro.inventory.ChestData;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The sated chest's double form: the same rules, a chest of its own type and its own menu. */
public class petSatedDoubleChest extends petSatedChest {

	public petSatedDoubleChest(Properties properties) {
		super(properties, Chest.SATED_DOUBLE_CHEST);
	}

	@Override
	protected AbstractContainerMenu createMenu(int windowId, Inventory playerInventory, ChestData data) {
		return new SatedDoubleChestContainerMenu(windowId, playerInventory, data.getUuid(), data.getHandler());
	}
}
