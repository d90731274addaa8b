package com.velviro.screens;

import com.velviro.VelviRo;
import com.velviro.container.ContainerDoubleChest;
import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class DoubleChestScreen extends ContainerScreen<ContainerDoubleChest> {

	private static final float PLAYER_LABEL_XPOS = 8.0f;
	private static final float CHEST_LABEL_YPOS = 6.0f;

	public DoubleChestScreen(ContainerDoubleChest container, PlayerInventory playerInv, ITextComponent title) {
		super(container, playerInv, title);
		// The background blit and the vertical centering both read this value, so 222 rows of
		// double_chest.png are drawn.
		this.field_147000_g = 222;  // taller background than the base class default
	}


	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn last so it appears over the slots.
		this.renderBackground();
		super.render(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);  // func_191948_b == renderHoveredToolTip
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// This works out to field_147000_g minus 64, so PLAYER_LABEL_YPOS is always 64 whatever
		// the height.
		float PLAYER_LABEL_DISTANCE_FROM_BOTTOM = field_147000_g - 66 + 2;
		// draw the labels [text]]x,y) within the foreground layer (0,0 is top left of the gui)
		String s = I18n.func_135052_a(VelviRo.PET_DOUBLE_CHEST.get().func_77658_a(), new Object[0]);
		// An empty title falls back to the translated item name.
		if (!title.func_150254_d().isEmpty())
			s = title.func_150254_d();
		float CHEST_LABEL_XPOS = field_146999_f / 2.0F - font.func_78256_a(s) / 2.0F;  // x pos = center of GUI - half the width of text
		font.func_211126_b(s, CHEST_LABEL_XPOS, CHEST_LABEL_YPOS, Color.darkGray.getRGB());

		// draw player label
		float PLAYER_LABEL_YPOS = field_147000_g - PLAYER_LABEL_DISTANCE_FROM_BOTTOM;
		// With the 65 added, the player label sits at y 129 even if field_147000_g changes.
		font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), PLAYER_LABEL_XPOS, PLAYER_LABEL_YPOS + 65, Color.darkGray.getRGB());
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.func_71410_x();

		// Bind the texture you want to use
		GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
		mc.func_110434_K().func_110577_a(TEXTURE);

		// draw the background part of the gui
		int edgeSpacingX = (width - this.field_146999_f) / 2;
		// With field_147000_g at 222, a screen 300 pixels tall gives a top edge of 39.
		int edgeSpacingY = (height - this.field_147000_g) / 2;
		this.blit(edgeSpacingX, edgeSpacingY, 0, 0, field_146999_f, field_147000_g);
	}

	private static final ResourceLocation TEXTURE = new ResourceLocation("velviro:textures/gui/container/double_chest.png");
}
