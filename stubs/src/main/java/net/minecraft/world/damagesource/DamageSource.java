// Stand-in for Minecraft 1.21.1's net.minecraft.world.damagesource.DamageSource: only what the mod calls.
// The damage type is kept as its message id ("thrown", "fireball", ...) instead of a registry holder.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;

public class DamageSource {
    private final String msgId;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;
    @Nullable private final Vec3 damageSourcePosition;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(msgId, directEntity, causingEntity, null);
    }

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }

    public String getMsgId() { return msgId; }

    /** The entity responsible (the shooter of a projectile). */
    @Nullable public Entity getEntity() { return causingEntity; }

    /** The entity that touched the victim (the projectile itself). */
    @Nullable public Entity getDirectEntity() { return directEntity; }

    public boolean isDirect() { return causingEntity == directEntity; }

    @Nullable
    public Vec3 getSourcePosition() {
        if (damageSourcePosition != null) return damageSourcePosition;
        return directEntity != null ? directEntity.position() : null;
    }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
