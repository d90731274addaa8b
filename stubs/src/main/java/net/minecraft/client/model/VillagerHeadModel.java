// Stand-in for Minecraft 1.21.1's net.minecraft.client.model.VillagerHeadModel: only what the mod calls.
package net.minecraft.client.model;

public interface VillagerHeadModel {
    void hatVisible(boolean visible);
}
