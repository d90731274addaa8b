// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.RenderType: only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** Names a way of drawing a texture. Nothing draws in the stand-in. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }

    public String getName() { return name; }
    public ResourceLocation getTexture() { return texture; }
    @Override public String toString() { return name + "[" + texture + "]"; }
}
