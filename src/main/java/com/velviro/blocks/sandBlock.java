/*
 * A plain block type whose behaviour comes wholly from the properties given to Block.
 */
package com.velviro.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class sandBlock extends Block {
    public sandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
