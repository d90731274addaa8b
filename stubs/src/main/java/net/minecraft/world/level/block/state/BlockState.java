// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.BlockState: only what the mod calls.
// Blocks have no properties here, so each block has exactly one state: its default state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean isAir() { return block.properties().isAir; }

    public boolean blocksMotion() { return block.properties().hasCollision && !isAir(); }

    public boolean canOcclude() { return block.properties().canOcclude; }

    public boolean canBeReplaced() { return isAir() || block.properties().replaceable; }

    public boolean isRandomlyTicking() { return block.properties().isRandomlyTicking; }

    public boolean requiresCorrectToolForDrops() { return block.properties().requiresCorrectToolForDrops; }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }

    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }

    public SoundType getSoundType() { return block.properties().soundType; }

    public boolean hasBlockEntity() { return block instanceof EntityBlock; }

    /** Full solid cubes are sturdy on every face; air, non-colliding and see-through blocks are not. */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        return !isAir() && block.properties().hasCollision && block.properties().canOcclude;
    }

    @Override
    public String toString() { return "Block{" + block + "}"; }
}
