// Stand-in for Minecraft 1.21.1's net.minecraft.client.model.geom.ModelLayers: only what the mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation VILLAGER = main("villager");
    public static final ModelLayerLocation PLAYER = main("player");

    private static ModelLayerLocation main(String name) {
        return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(name), "main");
    }
}
