// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.systems.RenderSystem: only what the mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Render state only: the current shader, shader colour and bound textures are kept; nothing draws. */
public class RenderSystem {
    private static ShaderInstance shader;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static boolean blend;

    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
    public static ShaderInstance getShader() { return shader; }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }
    public static float[] getShaderColor() { return shaderColor; }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        if (unit >= 0 && unit < shaderTextures.length) shaderTextures[unit] = texture;
    }
    public static ResourceLocation getShaderTexture(int unit) {
        return unit >= 0 && unit < shaderTextures.length ? shaderTextures[unit] : null;
    }

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    /**
     * Does nothing here; the game sets the standard alpha blend function.
     */
    public static void defaultBlendFunc() { }
    public static boolean isBlendEnabled() { return blend; }
}
