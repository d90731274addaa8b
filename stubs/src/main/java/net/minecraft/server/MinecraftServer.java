// Stand-in for Minecraft 1.21.1's net.minecraft.server.MinecraftServer: only what the mod calls.
// An in-process server with the overworld, the nether and the end; tickServer ticks every level.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

public class MinecraftServer {
    /**
     * This is built only from the built-in registries. The game's server registry access also
     * holds the world's data-driven registries.
     */
    private final RegistryAccess.Frozen registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
    private final Scoreboard scoreboard = new Scoreboard();
    /**
     * This manager gets no data-pack reload step, whereas the game fills its recipe manager from
     * loaded data packs.
     */
    private final RecipeManager recipeManager = new RecipeManager();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private int tickCount;

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
        levels.put(Level.END, new ServerLevel(this, Level.END));
        this.playerList = new PlayerList(this);
    }

    public RegistryAccess.Frozen registryAccess() { return registryAccess; }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public Iterable<ServerLevel> getAllLevels() { return Collections.unmodifiableCollection(levels.values()); }

    public Set<ResourceKey<Level>> levelKeys() { return Collections.unmodifiableSet(levels.keySet()); }

    public PlayerList getPlayerList() { return playerList; }

    public Scoreboard getScoreboard() { return scoreboard; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public int getTickCount() { return tickCount; }

    /**
     * These two answers are fixed. In the game, both depend on how the server was set up.
     */
    public boolean isSingleplayer() { return true; }

    public boolean isDedicatedServer() { return false; }

    /** Runs the task at once: everything here happens on one thread. */
    public void execute(Runnable task) { task.run(); }

    /**
     * hasTimeLeft is ignored. Each call adds one to tickCount and ticks the overworld, the nether
     * and the end once each, in that order.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick();
    }

    public void tickServer() { tickServer(() -> false); }

    public void tick() { tickServer(); }
}
