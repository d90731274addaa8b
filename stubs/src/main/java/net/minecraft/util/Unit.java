// Stand-in for Minecraft 1.21.1's net.minecraft.util.Unit: only what the mod calls.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;

public enum Unit {
    INSTANCE;

    public static final Codec<Unit> CODEC = Codec.of((ops, u) -> new CompoundTag(), (ops, t) -> INSTANCE);
}
