// Stand-in for Minecraft 1.21.1's net.minecraft.core.DefaultedMappedRegistry: only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }

    @Override
    public ResourceLocation getDefaultKey() { return defaultKey; }

    @Override
    public T get(ResourceLocation name) {
        T v = super.get(name);
        return v != null ? v : super.get(defaultKey);
    }

    @Override
    public ResourceLocation getKey(T value) {
        ResourceLocation k = super.getKey(value);
        return k != null ? k : defaultKey;
    }

    @Override
    public T byId(int id) {
        T v = super.byId(id);
        return v != null ? v : super.get(defaultKey);
    }
}
