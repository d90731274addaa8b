// Stand-in for NeoForge 21.1's net.neoforged.neoforge.client.gui.IConfigScreenFactory: only what the mod calls.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.IExtensionPoint;
import net.neoforged.fml.ModContainer;

/** Makes a mod's config screen; the mods list opens it with itself as the parent. */
@FunctionalInterface
public interface IConfigScreenFactory extends IExtensionPoint {
    Screen createScreen(ModContainer container, Screen modListScreen);
}
