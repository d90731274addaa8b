// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.ai.navigation.PathNavigation: only what the mod calls.
// No path finding: it only keeps the flags mobs set on it.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    protected final Mob mob;
    private boolean canFloat;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public void setCanFloat(boolean canFloat) { this.canFloat = canFloat; }

    public boolean canFloat() { return canFloat; }

    public boolean isDone() { return true; }

    public void stop() { }
}
