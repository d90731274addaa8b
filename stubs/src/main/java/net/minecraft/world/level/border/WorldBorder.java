// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.border.WorldBorder: only what the mod calls.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    public static final double MAX_SIZE = 5.999997E7F;

    private double centerX;
    private double centerZ;
    private double size = MAX_SIZE;

    /**
     * Center and size take effect at once and notify no one; the game's setters also tell the
     * border's listeners.
     */
    public void setCenter(double x, double z) { this.centerX = x; this.centerZ = z; }
    public void setSize(double size) { this.size = size; }
    public double getSize() { return size; }
    public double getCenterX() { return centerX; }
    public double getCenterZ() { return centerZ; }

    public double getMinX() { return Math.max(centerX - size / 2.0, -2.9999984E7); }
    public double getMaxX() { return Math.min(centerX + size / 2.0, 2.9999984E7); }
    public double getMinZ() { return Math.max(centerZ - size / 2.0, -2.9999984E7); }
    public double getMaxZ() { return Math.min(centerZ + size / 2.0, 2.9999984E7); }

    /** The whole block column must lie inside the border. */
    public boolean isWithinBounds(BlockPos pos) {
        return pos.getX() >= getMinX() && pos.getX() + 1 <= getMaxX() && pos.getZ() >= getMinZ() && pos.getZ() + 1 <= getMaxZ();
    }

    public boolean isWithinBounds(double x, double z) {
        return x >= getMinX() && x < getMaxX() && z >= getMinZ() && z < getMaxZ();
    }

    public double getDistanceToBorder(double x, double z) {
        return Math.min(Math.min(x - getMinX(), getMaxX() - x), Math.min(z - getMinZ(), getMaxZ() - z));
    }
}
