/*
 * Draws this villager-shaped mob on the client using the vanilla villager model layer and one
 * fixed skin. It adds two layers: one for an item worn on the head and one for an item held in
 * crossed arms. Each frame the scale step picks the body scale and the shadow size from whether
 * the entity is a baby.
 */
package com.velviro.render;

import com.velviro.entities.BillGatesEntity;
import com.velviro.models.BillGatesModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BillGatesRenderer extends MobRenderer<BillGatesEntity, BillGatesModel<BillGatesEntity>> {
	private static final ResourceLocation CEO_SKIN = ResourceLocation.parse("velviro:textures/entity/bg.png");

	public BillGatesRenderer(EntityRendererProvider.Context context) {
		super(context, new BillGatesModel<>(context.bakeLayer(ModelLayers.VILLAGER)), 0.5F);
		this.addLayer(new CustomHeadLayer<>(this, context.getModelSet(), context.getItemInHandRenderer()));
		this.addLayer(new CrossedArmsItemLayer<>(this, context.getItemInHandRenderer()));
	}

	@Override
	protected void scale(BillGatesEntity entity, PoseStack poseStack, float partialTickTime) {
		// Adults draw at 0.9375 and babies at half that, 0.46875.
		float f = 0.9375F;
		if (entity.isBaby()) {
			f *= 0.5D;
			// shadowRadius is one renderer field shared by every entity this renderer draws. Both
			// branches must set it, or a baby's smaller shadow would carry over to adults drawn
			// after it.
			this.shadowRadius = 0.25F;
		}
		else {
			this.shadowRadius = 0.5F;
		}

		poseStack.scale(f, f, f);
	}

	@Override
	public ResourceLocation getTextureLocation(BillGatesEntity entity) {
		return CEO_SKIN;
	}
}
