package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.container.SatedChestContainerMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SatedChestScreen extends AbstractContainerScreen<SatedChestContainerMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("velviro:textures/gui/container/chest.png");
    private final int containerRows;
    private final Inventory playerInventory;

    public SatedChestScreen(SatedChestContainerMenu container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        // Fixed at 6. m_7286_ cuts the background into slices sized from this count, so changing
        // it moves both cut points.
        this.containerRows = 6;
        this.playerInventory = playerInventory;
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
    {
        // Order matters: m_7333_ runs before the superclass pass and m_7025_ after it, so anything
        // each draws lands below and above that pass.
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        this.m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(PoseStack matrixStack, int mouseX, int mouseY) {
        float PLAYER_LABEL_XPOS = 8;
        float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = 92f;
        float CHEST_LABEL_YPOS = 7f;
        // Draw title
        String chestName = I18n.m_118938_(VelviRo.PET_SATED_CHEST.get().m_5524_(), new Object[0]);
        if(playerInventory.m_36056_().m_41786_().getString()!= "")
        {
            // Use the held item's name, which reflects an anvil rename
            chestName = playerInventory.m_36056_().m_41786_().getString();
        }
        // Centres the name: half the panel width minus half the text width. With a 176 panel and a
        // 60-wide name that is 88 - 30 = 58.
        float CHEST_LABEL_XPOS = (this.getXSize() / 2f) - (f_96547_.m_92895_(chestName) / 2f);
        f_96547_.m_92883_(matrixStack, chestName, CHEST_LABEL_XPOS, CHEST_LABEL_YPOS, Color.darkGray.getRGB());

        // Draw player inventory title
        float PLAYER_LABEL_YPOS = this.getYSize() - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
        // Placed relative to the panel bottom. With a y size of 222 the label sits at 222 - 92 =
        // 130.
        f_96547_.m_92883_(matrixStack, playerInventory.m_5446_().getString(), PLAYER_LABEL_XPOS, PLAYER_LABEL_YPOS, Color.darkGray.getRGB());
    }

    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, CONTAINER_BACKGROUND);
        int left = (f_96543_ - this.f_97726_) / 2;
        int top = (f_96544_ - this.f_97727_) / 2;
        // The top slice is rows * 18 + 17 high, which is 125 for 6 rows. It is read from texture v
        // = -2, two pixels above the image's top edge.
        this.m_93228_(matrixStack, left, top, 0, -2, this.f_97726_, this.containerRows * 18 + 17);
        // The 96-high bottom slice starts right below at top + 125 and reads from v = 123. That
        // continues exactly where the top slice's source rows (-2 to 122) ended.
        this.m_93228_(matrixStack, left, top + this.containerRows * 18 + 17, 0, 123, this.f_97726_, 96);
    }
}
