// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.projectile.ThrowableProjectile: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1F, shooter.getZ(), level);
        setOwner(shooter);
    }

    protected double getDefaultGravity() { return 0.03; }

    /** One step: hit what the move reaches, then move by the velocity, slow down (drag) and fall (gravity). */
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult hit = findHitOnMove(from, to);
        if (hit != null) onHit(hit);
        // Unlike Minecraft's tick, this one stops moving a projectile once its hit removed it, and
        // it never turns the projectile to face its motion or makes bubbles in water.
        if (isRemoved()) return;
        float inertia = isInWater() ? 0.8F : 0.99F;
        Vec3 next = motion.scale(inertia);
        if (!isNoGravity()) next = next.add(0.0, -getDefaultGravity(), 0.0);
        setDeltaMovement(next);
        setPos(to);
    }
}
