/*
 * Renders a tintable item on the client in four views: held in first person, held by an entity in
 * third person, dropped in the world, and in an inventory slot. Every path reads petRed, petGreen
 * and petBlue integer percentages from the stack's NBT tag and defaults each missing one to 50. It
 * divides them by 100 and sets the result as the GL color before drawing the icon. The held and
 * dropped paths push the matrix, translate and scale by the constructor's scale, and draw with
 * ItemRenderer.func_78439_a. The inventory path draws a flat icon with blending enabled instead.
 */
package com.velviro;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(value=Side.CLIENT)
public class RenderCustomPet implements IItemRenderer
{
        /**
         * Base size factor, set once in the constructor; the held and dropped paths translate and
         * scale by it, while the inventory path never reads it.
         */
        private final float scale;

        public RenderCustomPet(float scaleMultiplier)
        {
                scale = scaleMultiplier;
        }

        /**
         * Only these four types reach renderItem; for any other type this returns false and the
         * item is drawn without this renderer.
         */
        @Override
        public boolean handleRenderType(ItemStack item, ItemRenderType type)
        {
                return (type == ItemRenderType.EQUIPPED ||
                                                type == ItemRenderType.EQUIPPED_FIRST_PERSON ||
                                                type == ItemRenderType.INVENTORY || type == ItemRenderType.ENTITY);
        }

        /**
         * Returning false for every type and helper means no Forge helper transforms are applied
         * first, so the translations and scales below alone place the icon.
         */
        @Override
        public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
        {
                return false;
        }

        /**
         * Both held cases cast the second data element to EntityLivingBase as the holder, and the
         * default case draws nothing.
         */
        @Override
        public void renderItem(ItemRenderType type, ItemStack item, Object... data)
        {
        		
                switch (type)
                {
                	// The boolean selects the first-person offset inside renderEquippedItem.
                	case EQUIPPED_FIRST_PERSON:{renderEquippedItem(item, (EntityLivingBase)data[1], true); break;}
                	case EQUIPPED:{renderEquippedItem(item, (EntityLivingBase)data[1], false); break;}
	                case ENTITY:
	                {
		                GL11.glPushMatrix();
		                // With scale 1 the dropped icon is shifted by (0.55, -0.1, 0.05) before
		                // scaling, then turned 180 degrees about the Y axis.
		                float itemScale = scale;
		                GL11.glTranslatef(itemScale-0.45f, -0.1F*scale, 0.05F*scale);
		                GL11.glScalef(itemScale, itemScale, itemScale);
		                GL11.glRotatef(-180F, 0, 1, 0);
		                IIcon icon = item.func_77954_c();
		                Tessellator tessellator = Tessellator.field_78398_a;
		                
		                // The petRed, petGreen and petBlue checks below call methods on
		                // field_77990_d directly, so a null there is handled first by passing an
		                // empty NBTTagCompound to func_77982_d.
		                if (item.field_77990_d == null)
		               	{
		               		item.func_77982_d(new NBTTagCompound());
		               	}
		                
		                // 50 stands for any channel whose key is missing, so an untagged item is
		                // drawn at half brightness in all three channels.
		                int redPercent = 50;
		                int greenPercent = 50;
		                int bluePercent = 50;
		                
		                if (item.field_77990_d.func_74764_b("petRed"))
                    	{
		                	redPercent = item.func_77978_p().func_74762_e("petRed");
                    	}
		                if (item.field_77990_d.func_74764_b("petGreen"))
                    	{
		                	greenPercent = item.func_77978_p().func_74762_e("petGreen");
                    	}
		                if (item.field_77990_d.func_74764_b("petBlue"))
                    	{
		                	bluePercent = item.func_77978_p().func_74762_e("petBlue");
                    	}
		                
		                // The cast comes before the division so that 75 does not truncate to 0.
		                // For example, petRed 75, no petGreen key and petBlue 20 give factors
		                // 0.75, 0.5 and 0.2.
		                float red = (float)redPercent / 100;
		                float green = (float)greenPercent / 100;
		                float blue = (float)bluePercent / 100;
		                
		                // With the usual modulating texture mode, each channel of the icon is
		                // multiplied by its factor.
		                GL11.glColor3f(red, green, blue);
                        // The icon's four coordinate values are passed in this order, followed by
                        // the same 255, 255 and 0.0625 arguments as the held path.
                        ItemRenderer.func_78439_a(tessellator, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(), 
		                		255, 255, 0.0625F);
		                GL11.glPopMatrix();
	                break;
	                }
	                case INVENTORY:
	                {
	                	// Unlike the other paths, the inventory icon is neither translated nor
	                	// scaled, so the scale field has no effect here.
	                	GL11.glPushMatrix();
	                    
	                	IIcon icon = item.func_77954_c();
	                	
	                	// Same tag lookups and 50 defaults as the dropped path; a change to the
	                	// color rules has to be made in all three copies.
	                	int redPercent = 50;
		                int greenPercent = 50;
		                int bluePercent = 50;
		                
		                if (item.field_77990_d == null)
		               	{
		               		item.func_77982_d(new NBTTagCompound());
		               	}
		                
		                if (item.field_77990_d.func_74764_b("petRed"))
                    	{
		                	redPercent = item.func_77978_p().func_74762_e("petRed");
                    	}
		                if (item.field_77990_d.func_74764_b("petGreen"))
                    	{
		                	greenPercent = item.func_77978_p().func_74762_e("petGreen");
                    	}
		                if (item.field_77990_d.func_74764_b("petBlue"))
                    	{
		                	bluePercent = item.func_77978_p().func_74762_e("petBlue");
                    	}
		                
		                float red = (float)redPercent / 100;
		                float green = (float)greenPercent / 100;
		                float blue = (float)bluePercent / 100;
		                
		                
		                GL11.glColor3f(red, green, blue);
		                
		                // Alpha test and blending so the tinted icon keeps its transparency
		            	GL11.glAlphaFunc(GL11.GL_GEQUAL, 0.1F);
                        GL11.glEnable(GL11.GL_BLEND);
                        OpenGlHelper.func_148821_a(770, 771, 1, 0);
		                
		                RenderItem.getInstance().func_94149_a(0, 0, icon, 16, 16);
	                    // glPopMatrix restores only the matrix and not the blend enable, so
	                    // blending is switched off separately right after.
	                    GL11.glPopMatrix();
	                    GL11.glDisable(GL11.GL_BLEND);
	                	
	                break;
	                }
	                default:break;
	        }
        }
 
