// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.ItemInHandRenderer: only what the mod calls.
package net.minecraft.client.renderer;

/** Draws held items; nothing draws in the stand-in. */
public class ItemInHandRenderer {
}
