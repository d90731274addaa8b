/*
 * Client-only renderer that draws its entity with its own model, a fixed texture, a custom-head
 * layer attached to the model's villagerHead part, and a 0.5 shadow. Before each draw it scales
 * the model to 0.9375 on every axis.
 */
package com.velviro;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderBillGates extends RenderLiving<EntityBillGates>
{
	/**
	 * One texture is shared by every instance of this entity.
	 */
	private static final ResourceLocation msCEOTextures = new ResourceLocation("velviro:textures/entity/bg.png");
	
	public RenderBillGates(RenderManager renderManagerIn)
	{
		super(renderManagerIn, new ModelBillGates(0.0F), 0.5F);
		// The head layer is tied to the model's villagerHead part, so a worn head item follows
		// that part's position.
		this.func_177094_a(new LayerCustomHead(this.func_177087_b().villagerHead));
	}

    /**
     * Returns the ModelBillGates instance.
     */
    public ModelBillGates func_177087_b()
    {
        // The cast holds because the constructor passes this model type to the superclass.
        return (ModelBillGates)super.func_177087_b();
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation func_110775_a(EntityBillGates entity)
    {
        return msCEOTextures;
    }
    /**
     * Scales the model and sets the shadow size before the model is rendered.
     */
    protected void func_77041_b(EntityBillGates entity, float partialTicks)
    {
        // Shrinks the model to 15/16 of its size on all three axes.
        float scale = 0.9375F;
        // Shadow size is reset to 0.5 on every draw, matching the constructor's value.
        this.field_76989_e = 0.5F;
        GlStateManager.func_179152_a(scale, scale, scale);
    }
}
