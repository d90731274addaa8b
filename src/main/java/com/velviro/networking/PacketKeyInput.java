/*
 * Payload carrying one key-input integer. The stream codec writes it and reads it back as a single
 * int, and handle stores it in the context player's KEY_INPUT data attachment.
 */
package com.velviro.networking;

import com.velviro.VelviRo;
import com.velviro.init.ModDataAttachments;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketKeyInput(Integer keyInput) implements CustomPacketPayload{
    
    public static final CustomPacketPayload.Type<PacketKeyInput> TYPE = new CustomPacketPayload.Type<>(VelviRo.prefix("keyinput"));
    
    /**
     * write and the buffer constructor must stay in step: both use one int, so changing only one
     * side would misread the buffer.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PacketKeyInput> STREAM_CODEC = CustomPacketPayload.codec(
            (payload, buf) -> payload.write(buf),
            buf -> new PacketKeyInput(buf));
    
    public PacketKeyInput(FriendlyByteBuf buf) {
        this(buf.readInt());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(keyInput);
    }
    
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
    
    public static boolean handle(final PacketKeyInput message, final IPayloadContext ctx) {
        // enqueueWork defers the store to the main game thread, because payload handlers can run
        // off it.
        ctx.enqueueWork(() -> ctx.player().setData(ModDataAttachments.KEY_INPUT, message.keyInput));
        return true;
    }
}
