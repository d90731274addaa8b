// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.projectile.Projectile: only what the mod calls.
// Hit search: the first pickable entity whose box (grown by 0.3) the move segment enters, or the first solid block.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.ownerUUID = owner == null ? null : owner.getUUID();
        this.cachedOwner = owner;
    }

    @Nullable
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null) {
            for (Entity e : level().getEntities((Entity) null, new AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7), e -> ownerUUID.equals(e.getUUID()))) {
                cachedOwner = e;
                return e;
            }
            Entity player = level().getPlayerByUUID(ownerUUID);
            if (player != null) cachedOwner = player;
            return player;
        }
        return null;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add(spread * (random.nextDouble() - random.nextDouble()), spread * (random.nextDouble() - random.nextDouble()),
                        spread * (random.nextDouble() - random.nextDouble()))
                .scale(velocity);
        setDeltaMovement(motion);
        double horizontal = motion.horizontalDistance();
        setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
        setXRot((float) Math.toDegrees(Math.atan2(motion.y, horizontal)));
        yRotO = getYRot();
        xRotO = getXRot();
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double toRad = Math.PI / 180.0;
        double x = -Math.sin(yRot * toRad) * Math.cos(xRot * toRad);
        double y = -Math.sin((xRot + roll) * toRad);
        double z = Math.cos(yRot * toRad) * Math.cos(xRot * toRad);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getKnownMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    @Override
    public void tick() {
        // Vanilla emits a projectile-shoot game event on the first tick; none here.
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.tick();
    }

    private boolean checkLeftOwner() {
        Entity owner = getOwner();
        // Vanilla also waits for entities riding with the owner to clear; here only the owner's
        // box counts.
        return owner == null || !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0));
    }

    protected boolean canHitEntity(Entity target) {
        if (!target.canBeHitByProjectile() || target == this) return false;
        Entity owner = getOwner();
        return owner == null || leftOwner || !owner.getRootVehicle().equals(target.getRootVehicle()) && target != owner;
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) result);
        else if (result.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) result);
    }

    protected void onHitEntity(EntityHitResult result) { }

    /**
     * Vanilla passes the hit to the block state's onProjectileHit; this body does nothing.
     */
    protected void onHitBlock(BlockHitResult result) { }

    /** The nearest entity or solid block the segment from..to reaches, or null when it reaches nothing. */
    @Nullable
    protected HitResult findHitOnMove(Vec3 from, Vec3 to) {
        BlockHitResult blockHit = findBlockHit(from, to);
        Vec3 end = blockHit != null ? blockHit.getLocation() : to;
        EntityHitResult entityHit = null;
        double best = Double.MAX_VALUE;
        AABB swept = getBoundingBox().expandTowards(end.subtract(from)).inflate(1.0);
        for (Entity e : level().getEntities(this, swept, this::canHitEntity)) {
            Optional<Vec3> point = e.getBoundingBox().inflate(0.3).clip(from, end);
            if (point.isPresent()) {
                double d = from.distanceToSqr(point.get());
                if (d < best) {
                    best = d;
                    entityHit = new EntityHitResult(e, point.get());
                }
            }
        }
        return entityHit != null ? entityHit : blockHit;
    }

    @Nullable
    private BlockHitResult findBlockHit(Vec3 from, Vec3 to) {
        Vec3 delta = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(delta.length() / 0.1));
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            // Vanilla clips exact collision shapes; here points every 0.1 along the move test
            // their whole block, so the hit lies on a sample, not the surface.
            if (level().getBlockState(pos).blocksMotion()) {
                return new BlockHitResult(p, facingAgainst(delta), pos, i == 0);
            }
        }
        return null;
    }

    private static Direction facingAgainst(Vec3 motion) {
        double ax = Math.abs(motion.x), ay = Math.abs(motion.y), az = Math.abs(motion.z);
        // Vanilla reports the face actually entered; here it opposes the motion's largest axis,
        // e.g. motion (0.2, -1, 0.3) gives UP.
        if (ay >= ax && ay >= az) return motion.y > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return motion.x > 0 ? Direction.WEST : Direction.EAST;
        return motion.z > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
