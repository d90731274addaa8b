/*
 * Client-only renderer that draws EntitySteveBallmer with a ModelSteveBallmer, one fixed texture
 * and a custom-head layer tied to the model's villagerHead part, and scales the model down before
 * each draw.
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
public class RenderSteveBallmer extends RenderLiving<EntitySteveBallmer>
{
    private static final ResourceLocation msCEOTextures = new ResourceLocation("velviro:textures/entity/sb.png");

    public RenderSteveBallmer(RenderManager renderManagerIn)
    {
        super(renderManagerIn, new ModelSteveBallmer(0.0F), 0.5F);
        // The layer is added after super(...) so that func_177087_b already returns the model
        // passed in, whose villagerHead part the layer is built on.
        this.func_177094_a(new LayerCustomHead(this.func_177087_b().villagerHead));
    }

    public ModelSteveBallmer func_177087_b()
    {
        return (ModelSteveBallmer)super.func_177087_b();
    }

    protected ResourceLocation func_110775_a(EntitySteveBallmer entity)
    {
        return msCEOTextures;
    }

    protected void func_77041_b(EntitySteveBallmer p_77041_1_, float p_77041_2_)
    {
        // Scaling by 0.9375 on every axis draws the model at 15/16 size, so a model 2 blocks tall
        // ends up 1.875 blocks tall.
        float f1 = 0.9375F;
        this.field_76989_e = 0.5F;
        GlStateManager.func_179152_a(f1, f1, f1);
    }
}
