// Stand-in for Minecraft 1.21.1's net.minecraft.world.flag.FeatureFlagSet: only what the mod calls.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlagSet {
    /**
     * Flags are plain strings here; Minecraft's set holds FeatureFlag bits in a mask.
     */
    private final Set<String> flags;

    FeatureFlagSet(Set<String> flags) { this.flags = Set.copyOf(flags); }

    public static FeatureFlagSet of() { return new FeatureFlagSet(Set.of()); }

    public boolean contains(String flag) { return flags.contains(flag); }

    public boolean isSubsetOf(FeatureFlagSet other) { return other.flags.containsAll(flags); }
}
