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

public class ChestScreen extends AbstractContainerScreen<IPContainer> {

	private static final float PLAYER_LABEL_XPOS = 8.0f;
	private static final float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = 94.0f;  // To avoid hardcoding label position, we define it relative to the bottom of the GUI
	private static final float CHEST_LABEL_YPOS = 6.0f;

	public ChestScreen(IPContainer container, Inventory playerInv, Component title) {
		super(container, playerInv, title);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base pass draws the background first and the tooltip comes last, so the tooltip
		// lands over the slots and the dimmed backdrop stays under everything.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// draw the labels [text]]x,y) within the foreground layer (0,0 is top left of the gui)
		String chestName = I18n.get(VelviRo.PET_CHEST.get().getDescriptionId());
		// An empty title falls back to the translated item name, so an untitled chest still shows
		// the item name.
		if (!title.getString().isEmpty())
			chestName = title.getString();
		// With an imageWidth of 176 and a 40-pixel string, the label starts at x 68.
		float CHEST_LABEL_XPOS = imageWidth / 2.0F - font.width(chestName) / 2.0F;  // x pos = center of GUI - half the width of text
		guiGraphics.drawString(font, chestName, (int) CHEST_LABEL_XPOS, (int) CHEST_LABEL_YPOS, Color.darkGray.getRGB(), false);

		// draw player label
		float PLAYER_LABEL_YPOS = imageHeight - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
		// With an imageHeight of 166, the player label sits at y 72.
		guiGraphics.drawString(font, playerInventoryTitle.getString(), (int) PLAYER_LABEL_XPOS, (int) PLAYER_LABEL_YPOS, Color.darkGray.getRGB(), false);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

		// draw the background part of the gui
		int edgeSpacingX = (width - this.imageWidth) / 2;
		// Integer division drops the odd pixel, so a height of 255 with an imageHeight of 166
		// gives 44.
		int edgeSpacingY = (height - this.imageHeight) / 2;
		guiGraphics.blit(TEXTURE, edgeSpacingX, edgeSpacingY, 0, 0, imageWidth, imageHeight);
	}

	private static final ResourceLocation TEXTURE = ResourceLocation.parse("velviro:textures/gui/container/chest.png");
}
