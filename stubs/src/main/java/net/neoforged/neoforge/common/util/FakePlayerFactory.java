// Stand-in for NeoForge 21.1's net.neoforged.neoforge.common.util.FakePlayerFactory: only what the mod calls.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;

/** Fake players, one per level and profile. */
public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    private static final Map<String, FakePlayer> PLAYERS = new HashMap<>();

    public static FakePlayer getMinecraft(ServerLevel level) { return get(level, MINECRAFT); }

    public static synchronized FakePlayer get(ServerLevel level, GameProfile profile) {
        // This stub keys each fake player on one string built from the level's identity hash code
        // and the profile's id and name, whereas NeoForge keys on the level and profile objects
        // themselves.
        String key = System.identityHashCode(level) + "/" + profile.getId() + "/" + profile.getName();
        return PLAYERS.computeIfAbsent(key, k -> new FakePlayer(level, profile));
    }

    public static synchronized void unloadLevel(ServerLevel level) {
        PLAYERS.values().removeIf(p -> p.level() == level);
    }
}
