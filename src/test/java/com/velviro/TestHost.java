package com.velviro;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** One booted mod for all tests: NeoForge loads a mod once per game. */
public final class TestHost {
    private static ExampleHost host;

    public static synchronized ExampleHost get() {
        if (host == null)
            host = ExampleHost.boot();
        return host;
    }

    /** Runs the case with two more server players, A and B, in the overworld, and takes them off after. */
    public static void withTwoPlayers(BiConsumer<ServerPlayer, ServerPlayer> body) {
        ServerPlayer a = new ServerPlayer(host.server, host.overworld, new GameProfile(UUID.randomUUID(), "A"));
        ServerPlayer b = new ServerPlayer(host.server, host.overworld, new GameProfile(UUID.randomUUID(), "B"));
        host.server.getPlayerList().add(a);
        host.server.getPlayerList().add(b);
        try {
            body.accept(a, b);
        } finally {
            host.server.getPlayerList().remove(a);
            host.server.getPlayerList().remove(b);
        }
    }

    /** Puts the stack alone in the server player's selected hotbar slot (0), right-clicks it and returns the open menu. */
    public static AbstractContainerMenu useInHand(ItemStack stack) {
        host.player.closeContainer();
        host.player.getInventory().clearContent();
        host.clientPlayer.getInventory().clearContent();
        host.player.getInventory().selected = 0;
        host.player.getInventory().setItem(0, stack);
        stack.getItem().use(host.overworld, host.player, InteractionHand.MAIN_HAND);
        return host.player.containerMenu;
    }
}
