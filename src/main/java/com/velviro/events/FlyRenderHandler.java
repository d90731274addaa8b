/*
 * Tilts a player's model while it renders, when one of inventory slots 0 to 8 holds
 * VelviRo.petCloud with func_77952_i below 3, field_75100_b is set, and VelviRo.excludeCloud is
 * false. The Pre handler pushes a matrix, pitches the body by the player's pitch, and turns it
 * toward the horizontal motion. The Post handler repeats the same checks and pops that matrix.
 */
package com.velviro.events;

import com.velviro.VelviRo;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

public class FlyRenderHandler {

	@SubscribeEvent
	public void doRender(RenderPlayerEvent.Pre event) {
		PreRotateCorpse(event.getEntity());
	}

	public void PreRotateCorpse(Entity entity) {

		if (entity instanceof EntityPlayer && entity != null) {

			EntityPlayer entityplayer = (EntityPlayer) entity;

			// All nine slots 0 to 8 are checked, so each slot that matches pushes and rotates once
			// more.
			for (int i = 0; i <= 8; i++) {
				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);

				if (itemchk != ItemStack.field_190927_a) {

					if (VelviRo.excludeCloud) { // stop render
					}

					else {

						if (itemchk.func_77973_b() == VelviRo.petCloud && itemchk.func_77952_i() < 3
								&& entityplayer.field_71075_bZ.field_75100_b) {
							float PITCH_MULTYPLIER = 1.0F;
							float roll;

							// This push is popped only in PostRotateCorpse, which repeats these
							// checks so each push meets one pop.
							GL11.glPushMatrix();
							GlStateManager.func_179109_b(0.0F, entityplayer.field_70131_O + 0.10F, 0.0F);
							GlStateManager.func_179114_b(270F, 0.0F, 0.0F, 0.0F);

							float f10 = (float) 255;
							roll = f10 * f10;
							roll /= 100.0F;
							// 255 squared over 100 is 650.25, which clamps to 1.0, so roll ends as
							// -90 minus field_70125_A.
							roll = MathHelper.func_76131_a(roll, 0.0F, 1.0F);
							roll *= -90F - entityplayer.field_70125_A;

							GlStateManager.func_179114_b(roll * PITCH_MULTYPLIER, 1.0F, 0.0F, 0.0F);

							Vec3d vec3d = entityplayer.func_70676_i(1.0F);
							double d0 = entityplayer.field_70159_w * entityplayer.field_70159_w
									+ entityplayer.field_70179_y * entityplayer.field_70179_y;
							double d1 = vec3d.field_72450_a * vec3d.field_72450_a
									+ vec3d.field_72449_c * vec3d.field_72449_c;

							// If either horizontal vector has zero length, the step below would
							// divide by zero, so the turn is skipped.
							if (d0 > 0.0D && d1 > 0.0D) {
								double d2 = (entityplayer.field_70159_w * vec3d.field_72450_a
										+ entityplayer.field_70179_y * vec3d.field_72449_c)
										/ (Math.sqrt(d0) * Math.sqrt(d1));
								double d3 = entityplayer.field_70159_w * vec3d.field_72449_c
										- entityplayer.field_70179_y * vec3d.field_72450_a;
								// If motion is along x (1, 0) and the look is along z (0, 1), d2
								// is 0 and d3 is 1, giving acos 90 degrees with a positive sign.
								GlStateManager.func_179114_b(
										(float) (Math.signum(d3) * Math.acos(d2)) * 180.0F / (float) Math.PI, 0.0F,
										1.0F, 0.0F);
							}
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void doRender(RenderPlayerEvent.Post event) {
		PostRotateCorpse(event.getEntity());
	}

	public void PostRotateCorpse(Entity entity) {

		if (entity instanceof EntityPlayer && entity != null) {

			EntityPlayer entityplayer = (EntityPlayer) entity;

			// The loop and conditions match PreRotateCorpse exactly, so pops match pushes.
			for (int i = 0; i <= 8; i++) {
				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);

				if (itemchk != ItemStack.field_190927_a) {

					if (VelviRo.excludeCloud) { // stop render
					}

					else {

						if (itemchk.func_77973_b() == VelviRo.petCloud && itemchk.func_77952_i() < 3
								&& entityplayer.field_71075_bZ.field_75100_b) {
							float roll;

							GlStateManager.func_179109_b(0.0F, entityplayer.field_70131_O + 0.10F, 0.0F);
							GlStateManager.func_179114_b(roll = 0.0F, 0.0F, 0.0F, 0.0F);
							GL11.glPopMatrix();
						}
					}
				}
			}
		}
	}
}
