/*
 * Defines a client-to-server payload that holds a pet name, along with its wire format and its
 * handler. The name is written as one UTF string and read back by the buffer constructor. The
 * handler defers its change through enqueueWork, so it runs on the main thread before it touches
 * the inventory.
 */
package com.velviro.networking;

import com.velviro.VelviRo;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries the name typed in PetNamerScreen. Handling renames the sender's selected pet; an empty
 * name removes its custom name.
 */
public record PacketPetNamer(String name) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<PacketPetNamer> TYPE = new CustomPacketPayload.Type<>(VelviRo.prefix("petnamer"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PacketPetNamer> STREAM_CODEC = CustomPacketPayload.codec(
            (payload, buf) -> payload.write(buf),
            buf -> new PacketPetNamer(buf));

    public PacketPetNamer(FriendlyByteBuf buf) {
        // readUtf without a limit uses the default maximum of 32767 characters, so a longer name
        // fails to decode.
        this(buf.readUtf());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeUtf(name);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final PacketPetNamer message, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // The name goes onto whatever stack sits in the sender's selected hotbar slot when the
            // queued work runs.
            ItemStack pet = ctx.player().getInventory().getSelected();
            // Removing the component, rather than setting a blank name, lets the item fall back to
            // its default name.
            if (message.name.isEmpty())
                pet.remove(DataComponents.CUSTOM_NAME);
            else
                pet.set(DataComponents.CUSTOM_NAME, Component.literal(message.name));
        });
    }
}
