/*
 * Standard workbench container whose interaction check is overridden to return true for any
 * player, so the base class's own check at the given position never applies.
 */
package com.velviro.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerPetCraftingTable extends ContainerWorkbench {

	public ContainerPetCraftingTable(InventoryPlayer inventoryPlayer, World world, BlockPos blockpos)
	{
		super(inventoryPlayer, world, blockpos);
	}
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;//pass everything
	}
}
