package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.inventory.IPContainer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DoubleChestScreen extends AbstractContainerScreen<IPContainer> {

	private static final float PLAYER_LABEL_XPOS = 8.0f;
	private static final float CHEST_LABEL_YPOS = 6.0f;

	public DoubleChestScreen(IPContainer container, Inventory playerInv, Component title) {
		super(container, playerInv, title);
		// The background blit and the vertical centering both read this value, so 222 rows of
		// double_chest.png are drawn.
		this.imageHeight = 222;  // taller background than the base class default
	}


	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn last so it appears over the slots; the base pass draws the
		// background first.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// This works out to imageHeight minus 64, so PLAYER_LABEL_YPOS is always 64 whatever
		// the height.
		float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = imageHeight - 66 + 2;
		// draw the labels [text]]x,y) within the foreground layer (0,0 is top left of the gui)
		String chestName = I18n.get(VelviRo.PET_DOUBLE_CHEST.get().getDescriptionId());
		// An empty title falls back to the translated item name.
		if (!title.getString().isEmpty())
			chestName = title.getString();
		float CHEST_LABEL_XPOS = imageWidth / 2.0F - font.width(chestName) / 2.0F;  // x pos = center of GUI - half the width of text
		guiGraphics.drawString(font, chestName, (int) CHEST_LABEL_XPOS, (int) CHEST_LABEL_YPOS, Color.darkGray.getRGB(), false);

		// draw player label
		float PLAYER_LABEL_YPOS = imageHeight - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
		// With the 65 added, the player label sits at y 129 even if imageHeight changes.
		guiGraphics.drawString(font, playerInventoryTitle.getString(), (int) PLAYER_LABEL_XPOS, (int) (PLAYER_LABEL_YPOS + 65), Color.darkGray.getRGB(), false);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

		// draw the background part of the gui
		int edgeSpacingX = (width - this.imageWidth) / 2;
		// With imageHeight at 222, a screen 300 pixels tall gives a top edge of 39.
		int edgeSpacingY = (height - this.imageHeight) / 2;
		guiGraphics.blit(TEXTURE, edgeSpacingX, edgeSpacingY, 0, 0, imageWidth, imageHeight);
	}

	private static final ResourceLocation TEXTURE = ResourceLocation.parse("velviro:textures/gui/container/double_chest.png");
}
