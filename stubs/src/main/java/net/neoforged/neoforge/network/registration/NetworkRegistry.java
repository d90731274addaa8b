// Stand-in for NeoForge 21.1's net.neoforged.neoforge.network.registration.NetworkRegistry: only what the mod calls.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** The registered payload types: codec and the handler for each direction. */
public final class NetworkRegistry {
    private static final Map<ResourceLocation, Registration<?>> PAYLOADS = new HashMap<>();

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                              IPayloadHandler<T> serverHandler, IPayloadHandler<T> clientHandler, String version) {
    }

    static synchronized <T extends CustomPacketPayload> void register(Registration<T> registration) {
        ResourceLocation id = registration.type().id();
        if (PAYLOADS.containsKey(id)) throw new IllegalStateException("Payload " + id + " is already registered");
        PAYLOADS.put(id, registration);
    }

    public static synchronized Registration<?> get(ResourceLocation id) { return PAYLOADS.get(id); }

    public static synchronized boolean isRegistered(ResourceLocation id) { return PAYLOADS.containsKey(id); }

    private NetworkRegistry() { }
}
