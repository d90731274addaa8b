/*
 * Draws the six-row chest screen for its container menu on the client. The constructor fixes the
 * row count and panel height, and renderBg and renderLabels read them each frame. renderBg cuts
 * the background texture into an upper chest slice and a lower inventory slice. renderLabels
 * centres the title and places the inventory label a fixed distance above the panel's bottom.
 * render runs the base pass and then the tooltip.
 */
package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.container.SatedChestContainerMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SatedChestScreen extends AbstractContainerScreen<SatedChestContainerMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND = ResourceLocation.parse("velviro:textures/gui/container/chest.png");
    private final int containerRows;
    /**
     * Kept for renderLabels, which reads both the selected item's name and the inventory's display
     * name from it.
     */
    private final Inventory playerInventory;

    public SatedChestScreen(SatedChestContainerMenu container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        // Fixed at 6. renderBg cuts the background into slices sized from this count, so changing
        // it moves both cut points; the panel is 114 + 6 * 18 = 222 high.
        this.containerRows = 6;
        this.imageHeight = 114 + this.containerRows * 18;
        this.playerInventory = playerInventory;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
    {
        // The base pass draws the background before the slots (a second renderBackground call
        // would blur twice), and renderTooltip after it lands over them.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        float PLAYER_LABEL_XPOS = 8;
        float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = 92f;
        float CHEST_LABEL_YPOS = 7f;
        // Draw title
        String chestName = I18n.get(VelviRo.PET_SATED_CHEST.get().getDescriptionId());
        if(!playerInventory.getSelected().getHoverName().getString().isEmpty())
        {
            // Use the held item's name, which reflects an anvil rename
            chestName = playerInventory.getSelected().getHoverName().getString();
        }
        // Centres the name on the panel width: with the default width of 176 and a 40-wide name,
        // 88 - 20 = 68.
        float CHEST_LABEL_XPOS = (this.getXSize() / 2f) - (font.width(chestName) / 2f);
        guiGraphics.drawString(font, chestName, (int) CHEST_LABEL_XPOS, (int) CHEST_LABEL_YPOS, Color.darkGray.getRGB(), false);

        // Draw player inventory title
        float PLAYER_LABEL_YPOS = this.getYSize() - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
        // Its y is getYSize() - 92, so with six rows it is 222 - 92 = 130.
        guiGraphics.drawString(font, playerInventory.getDisplayName().getString(), (int) PLAYER_LABEL_XPOS, (int) PLAYER_LABEL_YPOS, Color.darkGray.getRGB(), false);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        // Resets the tint to opaque white so a colour left by earlier drawing does not tint the
        // panel.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, CONTAINER_BACKGROUND);
        int left = (width - this.imageWidth) / 2;
        int top = (height - this.imageHeight) / 2;
        // With six rows the top slice is 125 high, starting at texture row -2, so it ends at
        // texture row 122 and the next slice picks up at 123.
        guiGraphics.blit(CONTAINER_BACKGROUND, left, top, 0, -2, this.imageWidth, this.containerRows * 18 + 17);
        // Placed directly below the first slice at top + 125, it copies the 96-high lower part of
        // the texture.
        guiGraphics.blit(CONTAINER_BACKGROUND, left, top + this.containerRows * 18 + 17, 0, 123, this.imageWidth, 96);
    }
}
