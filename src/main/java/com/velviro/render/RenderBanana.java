/*
 * Draws the banana entity with its own model and texture, spinning it about the z axis by the
 * client world's time rather than its motion. doRender casts to EntityBanana and hands off to the
 * typed method, which sets GL state, binds the texture, draws the model and restores state.
 */
package com.velviro.render;

import com.velviro.entities.EntityBanana;
import com.velviro.models.ModelBanana;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class RenderBanana extends Render
{
	private static final ResourceLocation nanoTextures = new ResourceLocation("velviro:textures/entity/nana.png");
	protected final Item item;
	private final RenderItem itemRenderer;


	private final ModelBanana bananaModel = new ModelBanana();


	public RenderBanana(RenderManager renderManager, Item item, RenderItem itemRenderer)
	{
		super(renderManager);
		this.item = item;
		this.itemRenderer = itemRenderer;
	}

	/**
	 * Wraps the yaw change into [-180, 180) before interpolating, so the short way round is used:
	 * previous 170 and current -170 give -340, wrapped to 20, and partialTicks 0.5 gives 180.
	 */
	private float getRenderYaw( float prevYawOffset , float yawOffset , float partialTicks  )
	{
		float f3 = yawOffset - prevYawOffset;

		for ( ; f3 < -180.0F; f3 += 360.0F)
		{
			;
		}

		for ( ; f3 >= 180.0F; f3 -= 360.0F)
		{
			;
		}

		return prevYawOffset + partialTicks * f3;
	}

	public void func_82399_a(EntityBanana entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);

		// With partialTicks 0 this is just the previous yaw; the pitch below is likewise the
		// previous pitch.
		float renderYaw = this.getRenderYaw(entity.field_70126_B, entity.field_70177_z, 0.0F);
		float renderPitch = entity.field_70127_C + ((entity.field_70125_A - entity.field_70127_C) * 0.0F);

		GL11.glTranslatef((float) x, (float) y, (float) z);
		float scale = 0.0625F;
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);

		// Negating x and y turns the model over, the same flip vanilla entity renderers apply
		// before drawing.
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		GL11.glEnable(GL11.GL_ALPHA_TEST);

		float time = 0;

		// spin the banana with the world time
		time = Minecraft.func_71410_x().field_71441_e.func_72820_D();

		float mult = 90;

		// At 90 degrees per unit of world time it turns fully every 4 ticks; GL normalises the
		// axis, so this is a plain z rotation, reversed by the minus sign.
		GL11.glRotatef(time * mult * -1.0F, 0.0F, 0.0F, 0.5F) ;

		this.func_180548_c(entity);

		bananaModel.func_78088_a(entity, 0.0F, 0.0F, 0.0F, renderYaw, renderPitch, scale);

		GL11.glBlendFunc ( GL11.GL_SRC_ALPHA , GL11.GL_ONE_MINUS_SRC_ALPHA ) ;
		GL11.glDisable( GL11.GL_BLEND ) ;
		GL11.glMatrixMode ( GL11.GL_TEXTURE ) ;
		GL11.glMatrixMode ( GL11.GL_MODELVIEW ) ;

		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glEnable(GL11.GL_CULL_FACE);

		// Popping restores only the matrix; culling, blending and normal rescaling are put back
		// above, and the alpha test and lighting stay on as entity rendering keeps them.
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return this.func_110809_a((EntityBanana)entity);
	}

	protected ResourceLocation func_110809_a(EntityBanana entity) {
		return this.nanoTextures;
	}


	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		this.func_82399_a((EntityBanana) entity, x, y, z, entityYaw, partialTicks);
	}

}
