// Stand-in for NeoForge 21.1's net.neoforged.neoforge.server.ServerLifecycleHooks: only what the mod calls.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

import javax.annotation.Nullable;

public class ServerLifecycleHooks {
    @Nullable
    private static MinecraftServer currentServer;

    /** The host calls this as the server starts. */
    public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }

    @Nullable
    public static MinecraftServer getCurrentServer() { return currentServer; }
}
