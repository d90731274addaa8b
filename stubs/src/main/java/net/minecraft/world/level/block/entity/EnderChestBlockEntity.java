// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.entity.EnderChestBlockEntity: only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class EnderChestBlockEntity extends BlockEntity {
    private int openCount;

    public EnderChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.ENDER_CHEST, pos, state);
    }

    public void startOpen(Player player) {
        if (!remove && !player.isSpectator()) openCount++;
    }

    public void stopOpen(Player player) {
        if (!remove && !player.isSpectator() && openCount > 0) openCount--;
    }

    /** Number of players that currently have this chest open. */
    public int getOpenCount() { return openCount; }

    /** Still in place in its level and within reach (block reach 4.5 plus 4). */
    public boolean stillValid(Player player) {
        if (level == null || level.getBlockEntity(worldPosition) != this) return false;
        double dx = worldPosition.getX() + 0.5 - player.getX();
        double dy = worldPosition.getY() + 0.5 - player.getEyeY();
        double dz = worldPosition.getZ() + 0.5 - player.getZ();
        return dx * dx + dy * dy + dz * dz <= 8.5 * 8.5;
    }
}
