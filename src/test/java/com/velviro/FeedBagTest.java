/*
 * Tests for the feed bag on the shared booted host. A bag opened with TestHost.useInHand is filled
 * by shift-clicks from the player's inventory, and hungry pets in the hotbar eat from it while the
 * host ticks. The food left is read back through the bag stack's item handler, which is where the
 * menu's changes end up. Other tests cover which items and clicks the bag menu refuses.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.velviro.container.FeedBagContainer;
import com.velviro.screens.FeedBagScreen;

import host.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 4: the feed bag is filled through its menu, and hungry pets eat from it. */
class FeedBagTest {
    /**
     * Set once in boot and shared by every test in the class.
     */
    static ExampleHost host;

    @BeforeAll
    static void boot() {
        host = TestHost.get();
    }

    @Test
    void petsInTheHotbarEatFromTheBagFilledThroughItsMenu() {
        ItemStack bag = new ItemStack(VelviRo.FEED_BAG.get());
        FeedBagContainer menu = (FeedBagContainer) TestHost.useInHand(bag);
        assertInstanceOf(FeedBagScreen.class, Minecraft.getInstance().screen);
        Inventory inventory = host.player.getInventory();
        inventory.setItem(9, new ItemStack(Items.WHEAT_SEEDS, 4));
        inventory.setItem(10, new ItemStack(Items.CARROT, 4));
        // Inventory slots 9 and 10 are menu slots 9 and 10, after the bag's nine.
        menu.clicked(9, 0, ClickType.QUICK_MOVE, host.player);
        // Seeds fill bag slot 0 and carrots bag slot 1, in the order they were moved.
        menu.clicked(10, 0, ClickType.QUICK_MOVE, host.player);
        host.player.closeContainer();

        ItemStack chicken = new ItemStack(VelviRo.PET_CHICKEN.get()), pig = new ItemStack(VelviRo.PET_PIG.get());
        chicken.setDamageValue(1);
        // Damage 1 marks each pet hungry.
        pig.setDamageValue(1);
        inventory.setItem(1, chicken);
        inventory.setItem(2, pig);
        // 45 ticks give both pets time to eat.
        host.tick(45);
        assertEquals(0, chicken.getDamageValue());
        assertEquals(0, pig.getDamageValue());
        // The handler is read from the bag stack itself, so these counts are what the menu stored
        // on it.
        IItemHandler handler = bag.getCapability(Capabilities.ItemHandler.ITEM);
        // Each pet ate one, leaving 4 - 1 = 3 in each slot.
        assertEquals(3, handler.getStackInSlot(0).getCount());
        assertEquals(3, handler.getStackInSlot(1).getCount());
        assertTrue(handler.getStackInSlot(1).is(Items.CARROT));
    }

    @Test
    void aHungryShieldEatsOneNuggetFromTheBag() {
        Inventory inventory = host.player.getInventory();
        // Clearing the inventory removes bags and pets left by earlier tests in the shared
        // inventory.
        inventory.clearContent();
        ItemStack bag = new ItemStack(VelviRo.FEED_BAG.get()), shield = new ItemStack(VelviRo.PET_SHIELD.get());
        bag.getCapability(Capabilities.ItemHandler.ITEM).insertItem(0, new ItemStack(Items.IRON_NUGGET, 2), false);
        bag.getCapability(Capabilities.ItemHandler.ITEM).insertItem(1, new ItemStack(Items.IRON_NUGGET, 2), false);
        // Damage 4 is the shield's hunger here, and a single nugget brings it to 0.
        shield.setDamageValue(4);
        inventory.setItem(0, bag);
        inventory.setItem(1, shield);
        host.tick(45);
        assertEquals(0, shield.getDamageValue());
        IItemHandler handler = bag.getCapability(Capabilities.ItemHandler.ITEM);
        // The total is checked because either slot may have given the nugget: 2 + 2 - 1 = 3.
        assertEquals(3, handler.getStackInSlot(0).getCount() + handler.getStackInSlot(1).getCount());
    }

