// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.dimension.DimensionType: only what the mod calls.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean natural, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm,
                            double coordinateScale, int minY, int height) {
    /**
     * The game has no such constants; its built-in dimension types are registry entries looked up
     * by key.
     */
    public static final DimensionType OVERWORLD = new DimensionType(true, true, false, false, 1.0, -64, 384);
    public static final DimensionType NETHER = new DimensionType(false, false, true, true, 8.0, 0, 256);
    public static final DimensionType END = new DimensionType(false, false, false, false, 1.0, 0, 256);
}
