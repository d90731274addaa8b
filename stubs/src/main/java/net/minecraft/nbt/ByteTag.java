// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.ByteTag: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }

    public static final ByteTag ZERO = new ByteTag((byte) 0);
    public static final ByteTag ONE = new ByteTag((byte) 1);

    /**
     * Allocates a new tag on each call; Minecraft returns one cached tag per byte value.
     */
    public static ByteTag valueOf(byte data) { return new ByteTag(data); }

    public static ByteTag valueOf(boolean data) { return data ? ONE : ZERO; }

    @Override
    public byte getId() { return TAG_BYTE; }

    @Override
    public Number getAsNumber() { return data; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeByte(data); }
}