    @Test
    void foodEatenFromTheOpenBagStaysEatenAndShiftClicksMergeIntoTheBag() {
        ItemStack bag = new ItemStack(VelviRo.FEED_BAG.get());
        FeedBagContainer menu = (FeedBagContainer) TestHost.useInHand(bag);
        Inventory inventory = host.player.getInventory();
        inventory.setItem(9, new ItemStack(Items.WHEAT, 5));
        menu.clicked(9, 0, ClickType.QUICK_MOVE, host.player);
        ItemStack sheep = new ItemStack(VelviRo.PET_SHEEP.get());
        sheep.setDamageValue(1);
        inventory.setItem(1, sheep);
        host.tick(45);
        assertEquals(0, sheep.getDamageValue());
        // The open menu shows the meal right away: 5 - 1 = 4.
        assertEquals(4, menu.getSlot(0).getItem().getCount(), "the open menu shows the meal");
        inventory.setItem(10, new ItemStack(Items.WHEAT, 2));
        menu.clicked(10, 0, ClickType.QUICK_MOVE, host.player);
        host.player.closeContainer();
        // The merge leaves 4 + 2 = 6 on the stack after closing, so the eaten wheat is not
        // restored.
        assertEquals(6, bag.getCapability(Capabilities.ItemHandler.ITEM).getStackInSlot(0).getCount());
    }

    @Test
    void theNumberKeyOfTheOpenBagsHotbarSlotDoesNotMoveTheBag() {
        ItemStack bag = new ItemStack(VelviRo.FEED_BAG.get());
        FeedBagContainer menu = (FeedBagContainer) TestHost.useInHand(bag);
        // Hovering inventory slot 9 (menu slot 9) and pressing the key of hotbar slot 0, where the bag is.
        menu.clicked(9, 0, ClickType.SWAP, host.player);
        assertSame(bag, host.player.getInventory().getItem(0));
        // Neither stack moved: the bag kept slot 0 and slot 9 stayed empty.
        assertTrue(host.player.getInventory().getItem(9).isEmpty());
        host.player.closeContainer();
    }

    @Test
    void theBagRefusesChestsAndFeedBagsLocksItselfAndGivesItsItemsBack() {
        FeedBagContainer menu = (FeedBagContainer) TestHost.useInHand(new ItemStack(VelviRo.FEED_BAG.get()));
        Inventory inventory = host.player.getInventory();
        menu.setCarried(new ItemStack(VelviRo.PET_CHEST.get()));
        // Carrying a chest pet onto bag slot 0 leaves the slot empty.
        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        menu.setCarried(ItemStack.EMPTY);
        // A second feed bag is refused by the click rule, an ender chest pet by the slot rule.
        inventory.setItem(9, new ItemStack(VelviRo.FEED_BAG.get()));
        inventory.setItem(10, new ItemStack(VelviRo.PET_ENDER_CHEST.get()));
        menu.clicked(9, 0, ClickType.QUICK_MOVE, host.player);
        menu.clicked(10, 0, ClickType.QUICK_MOVE, host.player);
        // Both stacks stay in the player's inventory.
        assertTrue(inventory.getItem(9).is(VelviRo.FEED_BAG.get()));
        assertTrue(inventory.getItem(10).is(VelviRo.PET_ENDER_CHEST.get()));

        // The open bag's own hotbar slot (menu slot 9 + 27 + 0) cannot be clicked.
        menu.clicked(36, 0, ClickType.PICKUP, host.player);
        assertTrue(menu.getCarried().isEmpty());

        // A shift-click in the bag sends the stack to the player's slots, the last hotbar slot first.
        inventory.setItem(11, new ItemStack(Items.WHEAT, 2));
        menu.clicked(11, 0, ClickType.QUICK_MOVE, host.player);
        menu.clicked(0, 0, ClickType.QUICK_MOVE, host.player);
        // The wheat went into bag slot 0 and came back out to hotbar slot 8.
        assertTrue(inventory.getItem(8).is(Items.WHEAT));

        // With no feed bag left in the hotbar, every click is dropped.
        inventory.setItem(20, inventory.removeItemNoUpdate(0));
        menu.clicked(17, 0, ClickType.PICKUP, host.player);
        assertTrue(menu.getCarried().isEmpty());
        host.player.closeContainer();
    }
}
