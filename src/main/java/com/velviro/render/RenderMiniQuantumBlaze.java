/*
 * Renders the mini blaze entity with MiniQuantumBlazeModel, a 0.5 shadow and one fixed texture.
 */
package com.velviro.render;

import com.velviro.entities.EntityMiniQuantumBlaze;
import com.velviro.models.MiniQuantumBlazeModel;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderMiniQuantumBlaze extends RenderLiving {

	private static final ResourceLocation blazeTextures = new ResourceLocation("velviro:textures/entity/q_blaze2.png");

	public RenderMiniQuantumBlaze(RenderManager renderManager) {
		super(renderManager, new MiniQuantumBlazeModel(), 0.5f);
	}

	protected ResourceLocation getEntityTexture(EntityMiniQuantumBlaze entity) {
		return blazeTextures;
	}

	/**
	 * The raw RenderLiving type hands over a plain Entity, so it is cast here; any other entity
	 * type throws ClassCastException.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return getEntityTexture((EntityMiniQuantumBlaze) entity);
	}

}
