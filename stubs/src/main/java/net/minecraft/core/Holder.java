// Stand-in for Minecraft 1.21.1's net.minecraft.core.Holder: only what the mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public interface Holder<T> {
    T value();

    default boolean isBound() { return true; }

    default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }

    /**
     * For a Reference with no key bound, this and the key overload answer false, while Minecraft's
     * Reference calls key() and throws.
     */
    default boolean is(ResourceLocation location) {
        return unwrapKey().map(k -> k.location().equals(location)).orElse(false);
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(k -> k == key).orElse(false);
    }

    /** Membership read from the tag json files on the classpath. */
    default boolean is(TagKey<T> tag) {
        return unwrapKey().map(k -> TagLoader.contains(tag, k.location())).orElse(false);
    }

    default String getRegisteredName() {
        return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]");
    }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
    }

    /** A registry entry: its key is bound on registration, its value may be bound at creation. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<? extends Registry<T>> registryKey;
        private ResourceKey<T> key;
        private T value;

        protected Reference(ResourceKey<? extends Registry<T>> registryKey, ResourceKey<T> key, T value) {
            this.registryKey = registryKey;
            this.key = key;
            this.value = value;
        }

        public static <T> Reference<T> createStandAlone(ResourceKey<? extends Registry<T>> registryKey, ResourceKey<T> key) {
            return new Reference<>(registryKey, key, null);
        }

        public static <T> Reference<T> createIntrusive(ResourceKey<? extends Registry<T>> registryKey, T value) {
            return new Reference<>(registryKey, null, value);
        }

        public ResourceKey<T> key() {
            if (key == null) throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + registryKey.location());
            return key;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + registryKey.location());
            return value;
        }

        @Override
        public boolean isBound() { return key != null && value != null; }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }

        void bindKey(ResourceKey<T> key) {
            if (this.key != null && key != this.key) throw new IllegalStateException("Can't change holder key: existing=" + this.key + ", new=" + key);
            this.key = key;
        }

        void bindValue(T value) {
            // Any holder that has a value refuses a different one here; Minecraft rejects a change
            // only for intrusive holders and lets stand-alone ones be rebound.
            if (this.value != null && this.value != value) throw new IllegalStateException("Can't change holder " + key + " value");
            this.value = value;
        }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
