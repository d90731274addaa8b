/*
 * Checks the mod's item registration, the naming key's path from client to server, and the
 * solstice armor set on the shared host. selectPet puts separate stacks of one pet in the same
 * selected slot of the server player and the client player. pressNamingKey presses and releases N,
 * ticks twice, and returns the PetNamerScreen that must then be open. button and field find
 * widgets on that screen by translated label and by type, so tests press accept or cancel as a
 * player would and then read both stacks.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.velviro.events.KeyHandler;
import com.velviro.screens.PetNamerScreen;

import host.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start: the mod boots in the example host, and the naming key and the solstice set work. */
class StartTest {
    static ExampleHost host;

    @BeforeAll
    static void boot() {
        host = TestHost.get();
    }

    @Test
    void everyItemIsRegistered() {
        // An empty entry list would let the loop below pass without checking anything.
        assertFalse(VelviRo.ITEMS.getEntries().isEmpty());
        // Each deferred entry must resolve to the very object the game's item registry holds under
        // its id.
        VelviRo.ITEMS.getEntries().forEach(holder ->
                assertSame(holder.get(), BuiltInRegistries.ITEM.get(holder.getId()), holder.getId().toString()));
        assertEquals("item.velviro.pet_chicken", VelviRo.PET_CHICKEN.get().getDescriptionId());
    }

    /** Puts a pet in the same hotbar slot on both sides and selects it. */
    private static ItemStack[] selectPet(Item pet, int slot) {
        // Two separate stacks, so a rename only shows on the server stack if it reached the
        // server.
        ItemStack server = new ItemStack(pet), client = new ItemStack(pet);
        host.player.getInventory().setItem(slot, server);
        host.player.getInventory().selected = slot;
        host.clientPlayer.getInventory().setItem(slot, client);
        host.clientPlayer.getInventory().selected = slot;
        return new ItemStack[] {server, client};
    }

    private static PetNamerScreen pressNamingKey() {
        Minecraft.getInstance().pressKey(InputConstants.KEY_N);
        Minecraft.getInstance().releaseKey(InputConstants.KEY_N);
        // The press is read at the end of one client tick; the selected pet acts on it in the next.
        host.tick(2);
        assertInstanceOf(PetNamerScreen.class, Minecraft.getInstance().screen);
        assertFalse(KeyHandler.nflag, "the pet clears the flag it read");
        return (PetNamerScreen) Minecraft.getInstance().screen;
    }

    private static Button button(PetNamerScreen screen, String key) {
        // The Button is matched by its shown text against the translated key, so the lookup does
        // not depend on the language; orElseThrow fails the test if nothing matches.
        return screen.children().stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals(Component.translatable(key).getString()))
                .map(w -> (Button) w).findFirst().orElseThrow();
    }

    private static EditBox field(PetNamerScreen screen) {
        return screen.children().stream().filter(w -> w instanceof EditBox).map(w -> (EditBox) w).findFirst().orElseThrow();
    }

    @Test
    void namingKeyOpensTheScreenAndAcceptRenamesThePetOnTheServer() {
        ItemStack[] pig = selectPet(VelviRo.PET_PIG.get(), 2);
        PetNamerScreen screen = pressNamingKey();
        // The field opens holding the client stack's shown name.
        assertEquals(pig[1].getHoverName().getString(), field(screen).getValue());
        field(screen).setValue("Bacon");
        button(screen, "gui.accept").onPress();
        assertNull(Minecraft.getInstance().screen);
        // After accept, both the server stack and the client stack carry the new name.
        assertEquals("Bacon", pig[0].getHoverName().getString());
        assertEquals("Bacon", pig[1].getHoverName().getString());
    }

    @Test
    void cancelClosesWithNoChangeAndANameLeftAsItWasSetsNone() {
        ItemStack[] sheep = selectPet(VelviRo.PET_SHEEP.get(), 3);
        PetNamerScreen screen = pressNamingKey();
        field(screen).setValue("Dolly");
        // Cancel closes the screen, and the server stack still has no custom name.
        button(screen, "gui.cancel").onPress();
        assertNull(Minecraft.getInstance().screen);
        assertFalse(sheep[0].has(DataComponents.CUSTOM_NAME));

        // When the screen is reopened, the field shows the default name again, and accepting it
        // unchanged must set no custom name on either side.
        screen = pressNamingKey();
        button(screen, "gui.accept").onPress();
        assertFalse(sheep[0].has(DataComponents.CUSTOM_NAME), "the shown name, left as it was, is no custom name");
        assertFalse(sheep[1].has(DataComponents.CUSTOM_NAME));
    }

    @Test
    void namingKeyWithNothingSelectedIsDropped() {
        // Slot 8 is selected and empty, with a pet in slot 7 beside it; the key must open nothing,
        // and the flag must still be cleared.
        host.clientPlayer.getInventory().selected = 8;
        host.clientPlayer.getInventory().setItem(8, ItemStack.EMPTY);
        host.clientPlayer.getInventory().setItem(7, new ItemStack(VelviRo.PET_CHICKEN.get()));
        Minecraft.getInstance().pressKey(InputConstants.KEY_N);
        Minecraft.getInstance().releaseKey(InputConstants.KEY_N);
        host.tick(2);
        assertFalse(KeyHandler.nflag);
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void solsticePiecesInAServerInventoryGetTheirSetWhenUnenchantedOnly() {
        // Enchantments are looked up as holders through the world's registry.
        var reg = host.overworld.registryAccess().registryOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
        ItemStack helmet = new ItemStack(VelviRo.SOLSTICE_HELMET.get());
        ItemStack boots = new ItemStack(VelviRo.SOLSTICE_BOOTS.get());
        boots.enchant(reg.getHolderOrThrow(Enchantments.UNBREAKING), 1);
        host.player.getInventory().setItem(39, helmet);
        host.player.getInventory().setItem(36, boots);
        // One tick with both pieces in the armor slots, 39 for head and 36 for feet; the slots are
        // then emptied and the kept stack objects are read.
        host.tick();
        host.player.getInventory().setItem(39, ItemStack.EMPTY);
        host.player.getInventory().setItem(36, ItemStack.EMPTY);
        assertEquals(4, EnchantmentHelper.getItemEnchantmentLevel(reg.getHolderOrThrow(Enchantments.UNBREAKING), helmet));
        assertEquals(3, EnchantmentHelper.getItemEnchantmentLevel(reg.getHolderOrThrow(Enchantments.RESPIRATION), helmet));
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(reg.getHolderOrThrow(Enchantments.UNBREAKING), boots));
        assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(reg.getHolderOrThrow(Enchantments.PROTECTION), boots));
    }
}
