// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.projectile.AbstractHurtingProjectile: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double accelerationPower = 0.1;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Vec3 movement, Level level) {
        this(type, level);
        moveTo(x, y, z, getYRot(), getXRot());
        assignDirectionalMovement(movement, accelerationPower);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
        this(type, owner.getX(), owner.getY(), owner.getZ(), movement, level);
        setOwner(owner);
        setYRot(owner.getYRot());
        setXRot(owner.getXRot());
    }

    private void assignDirectionalMovement(Vec3 movement, double power) {
        setDeltaMovement(movement.normalize().scale(power));
    }

    protected float getInertia() { return 0.95F; }

    @Override
    public boolean isPickable() { return true; }

    /** One step: move to what the move reaches (or by the velocity), hit it, then speed up along the heading. */
    @Override
    public void tick() {
        Entity owner = getOwner();
        if (!level().isClientSide && owner != null && owner.isRemoved()) {
            discard();
            return;
        }
        super.tick();
        Vec3 from = position();
        HitResult hit = findHitOnMove(from, from.add(getDeltaMovement()));
        // Vanilla moves by the full velocity even on a hit; here the projectile stops at the hit
        // point before onHit.
        setPos(hit != null ? hit.getLocation() : from.add(getDeltaMovement()));
        if (hit != null && isAlive()) onHit(hit);
        if (isRemoved()) return;
        Vec3 motion = getDeltaMovement();
        // Vanilla also spawns bubbles in water and keeps projectiles that should burn alight each
        // step; neither happens here.
        float inertia = isInWater() ? 0.8F : getInertia();
        setDeltaMovement(motion.add(motion.normalize().scale(accelerationPower)).scale(inertia));
    }
}
