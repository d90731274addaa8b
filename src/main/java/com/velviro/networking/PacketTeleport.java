/*
 * Defines a payload of three int coordinates, along with its wire format and its handler. The
 * coordinates travel as three ints in x, y, z order. The handler defers the move to the main
 * thread before it moves the receiving player.
 */
package com.velviro.networking;

import com.velviro.VelviRo;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries the spot the server moved a player to. Handling moves the client's player there too.
 */
public record PacketTeleport(int x, int y, int z) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<PacketTeleport> TYPE = new CustomPacketPayload.Type<>(VelviRo.prefix("teleport"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PacketTeleport> STREAM_CODEC = CustomPacketPayload.codec(
            (payload, buf) -> payload.write(buf),
            buf -> new PacketTeleport(buf));

    public PacketTeleport(FriendlyByteBuf buf) {
        // Java evaluates the arguments from left to right, so the three reads take x, y and z in
        // the order write puts them.
        this(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final PacketTeleport message, final IPayloadContext ctx) {
        // moveTo places the player at the integer values exactly, on a block's corner rather than
        // its centre, and keeps the current rotation.
        ctx.enqueueWork(() -> ctx.player().moveTo(message.x, message.y, message.z));
    }
}
