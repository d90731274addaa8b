/*
 * Holds one pet chest's UUID, type and item handler, and turns them into a compound tag and back
 * for ChestManager's saved data.
 */
package com.velviro.inventory;

import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * One pet chest kept by ChestManager: its UUID (the stack's CHEST_UUID), its type and its items.
 */
public class ChestData {
    private final UUID uuid;
    private final Chest chestType;
    private final IPStackHandler handler;

    public ChestData(UUID uuid, Chest chestType) {
        this.uuid = uuid;
        this.chestType = chestType;
        // The handler is sized from the chest type, so a chest's slot count is fixed when it is
        // created.
        this.handler = new IPStackHandler(chestType);
    }

    public UUID getUuid() {
        return uuid;
    }

    public Chest getChestType() {
        return chestType;
    }

    public IPStackHandler getHandler() {
        return handler;
    }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // The type is stored by name, not by ordinal, so reordering the Chest constants keeps old
        // saves readable. Renaming a constant makes Chest.valueOf throw on load.
        tag.putUUID("UUID", uuid);
        tag.putString("Type", chestType.name());
        tag.put("Items", handler.serializeNBT(registries));
        return tag;
    }

    public static ChestData load(CompoundTag tag, HolderLookup.Provider registries) {
        ChestData data = new ChestData(tag.getUUID("UUID"), Chest.valueOf(tag.getString("Type")));
        // Items are read into a handler that is already sized for the saved type.
        data.handler.deserializeNBT(registries, tag.getCompound("Items"));
        return data;
    }
}
