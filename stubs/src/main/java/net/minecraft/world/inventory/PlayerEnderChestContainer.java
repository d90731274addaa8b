// Stand-in for Minecraft 1.21.1's net.minecraft.world.inventory.PlayerEnderChestContainer: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;

import javax.annotation.Nullable;

/**
 * Nothing is saved or loaded here, while Minecraft's class also reads and writes its items as tags
 * (fromTag, createTag).
 */
public class PlayerEnderChestContainer extends SimpleContainer {
    @Nullable
    private EnderChestBlockEntity activeChest;

    public PlayerEnderChestContainer() {
        super(27);
    }

    public void setActiveChest(@Nullable EnderChestBlockEntity chest) { this.activeChest = chest; }

    public boolean isActiveChest(EnderChestBlockEntity chest) { return activeChest == chest; }

    @Override
    public boolean stillValid(Player player) {
        return (activeChest == null || activeChest.stillValid(player)) && super.stillValid(player);
    }

    @Override
    public void startOpen(Player player) {
        if (activeChest != null) activeChest.startOpen(player);
        super.startOpen(player);
    }

    @Override
    public void stopOpen(Player player) {
        if (activeChest != null) activeChest.stopOpen(player);
        super.stopOpen(player);
        activeChest = null;
    }
}
