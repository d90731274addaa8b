// Stand-in for Minecraft 1.21.1's net.minecraft.client.model.geom.EntityModelSet: only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The layer definitions known to the client, baked on demand. Vanilla layers the mod uses are
 * added here; mods add theirs through EntityRenderersEvent.RegisterLayerDefinitions.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> roots = new HashMap<>();

    public EntityModelSet() {
        roots.put(ModelLayers.VILLAGER, () -> LayerDefinition.create(VillagerModel.createBodyModel(), 64, 64));
    }

    /** Stand-in hook used by RegisterLayerDefinitions. */
    public void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        roots.put(location, definition);
    }

    public boolean has(ModelLayerLocation location) { return roots.containsKey(location); }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> def = roots.get(location);
        if (def == null) throw new IllegalArgumentException("No model for layer " + location);
        return def.get().bakeRoot();
    }
}
