package com.velviro.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiConfigScreen extends Screen {
    public GuiConfigScreen() {
        super(Component.m_237113_("Inventory Pets"));
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mx, int my, float partial) {
        // Runs before the superclass call, so anything the superclass draws appears on top.
        this.m_280273_(gfx);
        super.m_88315_(gfx, mx, my, partial);
    }
}
