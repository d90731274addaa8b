/*
 * Draws the anvil pet on the client with its own baked model and a single fixed texture. Each
 * frame the scale step shrinks it, then stretches it tall and narrow by the entity's squish,
 * blended across the partial tick and sized by the entity's size.
 */
package com.velviro.render;

import com.velviro.entities.AnvilPetEntity;
import com.velviro.models.AnvilPetModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AnvilPetRenderer<Type extends AnvilPetEntity> extends MobRenderer<Type, AnvilPetModel<Type>> {

	private static final ResourceLocation PET_TEXTURES = ResourceLocation.fromNamespaceAndPath("velviro", "textures/entity/anvil_pet_entity.png");

	public AnvilPetRenderer(EntityRendererProvider.Context context) {
		// The 0.5 is the shadow radius, and the model comes from the pet model's own baked layer.
		super(context, new AnvilPetModel<>(context.bakeLayer(AnvilPetModel.LAYER_LOCATION)), 0.5F);
	}

	/**
	 * Shrinks the pet to 80%, then squashes it like a slime. The squish is interpolated by partialTick
	 * between oSquish and squish and is damped by size.
	 */
	@Override
	protected void scale(AnvilPetEntity entity, PoseStack poseStackIn, float partialTick) {

		poseStackIn.scale(0.8F, 0.8F, 0.8F);
		poseStackIn.translate(0.0D, 0.001F,0);
		float size = entity.getSize();
		// Dividing by size * 0.5 + 1 weakens the squish on larger pets; with size 2 and squish 1,
		// f2 = 1 / 2 = 0.5.
		float f2 = Mth.lerp(partialTick, entity.oSquish, entity.squish) / (size * 0.5F + 1.0F);
		float f3 = 1.0F / (f2 + 1.0F);
		// With that f2, f3 = 1 / 1.5 ≈ 0.667, so x and z scale by about 1.33 and y by 3. With zero
		// squish f3 is 1 and the scale is uniform by size. All of this stacks on the 0.8 shrink
		// above.
		poseStackIn.scale(f3 * size, 1.0F / f3 * size, f3 * size);
	}

	@Override
	public ResourceLocation getTextureLocation(Type entity) {
		return PET_TEXTURES;
	}

}
