package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.container.SatedDoubleChestContainerMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SatedDoubleChestScreen extends AbstractContainerScreen<SatedDoubleChestContainerMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND = ResourceLocation.parse("velviro:textures/gui/container/double_chest.png");
    private final Inventory playerInventory;
    /**
     * Read only by renderBg, for vertical centring and the blit height. It is set apart from
     * imageHeight.
     */
    private final int ySize;

    public SatedDoubleChestScreen(SatedDoubleChestContainerMenu container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        this.playerInventory = playerInventory;
        this.ySize = 222;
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
        // Negative, so the title is drawn 21 units above the label origin.
        float CHEST_LABEL_YPOS = -21f;
        // Draw title
        String chestName = I18n.get(VelviRo.PET_SATED_DOUBLE_CHEST.get().getDescriptionId());
        if(!playerInventory.getSelected().getHoverName().getString().isEmpty())
        {
            // Use the held item's name, which reflects an anvil rename
            chestName = playerInventory.getSelected().getHoverName().getString();
        }
        // Same centring rule: a 176 panel and a 60-wide name give 88 - 30 = 58.
        float CHEST_LABEL_XPOS = (this.getXSize() / 2f) - (font.width(chestName) / 2f);
        guiGraphics.drawString(font, chestName, (int) CHEST_LABEL_XPOS, (int) CHEST_LABEL_YPOS, Color.darkGray.getRGB(), false);

        // Draw player inventory title
        float PLAYER_LABEL_YPOS = 100f;
        guiGraphics.drawString(font, playerInventory.getDisplayName().getString(), (int) PLAYER_LABEL_XPOS, (int) PLAYER_LABEL_YPOS, Color.darkGray.getRGB(), false);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, CONTAINER_BACKGROUND);
        int left = (width - this.imageWidth) / 2;
        // Centres on 222 rather than imageHeight. A 480-high window gives (480 - 222) / 2 = 129, with
        // integer division dropping any half.
        int top = (height - this.ySize) / 2;
        // The whole background is one 222-high blit taken from texture origin 0,0.
        guiGraphics.blit(CONTAINER_BACKGROUND, left, top, 0, 0, this.imageWidth, this.ySize);
    }
}
