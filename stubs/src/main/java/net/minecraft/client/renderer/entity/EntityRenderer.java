// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.entity.EntityRenderer: only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;
    protected float shadowStrength = 1.0F;

    /**
     * The context is ignored in this stub, while Minecraft's renderer keeps the dispatcher and
     * font from it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) { }

    public abstract ResourceLocation getTextureLocation(T entity);

    /** Nothing draws in the stand-in. */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) { }

    public float getShadowRadius() { return shadowRadius; }
}
