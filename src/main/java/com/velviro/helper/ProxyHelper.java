package com.velviro.helper;

import net.minecraft.world.entity.player.Player;

public class ProxyHelper {
    /**
     * Called while a pet carries the player through a fall: the fall so far does no harm.
     */
    public static void resetFallDistance(Player player) {
        player.fallDistance = 0.0F;
    }
}
