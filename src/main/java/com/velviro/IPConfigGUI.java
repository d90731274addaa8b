/*
 * Builds a Forge config screen listing the entries of the "custom pets" category from VelviRo's
 * shared configuration.
 */
package com.velviro;

import cpw.mods.fml.client.config.GuiConfig;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.config.ConfigElement;

public class IPConfigGUI extends GuiConfig
{
    public IPConfigGUI (GuiScreen parent)
    {
        // The two false flags mean edits need neither a world nor a game restart, and the title is
        // the shortened config file path.
        super(parent, new ConfigElement(VelviRo.config.getCategory("custom pets")).getChildElements(), 
                "VelviRo", false, false, getAbridgedConfigPath(VelviRo.config.toString()));
        titleLine2 = EnumChatFormatting.GOLD + "Customize Your Pets!";
    }
}
