// Stand-in for Minecraft 1.21.1's net.minecraft.world.damagesource.DamageSources: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import javax.annotation.Nullable;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null, null);
    private final DamageSource fall = new DamageSource("fall", null, null);
    private final DamageSource inFire = new DamageSource("inFire", null, null);
    private final DamageSource onFire = new DamageSource("onFire", null, null);
    private final DamageSource lava = new DamageSource("lava", null, null);
    private final DamageSource magic = new DamageSource("magic", null, null);
    private final DamageSource drown = new DamageSource("drown", null, null);
    private final DamageSource starve = new DamageSource("starve", null, null);
    private final DamageSource fellOutOfWorld = new DamageSource("outOfWorld", null, null);

    public DamageSource generic() { return generic; }
    public DamageSource fall() { return fall; }
    public DamageSource inFire() { return inFire; }
    public DamageSource onFire() { return onFire; }
    public DamageSource lava() { return lava; }
    public DamageSource magic() { return magic; }
    public DamageSource drown() { return drown; }
    public DamageSource starve() { return starve; }
    public DamageSource fellOutOfWorld() { return fellOutOfWorld; }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) { return new DamageSource("thrown", projectile, thrower); }
    public DamageSource fireball(Entity fireball, @Nullable Entity thrower) {
        return new DamageSource(thrower == null ? "onFire" : "fireball", fireball, thrower);
    }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
    /**
     * Always "explosion" here; vanilla picks the player-explosion type when both entities are
     * given.
     */
    public DamageSource explosion(@Nullable Entity source, @Nullable Entity cause) { return new DamageSource("explosion", source, cause); }
    public DamageSource indirectMagic(Entity source, @Nullable Entity cause) { return new DamageSource("indirectMagic", source, cause); }

    private final DamageSource inWall = new DamageSource("inWall", null, null);

    public DamageSource inWall() { return inWall; }
}
