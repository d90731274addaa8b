package com.velviro.container;

import com.velviro.inventory.Chest;
import com.velviro.inventory.IPContainer;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The sated chest's menu: six rows of nine where SatedChestScreen draws them, over the chest
 * ChestManager keeps for the stack.
 */
public class SatedChestContainerMenu extends IPContainer {
    public SatedChestContainerMenu(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        super(windowId, playerInventory, buffer);
    }

    public SatedChestContainerMenu(int windowId, Inventory playerInventory, UUID uuid, IItemHandler handler) {
        super(windowId, playerInventory, uuid, Chest.SATED_CHEST, handler);
    }
}
