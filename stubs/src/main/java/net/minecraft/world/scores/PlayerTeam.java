// Stand-in for Minecraft 1.21.1's net.minecraft.world.scores.PlayerTeam: only what the mod calls.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private boolean allowFriendlyFire = true;

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public Scoreboard getScoreboard() { return scoreboard; }

    @Override public String getName() { return name; }

    @Override public Collection<String> getPlayers() { return players; }

    @Override public boolean isAllowFriendlyFire() { return allowFriendlyFire; }

    /**
     * Only stores the flag; the game's setter also reports the team change to its scoreboard.
     */
    public void setAllowFriendlyFire(boolean allow) { this.allowFriendlyFire = allow; }
}
