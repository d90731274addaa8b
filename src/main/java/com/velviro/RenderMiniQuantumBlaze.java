/*
 * Client-only renderer for mini quantum blazes that uses its own model, a 0.5 shadow and a single
 * fixed texture.
 */
package com.velviro;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderMiniQuantumBlaze extends RenderLiving
{
	/**
	 * One texture is shared by every rendered instance.
	 */
	private static final ResourceLocation blazeTextures = new ResourceLocation("velviro:textures/entity/q_blaze2.png");
	
	public RenderMiniQuantumBlaze(RenderManager renderManagerIn)
	{
		super(renderManagerIn, new MiniQuantumBlazeModel(), 0.5F);
	}
	
    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation getEntityTexture(EntityMiniQuantumBlaze entity)
    {
        return blazeTextures;
    }

    /**
     * Superclass entry point for the texture. It casts to EntityMiniQuantumBlaze, so the renderer
     * must only be registered for that entity type.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return getEntityTexture((EntityMiniQuantumBlaze) entity);
    }

}
