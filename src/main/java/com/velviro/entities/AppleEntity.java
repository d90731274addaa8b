/*
 * A thrown projectile drawn as an apple that deals 10 damage to a Ghast and 3 to any other entity,
 * then leaves the world on the server side. The engine's onHit dispatches entity hits to
 * onHitEntity through super.onHit, so entity hits run onHitEntity first and onHit afterwards.
 * Block hits run only onHit. soundDelay links the two, so each hit plays one slime-break sound and
 * one burst of apple particles.
 */
package com.velviro.entities;

import com.velviro.VelviRo;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class AppleEntity extends ThrowableItemProjectile {
    /**
     * Stays 0 until onHitEntity sets it to 1. onHit reads it after super.onHit, so an entity hit
     * gets its sound and particles from onHitEntity only, while a block hit gets them from onHit.
     */
    private int soundDelay = 0;

    public AppleEntity(EntityType<? extends AppleEntity> appleEntityType, Level worldIn) {
        super(appleEntityType, worldIn);
    }

    /**
     * Launched by a player, who becomes the owner that onHitEntity names as the cause in the
     * damage source.
     */
    public AppleEntity(Level world, Player player) {
        super(VelviRo.APPLE_ENTITY.get(), player, world);
    }

    /**
     * Spawned at a given position without setting an owner.
     */
    public AppleEntity(Level world, double x, double y, double z) {
        super(VelviRo.APPLE_ENTITY.get(), x, y, z, world);
    }

    @Override
    protected Item getDefaultItem() {
        return Items.APPLE;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity entity = result.getEntity();
        // Example: a Ghast loses 10 health points (five hearts); any other entity loses 3.
        int damage = entity instanceof Ghast ? 10 : 3;
        entity.hurt(damageSources().thrown(this, this.getOwner()), damage);
        // Removal happens only on the server; the client copy disappears when the server syncs the
        // removal.
        if (!level().isClientSide){
            this.remove(Entity.RemovalReason.KILLED);
        }

        if (!level().isClientSide && soundDelay < 1 && (result.getType() == HitResult.Type.BLOCK || result.getType() == HitResult.Type.ENTITY)) {
            // Pitch falls in [0.5, 1.0), because nextFloat gives [0, 1), which is halved and then
            // raised by 0.5.
            level().playSound(null, this.blockPosition(), SoundEvents.SLIME_BLOCK_BREAK, SoundSource.NEUTRAL, 0.8F, level().random.nextFloat() * 0.5F + 0.5F);
        }
        spawnParticles();
        soundDelay = 1;
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!level().isClientSide) {
            // The event is broadcast before discard so that clients receive it while the entity
            // still exists.
            level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }

        if (!level().isClientSide && soundDelay < 1 && (result.getType() == HitResult.Type.BLOCK || result.getType() == HitResult.Type.ENTITY)) {
            level().playSound(null, this.blockPosition(), SoundEvents.SLIME_BLOCK_BREAK, SoundSource.NEUTRAL, 0.8F, level().random.nextFloat() * 0.5F + 0.5F);
        }

        // Skipped after an entity hit, because onHitEntity has already spawned particles and set
        // soundDelay to 1.
        if (soundDelay < 1) spawnParticles();
    }

    /**
     * Always shows a fresh single apple stack.
     */
    public ItemStack getItem() {
        return new ItemStack(Items.APPLE);
    }

    private void spawnParticles() {
        double x = this.getX();
        double y = this.getY();
        double z = this.getZ();
        ItemParticleOption itemParticleData = new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.APPLE, 1));
        // Four particles, each with a small random velocity: sideways components from Gaussian
        // draws scaled by 0.1 and 0.11, upward speed from 0 up to 0.2.
        for(int particleNum = 0; particleNum < 4; ++particleNum) {
            level().addParticle(itemParticleData, x, y, z, random.nextGaussian() * 0.1D, random.nextDouble() * 0.2D, random.nextGaussian() * 0.11D);
        }
    }
}
