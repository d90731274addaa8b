// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.BlockItem: only what the mod calls.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    /** Also records itself as the block's item (the game does this when the item is registered). */
    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        registerBlocks(BY_BLOCK, this);
    }

    public Block getBlock() { return block; }

    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) {
        blockToItemMap.put(block, item);
    }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }
}
