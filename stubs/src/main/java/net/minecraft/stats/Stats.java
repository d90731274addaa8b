// Stand-in for Minecraft 1.21.1's net.minecraft.stats.Stats: only what the mod calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

/** Custom statistics are identified by their ResourceLocation (Player.awardStat takes it). */
public final class Stats {
    public static final ResourceLocation OPEN_ENDERCHEST = ResourceLocation.withDefaultNamespace("open_enderchest");
    public static final ResourceLocation OPEN_CHEST = ResourceLocation.withDefaultNamespace("open_chest");

    private Stats() {}
}
