// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.NbtOps: only what the mod calls.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    protected NbtOps() {}

    @Override
    public Tag fromTag(Tag tag) { return tag; }

    @Override
    public Tag toTag(Tag value) { return value; }
}
