package com.velviro.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Every pet chest's contents, by the chest's UUID, saved with the overworld's data.
 */
public class ChestManager extends SavedData {
    public static final String NAME = "velviro_chests";

    private final Map<UUID, ChestData> chests = new HashMap<>();

    /** The running server's chests; only the server side may call it. */
    public static ChestManager get() {
        return ServerLifecycleHooks.getCurrentServer().overworld().getDataStorage()
                .computeIfAbsent(new SavedData.Factory<>(ChestManager::new, ChestManager::load, null), NAME);
    }

    /** The chest kept for this UUID; a new, empty one of the given type when there is none yet. */
    public ChestData getOrCreateChest(UUID uuid, Chest chestType) {
        return chests.computeIfAbsent(uuid, id -> {
            setDirty();
            return new ChestData(id, chestType);
        });
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (ChestData data : chests.values())
            list.add(data.save(registries));
        tag.put("Chests", list);
        return tag;
    }

    public static ChestManager load(CompoundTag tag, HolderLookup.Provider registries) {
        ChestManager manager = new ChestManager();
        ListTag list = tag.getList("Chests", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            ChestData data = ChestData.load(list.getCompound(i), registries);
            manager.chests.put(data.getUuid(), data);
        }
        return manager;
    }
}
