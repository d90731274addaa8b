package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.container.SatedDoubleChestContainerMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SatedDoubleChestScreen extends AbstractContainerScreen<SatedDoubleChestContainerMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("velviro:textures/gui/container/double_chest.png");
    private final Inventory playerInventory;
    /**
     * Read only by m_7286_, for vertical centring and the blit height. It is set apart from
     * f_97727_.
     */
    private final int ySize;

    public SatedDoubleChestScreen(SatedDoubleChestContainerMenu container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        this.playerInventory = playerInventory;
        this.ySize = 222;
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
    {
        // Order matters: m_7333_ before the superclass pass and m_7025_ after it, so their output
        // layers below and above it.
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        this.m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(PoseStack matrixStack, int mouseX, int mouseY) {
        float PLAYER_LABEL_XPOS = 8;
        // Negative, so the title is drawn 21 units above the label origin.
        float CHEST_LABEL_YPOS = -21f;
        // Draw title
        String chestName = I18n.m_118938_(VelviRo.PET_SATED_DOUBLE_CHEST.get().m_5524_(), new Object[0]);
        if(playerInventory.m_36056_().m_41786_().getString()!= "")
        {
            // Use the held item's name, which reflects an anvil rename
            chestName = playerInventory.m_36056_().m_41786_().getString();
        }
        // Same centring rule: a 176 panel and a 60-wide name give 88 - 30 = 58.
        float CHEST_LABEL_XPOS = (this.getXSize() / 2f) - (f_96547_.m_92895_(chestName) / 2f);
        f_96547_.m_92883_(matrixStack, chestName, CHEST_LABEL_XPOS, CHEST_LABEL_YPOS, Color.darkGray.getRGB());

        // Draw player inventory title
        float PLAYER_LABEL_YPOS = 100f;
        f_96547_.m_92883_(matrixStack, playerInventory.m_5446_().getString(), PLAYER_LABEL_XPOS, PLAYER_LABEL_YPOS, Color.darkGray.getRGB());
    }

    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, CONTAINER_BACKGROUND);
        int left = (f_96543_ - this.f_97726_) / 2;
        // Centres on 222 rather than f_97727_. A 480-high window gives (480 - 222) / 2 = 129, with
        // integer division dropping any half.
        int top = (f_96544_ - this.ySize) / 2;
        // The whole background is one 222-high blit taken from texture origin 0,0.
        this.m_93228_(matrixStack, left, top, 0, 0, this.f_97726_, this.ySize);
    }
}
