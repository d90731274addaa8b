// Stand-in for Minecraft 1.21.1's net.minecraft.core.BlockPos: only what the mod calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos relative(Direction d, int n) {
        return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n);
    }

    public BlockPos relative(Direction d) { return relative(d, 1); }

    public BlockPos above() { return relative(Direction.UP); }

    public BlockPos above(int n) { return relative(Direction.UP, n); }

    public BlockPos below() { return relative(Direction.DOWN); }

    public BlockPos below(int n) { return relative(Direction.DOWN, n); }

    public BlockPos north() { return relative(Direction.NORTH); }

    public BlockPos south() { return relative(Direction.SOUTH); }

    public BlockPos west() { return relative(Direction.WEST); }

    public BlockPos east() { return relative(Direction.EAST); }

    public BlockPos immutable() { return this; }

    public long asLong() {
        return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | ((long) getY() & 0xFFFL);
    }

    @Override
    public String toString() { return "BlockPos{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}
