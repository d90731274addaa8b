// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.GameRenderer: only what the mod calls.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

    public static ShaderInstance getPositionTexShader() { return POSITION_TEX; }
    public static ShaderInstance getPositionColorShader() { return POSITION_COLOR; }
}
