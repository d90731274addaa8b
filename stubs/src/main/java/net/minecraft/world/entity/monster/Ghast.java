// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.monster.Ghast: only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Ghast extends FlyingMob implements Enemy {
    private int explosionPower = 1;

    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.FOLLOW_RANGE, 100.0);
    }

    public int getExplosionPower() { return explosionPower; }

    @Override
    public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
