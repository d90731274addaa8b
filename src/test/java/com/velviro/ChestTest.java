/*
 * Tests for the chest pets on one booted host that every test in the class shares, along with its
 * player, world and inventory. Most tests open a pet through TestHost.useInHand and use the menu
 * it returns. storeAndReopen moves diamonds in by shift-click and checks that a fresh opening
 * still shows them. Other tests cover saving and loading, hunger, slot layout, the ender chest pet
 * and the items the chests refuse.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.velviro.container.SatedChestContainerMenu;
import com.velviro.container.SatedDoubleChestContainerMenu;
import com.velviro.helper.ChestHelper;
import com.velviro.init.ModDataComponents;
import com.velviro.init.ModSoundEvents;
import com.velviro.inventory.Chest;
import com.velviro.inventory.ChestManager;
import com.velviro.inventory.IPContainer;
import com.velviro.screens.ChestScreen;
import com.velviro.screens.DoubleChestScreen;
import com.velviro.screens.SatedChestScreen;
import com.velviro.screens.SatedDoubleChestScreen;

import host.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 5: the chest pets open their menus and keep their items; chest pets stay out of chests. */
class ChestTest {
    /**
     * Set once in boot and shared by every test, so inventory and world changes persist between
     * tests.
     */
    static ExampleHost host;

    @BeforeAll
    static void boot() {
        host = TestHost.get();
    }

