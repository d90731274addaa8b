/*
 * Creates extra players on the shared host, kills them with a grave pet in their inventory, and
 * respawns them through the server's player list. playerWithItems fills known slots and sets a
 * shield value in the player's data attachment before the fatal damage, so assertRestored can find
 * each item back in its slot. leave removes these players after each test. The save test writes
 * the dead player's attachments to a new player with the same profile and respawns that one.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.velviro.capabilities.PlayerData;
import com.velviro.init.ModDataAttachments;

import host.ExampleHost;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The grave pet keeps the player's items over a death; the player's data is carried over and saved. */
class GraveTest {
    static ExampleHost host;

    @BeforeAll
    static void boot() {
        host = TestHost.get();
    }

    /** The players made here leave the game, so their pets do not act in other tests. */
    @AfterEach
    void leave() {
        // The list is copied first because remove changes the player list while it is being
        // walked.
        for (ServerPlayer player : List.copyOf(host.server.getPlayerList().getPlayers()))
            if (player != host.player) host.server.getPlayerList().remove(player);
    }

    /** A player holding a grave of the given hunger in slot 2, diamonds in slot 20, a helmet and an off-hand item. */
    private static ServerPlayer playerWithItems(int graveHunger) {
        ServerPlayer player = new ServerPlayer(host.server, host.overworld, new GameProfile(UUID.randomUUID(), "Mourner"));
        host.server.getPlayerList().add(player);
        ItemStack grave = new ItemStack(VelviRo.PET_GRAVE.get());
        // Hunger 0 is a fed grave, which keeps the items; 1 is hungry and keeps none.
        grave.setDamageValue(graveHunger);
        player.getInventory().setItem(2, grave);
        ItemStack diamonds = new ItemStack(Items.DIAMOND, 7);
        // The custom name lets assertRestored check that the stack's data comes back, not only its
        // item and count.
        diamonds.set(DataComponents.CUSTOM_NAME, Component.literal("Hoard"));
        player.getInventory().setItem(20, diamonds);
        // Slot 39 is the head armor slot, read back later as getArmor(3).
        player.getInventory().setItem(39, new ItemStack(VelviRo.SOLSTICE_HELMET.get()));
        player.getInventory().setItem(Inventory.SLOT_OFFHAND, new ItemStack(Items.GOLDEN_APPLE, 3));
        // Shield 5 is set before death so the tests can check it after respawn.
        player.getData(ModDataAttachments.PLAYER_DATA).setShield(5);
        player.hurt(player.damageSources().fellOutOfWorld(), 1000.0F);
        assertTrue(player.isDeadOrDying());
        return player;
    }

    private static ServerPlayer respawn(ServerPlayer dead) {
        return host.server.getPlayerList().respawn(dead, false, Entity.RemovalReason.KILLED);
    }

    private static void assertRestored(ServerPlayer player) {
        Inventory inv = player.getInventory();
        assertSame(VelviRo.PET_GRAVE.get(), inv.getItem(2).getItem());
        // Restoring uses the grave, so a grave fed at 0 comes back at hunger 1.
        assertEquals(1, inv.getItem(2).getDamageValue(), "the used grave is hungry");
        assertEquals(7, inv.getItem(20).getCount());
        assertEquals("Hoard", inv.getItem(20).getHoverName().getString());
        assertSame(VelviRo.SOLSTICE_HELMET.get(), inv.getArmor(3).getItem());
        assertEquals(3, inv.getItem(Inventory.SLOT_OFFHAND).getCount());
        assertSame(Items.GOLDEN_APPLE, inv.getItem(Inventory.SLOT_OFFHAND).getItem());
        // The restore count is back to 0 after respawn; before it, the count is 1, as the save
        // test shows.
        assertEquals(0, player.getData(ModDataAttachments.PLAYER_DATA).getRestoreItems());
    }

    @Test
    void fedGraveGivesEveryItemBackInItsPlaceOnRespawn() {
        // The count is taken before death, because a death with a fed grave must add exactly one
        // sound.
        int sounds = host.overworld.playedSounds.size();
        ServerPlayer dead = playerWithItems(0);
        // The grave takes the items at death, so the inventory is already empty.
        assertTrue(dead.getInventory().isEmpty(), "nothing is left to drop");
        assertEquals(sounds + 1, host.overworld.playedSounds.size());

        ServerPlayer player = respawn(dead);
        assertRestored(player);
        assertEquals(5, player.getData(ModDataAttachments.PLAYER_DATA).getShield(), "the player's data survives death");
    }

    @Test
    void hungryGraveKeepsNothing() {
        ServerPlayer dead = playerWithItems(1);
        ServerPlayer player = respawn(dead);
        // With a hungry grave the respawned inventory is empty, while the shield value still
        // carries over.
        assertTrue(player.getInventory().isEmpty());
        assertEquals(5, player.getData(ModDataAttachments.PLAYER_DATA).getShield());
    }

    @Test
    void graveListSavedAndLoadedStillRestores() {
        ServerPlayer dead = playerWithItems(0);
        // The saved attachments hold the grave list and the restore count.
        var saved = dead.serializeAttachments(host.server.registryAccess());

        // A new player with the same profile, not added to the player list, receives the saved
        // data.
        ServerPlayer loaded = new ServerPlayer(host.server, host.overworld, dead.getGameProfile());
        loaded.deserializeAttachments(host.server.registryAccess(), saved);
        PlayerData data = loaded.getData(ModDataAttachments.PLAYER_DATA);
        // Four stacks: the grave, the diamonds, the helmet and the off-hand apples.
        assertEquals(4, data.getGraveItems().size());
        assertEquals(1, data.getRestoreItems());
        assertRestored(respawn(loaded));
    }
}
