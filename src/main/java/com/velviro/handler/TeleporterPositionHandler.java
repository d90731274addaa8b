package com.velviro.handler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Moves a player into a level at a given spot, as the end portal pet's trips do; the player keeps
 * the way they were facing.
 */
public class TeleporterPositionHandler {
    public static void teleport(Player player, ServerLevel level, double x, double y, double z) {
        if (player instanceof ServerPlayer serverPlayer)
            serverPlayer.teleportTo(level, x, y, z, player.getYRot(), player.getXRot());
    }
}
