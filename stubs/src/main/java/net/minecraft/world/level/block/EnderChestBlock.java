// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.EnderChestBlock: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Extends Block directly in this stub, unlike Minecraft, where it extends AbstractChestBlock and
 * is waterloggable.
 */
public class EnderChestBlock extends Block implements EntityBlock {
    public EnderChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EnderChestBlockEntity(pos, state);
    }
}
