// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.AirItem: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** Items.AIR: named after the air block ("block.minecraft.air"). */
public class AirItem extends Item {
    private final Block block;

    public AirItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }
}
