// Stand-in for NeoForge 21.1's net.neoforged.neoforge.network.PacketDistributor: only what the mod calls.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/**
 * Sends payloads between the in-process client and the integrated server: each payload is
 * encoded with its registered codec, decoded again and handed to the handler of the other side.
 */
public final class PacketDistributor {
    private PacketDistributor() { }

    /** From the client player to the same player on the integrated server. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) throw new IllegalStateException("No client player to send " + payload.type().id() + " from");
        MinecraftServer server = mc.getSingleplayerServer();
        if (server == null) throw new IllegalStateException("No server to send " + payload.type().id() + " to");
        ServerPlayer sender = server.getPlayerList().getPlayer(mc.player.getUUID());
        if (sender == null) throw new IllegalStateException("Client player " + mc.player.getUUID() + " is not on the server");
        deliver(payload, sender, true);
        for (CustomPacketPayload p : payloads) deliver(p, sender, true);
    }

    /**
     * From the server to one player's client. Only the in-process client exists: a payload for
     * any other player has no client to reach and is dropped, as if that client were elsewhere.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        checkClientbound(payload);
        for (CustomPacketPayload p : payloads) checkClientbound(p);
        if (mc.player == null || !mc.player.getUUID().equals(player.getUUID())) return;
        deliver(payload, mc.player, false);
        for (CustomPacketPayload p : payloads) deliver(p, mc.player, false);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Needs the integrated server and throws without one, while NeoForge sends to the players
        // of whatever server is running.
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server == null) throw new IllegalStateException("No server to send " + payload.type().id() + " from");
        for (ServerPlayer p : server.getPlayerList().getPlayers()) sendToPlayer(p, payload, payloads);
    }

    /** To every player in the entity's level, the entity itself included when it is a player. */
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server == null) throw new IllegalStateException("No server to send " + payload.type().id() + " from");
        // Every player in the same level receives it, however far away; NeoForge sends only to
        // players tracking the entity, plus the entity itself if it is a player.
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            if (p.level() == entity.level()) sendToPlayer(p, payload, payloads);
        }
    }

    private static void checkClientbound(CustomPacketPayload payload) {
        NetworkRegistry.Registration<?> reg = registration(payload);
        if (reg.clientHandler() == null) throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent to the client");
    }

    private static NetworkRegistry.Registration<?> registration(CustomPacketPayload payload) {
        NetworkRegistry.Registration<?> reg = NetworkRegistry.get(payload.type().id());
        if (reg == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered");
        return reg;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(CustomPacketPayload payload, Player receiver, boolean toServer) {
        NetworkRegistry.Registration reg = registration(payload);
        IPayloadHandler handler = toServer ? reg.serverHandler() : reg.clientHandler();
        if (handler == null) throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent to the " + (toServer ? "server" : "client"));
        RegistryAccess access = receiver.level().registryAccess();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), access);
        reg.codec().encode(buf, payload);
        CustomPacketPayload received = (CustomPacketPayload) reg.codec().decode(buf);
        if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        handler.handle(received, new Context(receiver, toServer));
    }

    private record Context(Player player, boolean isServerbound) implements IPayloadContext {
        @Override
        public void reply(CustomPacketPayload payload) {
            if (isServerbound) sendToPlayer((ServerPlayer) player, payload);
            else sendToServer(payload);
        }

        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // Runs the task at once on the calling thread, whatever thread that is, and returns an
            // already finished future; NeoForge hands the task to the game's main thread instead.
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) {
            // As above, the supplier runs at once on the calling thread.
            return CompletableFuture.completedFuture(task.get());
        }
    }
}
