package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.container.ContainerFeedBag;
import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The layout matches ChestScreen; only the texture and the item used for the fallback label
 * differ.
 */
public class FeedBagScreen extends ContainerScreen<ContainerFeedBag> {

    private static final float PLAYER_LABEL_XPOS = 8.0f;
    private static final float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = 94.0f;  // To avoid hardcoding label position, we define it relative to the bottom of the GUI
    private static final float BAG_LABEL_YPOS = 6.0f;

  public FeedBagScreen(ContainerFeedBag container, PlayerInventory playerInv, ITextComponent title) {
        super(container, playerInv, title);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first and the tooltip last, so the tooltip appears over the
        // slots and the dimmed backdrop stays under everything.
        this.renderBackground();
        super.render(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);  // func_191948_b == renderHoveredToolTip
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // draw the labels [text]]x,y) within the foreground layer (0,0 is top left of the gui)
        String s = I18n.func_135052_a(VelviRo.FEED_BAG.get().func_77658_a(), new Object[0]);
        // An empty title falls back to the translated FEED_BAG name, so the label is not left
        // without text.
        if (!title.func_150254_d().isEmpty())
            s = title.func_150254_d();
        // With a field_146999_f of 176 and a 40-pixel string, the label starts at x 68.
        float BAG_LABEL_XPOS = field_146999_f / 2.0F - font.func_78256_a(s) / 2.0F;  // x pos = center of GUI - half the width of text
        font.func_211126_b(s, BAG_LABEL_XPOS, BAG_LABEL_YPOS, Color.darkGray.getRGB());

        // draw player label
        float PLAYER_LABEL_YPOS = field_147000_g - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
        // With a field_147000_g of 166, the player label sits at y 72.
        font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), PLAYER_LABEL_XPOS, PLAYER_LABEL_YPOS, Color.darkGray.getRGB());
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        Minecraft mc = Minecraft.func_71410_x();

        // Bind the texture you want to use
        GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
        mc.func_110434_K().func_110577_a(TEXTURE);

        // draw the background part of the gui
        int edgeSpacingX = (width - this.field_146999_f) / 2;
        // Integer division drops the odd pixel, so a height of 255 with a field_147000_g of 166
        // gives 44.
        int edgeSpacingY = (height - this.field_147000_g) / 2;
        this.blit(edgeSpacingX, edgeSpacingY, 0, 0, field_146999_f, field_147000_g);
    }

    private static final ResourceLocation TEXTURE = new ResourceLocation("velviro:textures/gui/container/feed_bag.png");
}
