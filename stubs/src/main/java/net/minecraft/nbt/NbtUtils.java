// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.NbtUtils: only what the mod calls.
package net.minecraft.nbt;

import java.util.UUID;
import net.minecraft.core.UUIDUtil;

public final class NbtUtils {
    private NbtUtils() {}

    public static IntArrayTag createUUID(UUID uuid) { return new IntArrayTag(UUIDUtil.uuidToIntArray(uuid)); }

    /**
     * A tag that is not an int array throws ClassCastException here; Minecraft throws
     * IllegalArgumentException.
     */
    public static UUID loadUUID(Tag tag) {
        int[] a = ((IntArrayTag) tag).getAsIntArray();
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        return UUIDUtil.uuidFromIntArray(a);
    }
}
