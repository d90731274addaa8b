// Stand-in for Minecraft 1.21.1's net.minecraft.server.level.ServerLevel: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.scores.Scoreboard;

import java.util.ArrayList;
import java.util.List;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, server.registryAccess());
        this.server = server;
        this.dataStorage = new DimensionDataStorage(server.registryAccess());
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public ServerLevel getLevel() { return this; }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    @Override
    public Scoreboard getScoreboard() { return server.getScoreboard(); }

    /**
     * This builds a new list on each call by scanning entities. The game returns its own tracked
     * player list.
     */
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.isRemoved()) players.add(p);
        return players;
    }

    /** Adds an entity arriving from another level. */
    public void addDuringTeleport(Entity entity) { addFreshEntity(entity); }

    /**
     * The reason is ignored and the player is not marked removed, unlike the game, which calls
     * player.remove(reason).
     */
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) { removeFromLevel(player); }

    @Override
    public String toString() { return "ServerLevel[" + dimension().location() + "]"; }
}