    /** Shift-clicks five diamonds from inventory slot 9 (menu slot chestSlots) into the open chest, closes it and opens it again. */
    private static AbstractContainerMenu storeAndReopen(ItemStack pet, int chestSlots) {
        // chestSlots is the chest's slot count, which is also the menu index of inventory slot 9,
        // the first slot after the hotbar. For example, 54 for six rows and 27 for three.
        AbstractContainerMenu menu = TestHost.useInHand(pet);
        host.player.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 5));
        menu.clicked(chestSlots, 0, ClickType.QUICK_MOVE, host.player);
        // An emptied slot 9 shows that all five diamonds went into the chest.
        assertTrue(host.player.getInventory().getItem(9).isEmpty());
        host.player.closeContainer();
        // Closing the container must also clear the client screen.
        assertNull(Minecraft.getInstance().screen);
        AbstractContainerMenu reopened = TestHost.useInHand(pet);
        // The quick move fills the first chest slot, so the reopened menu shows 5 in slot 0.
        assertEquals(5, reopened.getSlot(0).getItem().getCount());
        return reopened;
    }

    @Test
    void doubleChestKeepsItsItemsAcrossOpeningsAndASaveAndLoadAndEachPetHasItsOwn() {
        ItemStack pet = new ItemStack(VelviRo.PET_DOUBLE_CHEST.get());
        // Six rows, so inventory slot 9 is menu slot 54.
        assertInstanceOf(IPContainer.class, storeAndReopen(pet, 54));
        assertInstanceOf(DoubleChestScreen.class, Minecraft.getInstance().screen);

        // Saving and then reading the saved tags into a new DimensionDataStorage loads a
        // ChestManager separate from the live one, which proves the items survive the saved form.
        host.overworld.getDataStorage().save();
        ChestManager loaded = new DimensionDataStorage(host.overworld.getDataStorage().savedTags(), host.server.registryAccess())
                .get(new SavedData.Factory<>(ChestManager::new, ChestManager::load, null), ChestManager.NAME);
        // The pet's CHEST_UUID component is the key that finds its chest in the loaded manager.
        ItemStack kept = loaded.getOrCreateChest(pet.get(ModDataComponents.CHEST_UUID), Chest.DOUBLE_CHEST).getHandler().getStackInSlot(0);
        assertTrue(kept.is(Items.DIAMOND));
        assertEquals(5, kept.getCount());

        // A fresh pet stack gets its own empty chest, not the first pet's.
        assertTrue(TestHost.useInHand(new ItemStack(VelviRo.PET_DOUBLE_CHEST.get())).getSlot(0).getItem().isEmpty());
    }

    @Test
    void theNumberKeyOfTheOpenPetsHotbarSlotDoesNotMoveThePet() {
        ItemStack pet = new ItemStack(VelviRo.PET_DOUBLE_CHEST.get());
        AbstractContainerMenu menu = TestHost.useInHand(pet);
        // Hovering inventory slot 9 (menu slot 54) and pressing the key of hotbar slot 0, where the pet is.
        menu.clicked(54, 0, ClickType.SWAP, host.player);
        // assertSame proves the very same stack stayed in slot 0, not a copy.
        assertSame(pet, host.player.getInventory().getItem(0));
        host.player.closeContainer();
    }

    @Test
    void aHungryDoubleChestPetRefusesToOpen() {
        ItemStack pet = new ItemStack(VelviRo.PET_DOUBLE_CHEST.get());
        // Damage 1 marks the pet hungry.
        pet.setDamageValue(1);
        host.overworld.playedSounds.clear();
        // Getting the player's own inventory menu back means no chest menu was opened.
        assertSame(host.player.inventoryMenu, TestHost.useInHand(pet));
        assertEquals(ModSoundEvents.chest.get(), host.overworld.playedSounds.get(0));
    }

    @Test
    void chestPetOpensItsThreeRowChest() {
        AbstractContainerMenu menu = storeAndReopen(new ItemStack(VelviRo.PET_CHEST.get()), 27);
        // 27 chest slots plus the player's 36.
        assertEquals(27 + 36, menu.slots.size());
        assertInstanceOf(ChestScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void satedChestsOpenTheirMenusAndKeepTheirItems() {
        assertInstanceOf(SatedChestContainerMenu.class, storeAndReopen(new ItemStack(VelviRo.PET_SATED_CHEST.get()), 54));
        assertInstanceOf(SatedChestScreen.class, Minecraft.getInstance().screen);
        assertInstanceOf(SatedDoubleChestContainerMenu.class, storeAndReopen(new ItemStack(VelviRo.PET_SATED_DOUBLE_CHEST.get()), 54));
        assertInstanceOf(SatedDoubleChestScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void satedChestPanelHoldsAllSixRowsAndTheHotbar() {
        AbstractContainerMenu menu = TestHost.useInHand(new ItemStack(VelviRo.PET_SATED_CHEST.get()));
        SatedChestScreen screen = assertInstanceOf(SatedChestScreen.class, Minecraft.getInstance().screen);
        // A slot drawn at y takes 16 pixels, so each slot must end within the panel's height.
        for (Slot slot : menu.slots)
            assertTrue(slot.y + 16 <= screen.getYSize(), "slot at y " + slot.y + " inside a panel " + screen.getYSize() + " high");
    }

    @Test
    void enderChestPetOpensTheEnderChestWithTheBlockAboveActive() {
        // The player stands at 0.5, 64, 0.5, so the block above is 0, 65, 0.
        host.player.setPos(0.5, 64, 0.5);
        BlockPos above = new BlockPos(0, 65, 0);
        host.overworld.setBlock(above, Blocks.ENDER_CHEST.defaultBlockState(), 3);
        host.player.getEnderChestInventory().setItem(0, new ItemStack(Items.GOLD_NUGGET, 3));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, TestHost.useInHand(new ItemStack(VelviRo.PET_ENDER_CHEST.get())));
        assertSame(host.player.getEnderChestInventory(), menu.getContainer());
        assertEquals(3, menu.getSlot(0).getItem().getCount());
        // The pet marks the ender chest block above the player as the active one.
        assertTrue(host.player.getEnderChestInventory().isActiveChest((EnderChestBlockEntity) host.overworld.getBlockEntity(above)));
        // Removing the block keeps it out of later tests in the shared world.
        host.overworld.removeBlock(above, false);
    }

    @Test
    void chestPetsAndTheFeedBagStayOutOfChests() {
        AbstractContainerMenu menu = TestHost.useInHand(new ItemStack(VelviRo.PET_DOUBLE_CHEST.get()));
        menu.setCarried(new ItemStack(VelviRo.PET_CHEST.get()));
        // A chest pet carried onto chest slot 0 stays carried and the slot stays empty.
        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertTrue(menu.getCarried().is(VelviRo.PET_CHEST.get()));
        menu.setCarried(ItemStack.EMPTY);

        // A shift-clicked chest pet only moves between the inventory and the hotbar.
        host.player.getInventory().setItem(9, new ItemStack(VelviRo.PET_CHEST.get()));
        menu.clicked(54, 0, ClickType.QUICK_MOVE, host.player);
        // It lands in hotbar slot 1 because slot 0 holds the open pet.
        assertTrue(host.player.getInventory().getItem(1).is(VelviRo.PET_CHEST.get()));

        assertFalse(ChestHelper.filterItem(new ItemStack(VelviRo.FEED_BAG.get())));
        assertFalse(ChestHelper.filterItem(new ItemStack(VelviRo.PET_ENDER_CHEST.get())));
        assertTrue(ChestHelper.filterItem(new ItemStack(Items.OAK_LOG)));
        ItemStack bag = new ItemStack(VelviRo.FEED_BAG.get());
        // insertItem returning the same bag instance means none of it was accepted.
        assertSame(bag, ((IPContainer) menu).inventoryChest.insertItem(0, bag, false));
    }
}
