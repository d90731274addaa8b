// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.monster.Slime: only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob implements Enemy {
    public float targetSquish;
    public float squish;
    public float oSquish;
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    public int getSize() { return size; }

    /** Size 1..127; max health is size squared, as in vanilla. */
    public void setSize(int size, boolean resetHealth) {
        this.size = Math.max(1, Math.min(size, 127));
        // Vanilla setSize also scales speed, attack damage, hitbox and experience; here only max
        // health follows size.
        var maxHealth = getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) maxHealth.setBaseValue(this.size * this.size);
        if (resetHealth) setHealth(getMaxHealth());
    }

    @Override
    public void tick() {
        squish += (targetSquish - squish) * 0.5F;
        oSquish = squish;
        super.tick();
        targetSquish *= 0.6F;
    }
}
