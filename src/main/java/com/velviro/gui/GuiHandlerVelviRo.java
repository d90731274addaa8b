/*
 * Maps numeric GUI ids to server-side containers and client-side screens. The two methods must
 * agree on each id so that the container and screen match. Ids 0 and 1 are built around a block
 * position. Ids 2, 3 and 5 build a fresh inventory wrapper around the player's held stack, and
 * both sides choose the hand from z. Ids 4 and 6 open only a client screen. Any other id gives
 * null on both sides.
 */
package com.velviro.gui;

import com.velviro.container.ChestContainer;
import com.velviro.container.ContainerPetCraftingTable;
import com.velviro.container.ContainerPetEnchantingTable;
import com.velviro.container.DoubleChestContainer;
import com.velviro.container.FeedBagContainer;
import com.velviro.container.InventoryChestPet;
import com.velviro.container.InventoryDoubleChestPet;
import com.velviro.container.InventoryFeedBag;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandlerVelviRo implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// Each case builds a new container. Ids 0 and 1 use the x, y, z block coordinates.
		switch (id) {
            case 0:{
            	BlockPos blockPos = new BlockPos (x, y, z);
            	return new ContainerPetCraftingTable(player.field_71071_by, world, blockPos);
            }
			case 1: {
            	BlockPos blockPos = new BlockPos (x, y, z);
                return new ContainerPetEnchantingTable(player.field_71071_by, world, blockPos);
            }
            case 2: {
            	// For ids 2, 3 and 5, z carries the hand. 1 selects func_184592_cb, and any other
            	// value selects func_184614_ca. Here x and y are ignored.
            	if(z == 1){ // z is EnumHand
            		return new ChestContainer(player, new InventoryChestPet(player.func_184592_cb()));
            	}
            	// Each open wraps the held stack in a new InventoryChestPet. Client and server
            	// therefore each build their own wrapper.
            	return new ChestContainer(player, new InventoryChestPet(player.func_184614_ca()));
            }
            case 3: {
            	if(z == 1){
            		return new DoubleChestContainer(player, new InventoryDoubleChestPet(player.func_184592_cb()));
            	}
            	return new DoubleChestContainer(player, new InventoryDoubleChestPet(player.func_184614_ca()));
            }
            // Ids 4 and 6 return no container, so the server tracks no slots for these screens.
            case 4: {
            	return null;
            }
            case 5: {
            	if(z == 1){ // z is EnumHand
            		return new FeedBagContainer(player, new InventoryFeedBag(player.func_184592_cb()));
            	}
            	return new FeedBagContainer(player, new InventoryFeedBag(player.func_184614_ca()));
            }
            case 6: {
            	return null;
            }
        }
        // Unknown ids fall through to null.
        return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// Uses the same id numbering as the server method. Here each case returns a screen instead
		// of a container.
		switch (id) {
            case 0:{
            	BlockPos blockPos = new BlockPos (x, y, z);
            	return new GuiPetCraftingTable(player, world, blockPos);
            }
            case 1: {
            	// Unlike the server side, this passes null instead of a position built from x, y,
            	// z.
            	return new GuiPetEnchantingTable(player.field_71071_by, world, null);
            }
            case 2: {
            	// Chooses the hand by the same z == 1 test as the server, so both sides wrap the
            	// same stack.
            	if(z == 1){
            		return new GuiChestPet(player, new InventoryChestPet(player.func_184592_cb()));
            	}
            	return new GuiChestPet(player, new InventoryChestPet(player.func_184614_ca()));
            }
            case 3: {
            	if(z == 1){
            		return new GuiDoubleChestPet(player, new InventoryDoubleChestPet(player.func_184592_cb()));
            	}
            	return new GuiDoubleChestPet(player, new InventoryDoubleChestPet(player.func_184614_ca()));
            }
            case 4: {
            	// Ids 4 and 6 are screens with no server container. They receive the player and
            	// the inventory field directly.
            	return new GuiPetNamer(player, player.field_71071_by);
            }
            case 5: {
            	if(z == 1){
            		return new GuiFeedBag(player, new InventoryFeedBag(player.func_184592_cb()));
            	}
            	return new GuiFeedBag(player, new InventoryFeedBag(player.func_184614_ca()));
            }
            case 6: {
            	return new GuiBiomeFinder(player, player.field_71071_by);
            }
        }
        // An unknown id gives null, just as on the server.
        return null;
	}

}
