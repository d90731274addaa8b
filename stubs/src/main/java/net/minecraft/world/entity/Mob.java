// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.Mob: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public abstract class Mob extends LivingEntity {
    protected PathNavigation navigation;
    private boolean canPickUpLoot;
    private boolean aggressive;
    private boolean persistenceRequired;
    public int ambientSoundTime;
    @Nullable private LivingEntity target;
    @Nullable private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = createNavigation(level);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    /**
     * Vanilla builds a GroundPathNavigation here, but this stub's PathNavigation finds no paths:
     * isDone is always true and stop does nothing.
     */
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this); }

    public PathNavigation getNavigation() { return navigation; }

    public boolean canPickUpLoot() { return canPickUpLoot; }
    public void setCanPickUpLoot(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }

    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    // Leashable's members in 1.21.1: a leash holder and nothing that pulls.
    public boolean canHaveALeashAttachedToIt() { return leashHolder == null; }
    /**
     * The broadcast flag is ignored and the holder is only stored, whereas vanilla also sends a
     * link packet to clients when asked to broadcast.
     */
    public void setLeashedTo(Entity holder, boolean broadcast) { this.leashHolder = holder; }
    @Nullable public Entity getLeashHolder() { return leashHolder; }

    @Nullable
    protected SoundEvent getAmbientSound() { return null; }

    public int getAmbientSoundInterval() { return 80; }

    protected float getSoundVolume() { return 1.0F; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playAmbientSound() {
        SoundEvent sound = getAmbientSound();
        if (sound != null && !isSilent()) {
            level().playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), getSoundVolume(), getVoicePitch());
        }
    }

    /** As in vanilla: the chance of an ambient sound grows each tick until one plays. */
    @Override
    public void baseTick() {
        super.baseTick();
        if (!level().isClientSide && isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            playAmbientSound();
        }
    }
}
