// Stand-in for Minecraft 1.21.1's net.minecraft.server.level.ServerPlayer: only what the mod calls.
// openMenu builds the server menu, then (standing in for the open-screen packet) the client menu and its screen.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public boolean setGameMode(GameType type) {
        if (type == gameMode()) return false;
        setGameType(type);
        return true;
    }

    /** Closes a menu that is no longer valid, as the server does each tick. */
    @Override
    public void tick() {
        super.tick();
        if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
        containerMenu.broadcastChanges();
    }

    private int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) { return openMenu(provider, null); }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != inventoryMenu) closeContainer();
        int id = nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf extra = null;
        if (extraDataWriter != null) {
            extra = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
            extraDataWriter.accept(extra);
        }
        containerMenu = menu;
        openClientMenu(menu.getType(), id, provider, extra);
        return OptionalInt.of(id);
    }

    /** What the client does on the open-screen packet: make its own menu from the type and show the screen. */
    private <T extends AbstractContainerMenu> void openClientMenu(MenuType<T> type, int id, MenuProvider provider,
                                                                @Nullable RegistryFriendlyByteBuf extra) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null || minecraft.player == null) return;
        Player clientPlayer = minecraft.player;
        T clientMenu = extra != null ? type.create(id, clientPlayer.getInventory(), extra) : type.create(id, clientPlayer.getInventory());
        clientPlayer.containerMenu = clientMenu;
        // As in vanilla, a menu type without a registered screen opens no screen.
        if (MenuScreens.hasScreen(type)) MenuScreens.create(type, minecraft, id, provider.getDisplayName());
    }

    @Override
    public void closeContainer() {
        int id = containerMenu.containerId;
        doCloseContainer();
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft != null && minecraft.player != null && minecraft.player.containerMenu.containerId == id) {
            minecraft.player.clientSideCloseContainer();
        }
    }

    /**
     * Copies what survives a respawn from the old player: everything when keepEverything (returning from
     * the End), otherwise the ender chest, game mode and copy-on-death attachments; then posts PlayerEvent.Clone.
     */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        if (keepEverything) {
            getInventory().replaceWith(that.getInventory());
            setHealth(that.getHealth());
            foodData = that.getFoodData();
        }
        enderChestInventory = that.getEnderChestInventory();
        setGameType(that.gameMode());
        copyAttachmentsFrom(that, !keepEverything);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that, !keepEverything));
    }

    /** Moves the player into the target level (if different) at the given place. */
    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target != level()) {
            serverLevel().removePlayerImmediately(this, Entity.RemovalReason.CHANGED_DIMENSION);
            setLevel(target);
            target.addDuringTeleport(this);
        }
        moveTo(x, y, z, yRot, xRot);
    }

    @Override
    @Nullable
    public Entity changeDimension(DimensionTransition transition) {
        teleportTo(transition.newLevel(), transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.speed() == null ? Vec3.ZERO : transition.speed());
        transition.postDimensionTransition().onTransition(this);
        return this;
    }
}
