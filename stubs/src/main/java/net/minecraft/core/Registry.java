// Stand-in for Minecraft 1.21.1's net.minecraft.core.Registry: only what the mod calls.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");

    ResourceKey<? extends Registry<T>> key();

    T get(ResourceLocation name);

    T get(ResourceKey<T> key);

    ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    int getId(T value);

    T byId(int id);

    int size();

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    Optional<Holder.Reference<T>> getHolder(ResourceLocation location);

    Set<ResourceLocation> keySet();

    Set<ResourceKey<T>> registryKeySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    Stream<Holder.Reference<T>> holders();

    /** The registered reference for a registered value, else a direct holder. */
    Holder<T> wrapAsHolder(T value);

    default boolean containsKey(ResourceLocation name) { return getHolder(name).isPresent(); }

    default boolean containsKey(ResourceKey<T> key) { return getHolder(key).isPresent(); }

    default Optional<T> getOptional(ResourceLocation name) { return getHolder(name).map(Holder.Reference::value); }

    default Optional<T> getOptional(ResourceKey<T> key) { return getHolder(key).map(Holder.Reference::value); }

    default T getOrThrow(ResourceKey<T> key) {
        return getOptional(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    default Stream<T> stream() { return holders().map(Holder.Reference::value); }

    default HolderLookup.RegistryLookup<T> asLookup() {
        Registry<T> self = this;
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() { return self.key(); }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return self.getHolder(key); }

            @Override
            public Stream<Holder.Reference<T>> listElements() { return self.holders(); }
        };
    }

    static <T> T register(Registry<? super T> registry, String name, T value) {
        return register(registry, ResourceLocation.parse(name), value);
    }

    static <T> T register(Registry<? super T> registry, ResourceLocation name, T value) {
        return registerCaptured(registry, name, value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        writable(registry).register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation name, T value) {
        return writable(registry).register(ResourceKey.create(registry.key(), name), value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return writable(registry).register(key, value);
    }

    private static <V, T extends V> T registerCaptured(Registry<V> registry, ResourceLocation name, T value) {
        return register(registry, ResourceKey.create(registry.key(), name), value);
    }

    /**
     * Only a MappedRegistry counts as writable here. The game casts to its writable registry
     * interface and passes built-in registration info, which this stub's register has no parameter
     * for.
     */
    private static <V> MappedRegistry<V> writable(Registry<V> registry) {
        if (registry instanceof MappedRegistry<V> m) return m;
        throw new IllegalArgumentException("Registry " + registry.key() + " is not writable");
    }
}
