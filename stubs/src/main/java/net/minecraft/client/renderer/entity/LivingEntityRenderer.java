// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.entity.LivingEntityRenderer: only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    public List<RenderLayer<T, M>> getLayers() { return Collections.unmodifiableList(layers); }

    @Override public M getModel() { return model; }

    /** Applies the renderer's own scaling to the pose. */
    protected void scale(T entity, PoseStack poseStack, float partialTick) { }

    /** Runs the pose steps (scale, model animation, layers) without drawing anything. */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        model.riding = entity.isPassenger();
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(entity, poseStack, partialTick);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        float ageInTicks = entity.tickCount + partialTick;
        // Limb swing, head yaw and pitch go in as zero, and body rotation, young and attack state
        // are left unset, where Minecraft's renderer derives them all from the entity.
        model.prepareMobModel(entity, 0.0F, 0.0F, partialTick);
        model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTick, ageInTicks, 0.0F, 0.0F);
        }
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
