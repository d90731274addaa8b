/*
 * Renders a living entity with its own model, a fixed texture and a 0.5 shadow, adding a layer
 * that draws head-slot items on the model's villagerHead part and shrinking the entity a little
 * before each draw.
 */
package com.velviro.render;

import com.velviro.entities.EntitySteveBallmer;
import com.velviro.models.ModelSteveBallmer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderSteveBallmer extends RenderLiving<EntitySteveBallmer> {

	private static final ResourceLocation msCEOTextures = new ResourceLocation("velviro:textures/entity/sb.png");

	public RenderSteveBallmer(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelSteveBallmer(0.0F), 0.5F);

		this.func_177094_a(new LayerCustomHead(this.func_177087_b().villagerHead));
	}

	/**
	 * The narrowed return type gives the constructor access to villagerHead.
	 */
	public ModelSteveBallmer func_177087_b()
	{
		return (ModelSteveBallmer)super.func_177087_b();
	}

	protected ResourceLocation func_110775_a(EntitySteveBallmer entity)
	{
		return this.msCEOTextures;
	}

	/**
	 * Called before each draw: scales uniformly to 0.9375 (15/16 of model size) and sets the
	 * shadow size to 0.5.
	 */
	protected void func_77041_b(EntitySteveBallmer entity, float partialTicks)
	{
		float f1 = 0.9375F;
		this.field_76989_e = 0.5F;

		GlStateManager.func_179152_a(f1, f1, f1);
	}
}
