/*
 * Draws the sword icon enlarged when held, in first person and in third person, and leaves every
 * other view to the item's usual rendering. renderItem sends both held types to
 * renderEquippedItem. That method pushes the matrix, translates and scales by the constructor's
 * scale times a multiplier that depends on the view and the holder, draws the icon, and pops the
 * matrix.
 */
package com.velviro;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(value=Side.CLIENT)
public class RenderSolsticeSword implements IItemRenderer
{
        /**
         * Base size factor; the held path multiplies a local copy, so this value stays the same
         * between calls.
         */
        private final float scale;

        public RenderSolsticeSword(float scaleMultiplier)
        {
                scale = scaleMultiplier;
        }

        @Override
        public boolean handleRenderType(ItemStack item, ItemRenderType type)
        {
                // Inventory, dropped and all other views return false here and are not drawn by
                // this renderer.
                return (type == ItemRenderType.EQUIPPED ||
                                                type == ItemRenderType.EQUIPPED_FIRST_PERSON);
        }

        @Override
        public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
        {
                return false;
        }

        @Override
        public void renderItem(ItemRenderType type, ItemStack item, Object... data)
        {
                switch (type)
                {
                	// Both cases cast the second data element to EntityLivingBase as the holder,
                	// which the third-person branch tests for being a player.
                	case EQUIPPED_FIRST_PERSON:{renderEquippedItem(item, (EntityLivingBase)data[1], true); break;}
                	case EQUIPPED:{renderEquippedItem(item, (EntityLivingBase)data[1], false); break;}
                    default:break;
                }
        }
 
        private void renderEquippedItem(ItemStack item, EntityLivingBase holder, boolean inhand)
        {
                GL11.glPushMatrix();
               
                float itemScale = scale;
                if (inhand)
                {
                	// In first person the icon is always 1.75 times the base scale, whoever holds
                	// it.
                	itemScale *= 1.75f;
                    GL11.glTranslatef(-0.35F*scale, -0.125F*scale, 0F);
                }
                else
                {
                	// A player holder gets 2 and any other holder 1.75, so scale 1 gives 2 for a
                	// player and 1.75 for a mob.
                	itemScale *= holder instanceof EntityPlayer ?  2F : 1.75F;
                    // The x offset uses the enlarged itemScale while y and z use the base scale;
                    // for a player at scale 1 the shift is (-1, -0.125, 0.05).
                    GL11.glTranslatef(1F-itemScale, -0.125F*scale, 0.05F*scale);                                
                }
               
                GL11.glScalef(itemScale, itemScale, itemScale);

                // The icon comes from getIcon with 0 on the item returned by func_77973_b, and no
                // color is set before it is drawn.
                IIcon icon = item.func_77973_b().getIcon(item, 0);
               
                Tessellator tessellator = Tessellator.field_78398_a;
                ItemRenderer.func_78439_a(tessellator, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(), 
                		255, 255, 0.0625F);
               
                GL11.glPopMatrix();
        }
}