        /**
         * First person and third person differ only in the initial translation; both then scale,
         * tint and draw the same way.
         */
        private void renderEquippedItem(ItemStack item, EntityLivingBase holder, boolean inhand)
        {
                GL11.glPushMatrix();
               
                float itemScale = scale;
                // The first-person offset is fixed times scale. In third person the x offset is 1
                // minus scale, so scale 1 gives (0, -0.125, 0.05) and scale 0.5 gives (0.5,
                // -0.0625, 0.025).
                if (inhand)
                {
                        GL11.glTranslatef(-0.35F*scale, -0.125F*scale, 0F);
                }
                else
                {
                        GL11.glTranslatef(1F-itemScale, -0.125F*scale, 0.05F*scale);                                
                }
               
                // Scaling after the translation keeps the offset in unscaled units while the icon
                // itself is drawn at the scale.
                GL11.glScalef(itemScale, itemScale, itemScale);

                IIcon icon = item.func_77954_c();
                Tessellator tessellator = Tessellator.field_78398_a;
                
                // Same null handling, 50 defaults and percent-to-factor steps as in renderItem.
                if (item.field_77990_d == null)
               	{
               		item.func_77982_d(new NBTTagCompound());
               	}
                
                int redPercent = 50;
                int greenPercent = 50;
                int bluePercent = 50;
                
                if (item.field_77990_d.func_74764_b("petRed"))
            	{
                	redPercent = item.func_77978_p().func_74762_e("petRed");
            	}
                if (item.field_77990_d.func_74764_b("petGreen"))
            	{
                	greenPercent = item.func_77978_p().func_74762_e("petGreen");
            	}
                if (item.field_77990_d.func_74764_b("petBlue"))
            	{
                	bluePercent = item.func_77978_p().func_74762_e("petBlue");
            	}
                
                float red = (float)redPercent / 100;
                float green = (float)greenPercent / 100;
                float blue = (float)bluePercent / 100;
                
                GL11.glColor3f(red, green, blue);                

                ItemRenderer.func_78439_a(tessellator, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(), 
                		255, 255, 0.0625F);
               
                // Pairs with the glPushMatrix at the top, so the translation and scale do not
                // carry into later rendering.
                GL11.glPopMatrix();
        }
}
