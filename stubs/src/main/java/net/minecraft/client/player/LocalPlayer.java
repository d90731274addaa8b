// Stand-in for Minecraft 1.21.1's net.minecraft.client.player.LocalPlayer: only what the mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The player on the client. */
public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /**
     * Closes the open menu: tells the integrated server (standing in for the close packet), then
     * closes the screen and returns to the inventory menu on this side.
     */
    @Override
    public void closeContainer() {
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        ServerPlayer serverPlayer = server == null ? null : server.getPlayerList().getPlayer(getUUID());
        if (serverPlayer != null && serverPlayer.containerMenu != serverPlayer.inventoryMenu
                && serverPlayer.containerMenu.containerId == containerMenu.containerId) {
            serverPlayer.closeContainer();
        }
        clientSideCloseContainer();
    }

    /** Closes the screen (whose removed() releases the menu), then falls back to the inventory menu. */
    public void clientSideCloseContainer() {
        Minecraft.getInstance().setScreen(null);
        super.closeContainer();
    }
}
