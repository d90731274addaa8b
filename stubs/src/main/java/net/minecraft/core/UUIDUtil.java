// Stand-in for Minecraft 1.21.1's net.minecraft.core.UUIDUtil: only what the mod calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
    /** As in the game: an int array of four ints, most significant first. */
    public static final Codec<UUID> CODEC = Codec.of(
            (ops, uuid) -> new IntArrayTag(uuidToIntArray(uuid)),
            (ops, tag) -> {
                // The game reads any int stream through the given ops and reports a wrong length
                // as a failed decode result. This stub accepts only an IntArrayTag and throws
                // instead.
                int[] a = ((IntArrayTag) tag).getAsIntArray();
                if (a.length != 4) throw new IllegalArgumentException("Input does not have 4 elements");
                return uuidFromIntArray(a);
            });
    public static final StreamCodec<FriendlyByteBuf, UUID> STREAM_CODEC = StreamCodec.of(FriendlyByteBuf::writeUUID, FriendlyByteBuf::readUUID);

    private UUIDUtil() {}

    public static int[] uuidToIntArray(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
    }

    public static UUID uuidFromIntArray(int[] a) {
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public static UUID createOfflinePlayerUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
