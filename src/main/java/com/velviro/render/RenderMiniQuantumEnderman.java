/*
 * Renders the mini enderman with its model and an eyes layer, passing the screaming state to the
 * model and jittering the drawn position while it screams.
 */
package com.velviro.render;

import com.velviro.entities.EntityMiniQuantumEnderman;
import com.velviro.models.MiniQuantumEndermanModel;

import java.util.Random;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderMiniQuantumEnderman extends RenderLiving<EntityMiniQuantumEnderman> {

	private ResourceLocation endermanTextures = new ResourceLocation("velviro:textures/entity/enderman/mq_enderman.png");
	private MiniQuantumEndermanModel endermanModel;
	private Random rnd = new Random();

	public RenderMiniQuantumEnderman(RenderManager renderManagerIn) {
		super(renderManagerIn, new MiniQuantumEndermanModel(0.0F), 0.5F);
		// Keeps the model typed so isAttacking can be set each frame without a cast.
		this.endermanModel  = ((MiniQuantumEndermanModel)super.field_77045_g);
		this.func_177094_a(new LayerMiniEndermanEyes<>(this));
	}
	@Override
	public void func_76986_a(EntityMiniQuantumEnderman entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Set every frame before drawing, since the one model is shared by all entities this
		// renderer draws.
		this.endermanModel.isAttacking = entity.isScreaming();

		// jitter the position while screaming
		if (entity.isScreaming())
		{
			// Gaussian offset with standard deviation 0.02 blocks on x and z only; a draw of 1.5
			// shifts it 0.03 blocks, and only where it is drawn moves.
			double spread = 0.02D;
			x += this.rnd.nextGaussian() * spread;
			z += this.rnd.nextGaussian() * spread;
		}

		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}


	@Override
	protected ResourceLocation func_110775_a(EntityMiniQuantumEnderman entity) {
		return this.endermanTextures;
	}
}
