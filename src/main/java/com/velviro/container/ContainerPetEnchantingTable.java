/*
 * Enchantment container built on petContainerEnchantment that passes inventory, world and position
 * straight through and accepts interaction from any player.
 */
package com.velviro.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerPetEnchantingTable extends petContainerEnchantment {
	
public ContainerPetEnchantingTable(InventoryPlayer inventoryPlayer, World world, BlockPos pos)
	{
		super(inventoryPlayer, world, pos);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
	
	
}
