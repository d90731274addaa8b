// Stand-in for Minecraft 1.21.1's net.minecraft.resources.RegistryOps: only what the mod calls.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.nbt.Tag;

/** A DynamicOps that also carries registry lookups, so codecs can resolve holders by id. */
public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final HolderLookup.Provider lookupProvider;

    private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        this.delegate = delegate;
        this.lookupProvider = lookupProvider;
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        return new RegistryOps<>(delegate, lookupProvider);
    }

    public <E> Optional<HolderLookup.RegistryLookup<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return lookupProvider.lookup(registryKey);
    }

    @Override
    public T fromTag(Tag tag) { return delegate.fromTag(tag); }

    @Override
    public Tag toTag(T value) { return delegate.toTag(value); }
}
