// Stand-in for NeoForge 21.1's net.neoforged.fml.ModList: only what the mod calls.
package net.neoforged.fml;

import java.util.*;

/** The mods that are loaded: every ModContainer adds itself when it is made. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    void add(ModContainer container) { mods.put(container.getModId(), container); }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }

    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    public int size() { return mods.size(); }
}
