// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.DynamicOps: only what the mod calls.
package com.mojang.serialization;

import net.minecraft.nbt.Tag;

/**
 * A serialized form. The stand-in codecs all work on NBT tags; an ops converts between its own
 * form T and a tag (NbtOps is the identity).
 */
public interface DynamicOps<T> {
    T fromTag(Tag tag);

    Tag toTag(T value);
}
