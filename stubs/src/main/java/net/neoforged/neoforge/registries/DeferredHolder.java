// Stand-in for NeoForge 21.1's net.neoforged.neoforge.registries.DeferredHolder: only what the mod calls.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A reference to a registry object that exists once the registry has been filled. The value is
 * looked up in its registry (found in BuiltInRegistries.REGISTRY) on
 * first use after registration; before that get() throws.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private R value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation name) {
        return create(ResourceKey.create(registryKey, name));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        bind(true);
        return (T) value;
    }

    @Override
    public R value() { return get(); }

    @SuppressWarnings("unchecked")
    private void bind(boolean throwIfMissing) {
        if (value != null) return;
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
        if (registry != null && registry.containsKey(key.location())) value = registry.get(key.location());
        else if (throwIfMissing) throw new IllegalStateException("Trying to access unbound value: " + key);
    }

    /** Stand-in hook: DeferredRegister binds the value it just registered. */
    void bindValue(R registered) { this.value = registered; }

    @Override
    public boolean isBound() {
        bind(false);
        return value != null;
    }

    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override
    public boolean is(ResourceLocation location) { return key.location().equals(location); }

    @Override
    public boolean is(ResourceKey<R> other) { return key == other; }

    public Optional<R> asOptional() { return isBound() ? Optional.of(value) : Optional.empty(); }

    @Override public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key == key; }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
