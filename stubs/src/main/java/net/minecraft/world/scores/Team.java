// Stand-in for Minecraft 1.21.1's net.minecraft.world.scores.Team: only what the mod calls.
package net.minecraft.world.scores;

import java.util.Collection;

public abstract class Team {
    public abstract String getName();

    public abstract Collection<String> getPlayers();

    public abstract boolean isAllowFriendlyFire();

    public boolean isAlliedTo(Team other) {
        return other != null && this == other;
    }
}
