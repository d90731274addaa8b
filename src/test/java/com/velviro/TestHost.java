package com.velviro;

import host.ExampleHost;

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
