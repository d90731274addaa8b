// Stand-in for Minecraft 1.21.1's net.minecraft.core.DefaultedRegistry: only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

/** A registry whose get/getKey answer the default entry (e.g. minecraft:air) for unknown ids. */
public interface DefaultedRegistry<T> extends Registry<T> {
    ResourceLocation getDefaultKey();
}
