// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.npc.WanderingTrader: only what the mod calls.
// No vanilla trade tables: updateTrades adds nothing.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WanderingTrader extends AbstractVillager {
    private int despawnDelay;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
    }

    @Override
    protected void updateTrades() { }

    public void setDespawnDelay(int delay) { this.despawnDelay = delay; }

    public int getDespawnDelay() { return despawnDelay; }

    /** Counts down and leaves when the delay runs out (0 means it stays), as in vanilla. */
    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide && despawnDelay > 0 && !isTrading() && --despawnDelay == 0) discard();
    }
}
