package com.velviro.container;

import com.velviro.inventory.Chest;
import com.velviro.inventory.IPContainer;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The sated double chest's menu: six rows of nine from y -7, the player's rows from y 114, as
 * SatedDoubleChestScreen draws them.
 */
public class SatedDoubleChestContainerMenu extends IPContainer {
    public SatedDoubleChestContainerMenu(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        super(windowId, playerInventory, buffer);
    }

    public SatedDoubleChestContainerMenu(int windowId, Inventory playerInventory, UUID uuid, IItemHandler handler) {
        super(windowId, playerInventory, uuid, Chest.SATED_DOUBLE_CHEST, handler);
    }
}
