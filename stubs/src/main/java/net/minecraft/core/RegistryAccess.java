// Stand-in for Minecraft 1.21.1's net.minecraft.core.RegistryAccess: only what the mod calls.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(Registry::asLookup);
    }

    interface Frozen extends RegistryAccess {
    }

    /**
     * The registries a server holds: every registry of the given root (e.g. BuiltInRegistries.REGISTRY,
     * looked up live) plus the data-driven ones the game loads from its built-in data pack (the
     * vanilla enchantments). The data-driven registries are built once and shared, so their holders
     * are the same objects in every level.
     */
    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> root) {
        return new ImmutableRegistryAccess(root, DataDriven.REGISTRIES);
    }

    final class ImmutableRegistryAccess implements Frozen {
        private final Registry<? extends Registry<?>> root;
        private final Map<ResourceKey<?>, Registry<?>> extra;

        public ImmutableRegistryAccess(Registry<? extends Registry<?>> root, Map<ResourceKey<?>, Registry<?>> extra) {
            this.root = root;
            this.extra = extra;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = extra.get(key);
            if (r == null && root != null) r = root.get(key.location());
            return Optional.ofNullable((Registry<E>) r);
        }
    }

    /** Lazily built data-driven registries. */
    final class DataDriven {
        static final Map<ResourceKey<?>, Registry<?>> REGISTRIES;

        static {
            MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
            Enchantments.bootstrap(enchantments);
            REGISTRIES = Map.of(Registries.ENCHANTMENT, enchantments);
        }

        private DataDriven() {}
    }
}
