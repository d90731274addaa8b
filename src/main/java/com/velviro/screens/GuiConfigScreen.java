package com.velviro.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiConfigScreen extends Screen {
    public GuiConfigScreen() {
        super(Component.literal("Inventory Pets"));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The superclass draws the background first (once per frame), so anything it draws appears on top.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
    }
}
