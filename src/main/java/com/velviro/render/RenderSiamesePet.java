/*
 * Renders the siamese pet on the vanilla ocelot model with a 0.4 shadow and a fixed texture, drawn
 * smaller in one state.
 */
package com.velviro.render;

import com.velviro.entities.EntitySiamesePet;

import net.minecraft.client.model.ModelOcelot;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderSiamesePet extends RenderLiving<EntitySiamesePet> {
	private static final ResourceLocation petTextures = new ResourceLocation("velviro:textures/entity/siamese_pet.png");
	public RenderSiamesePet(RenderManager renderManager) {
		super(renderManager, new ModelOcelot(), 0.4F);
	}

	protected ResourceLocation func_110775_a(EntitySiamesePet entity){
		return petTextures;
	}

	/**
	 * After the base pre-render step, scales to 0.8 on every axis when entity.func_70909_n() is
	 * true; otherwise size stays unchanged.
	 */
	protected void func_77041_b(EntitySiamesePet entity, float partialTickTime){
		super.func_77041_b(entity, partialTickTime);

		if (entity.func_70909_n())
		{
			GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F);
		}
	}

}
