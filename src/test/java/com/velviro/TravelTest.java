/*
 * Exercises the mod's travel and combat pets on the one host that all test classes share, mostly
 * with the server player as the user. Each test puts a pet stack in slot 0 and then either uses
 * the item or interacts with a mob. It then ticks the host and checks the stack's damage value,
 * which these tests read as the pet's hunger, with 0 meaning fed. Feeding is tested by putting a
 * nugget in slot 9 and ticking 42 times. The host, worlds, players and config all persist between
 * tests, so each test puts back what it changed, and emptyHands clears both players first.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.velviro.config.VelviRoConfig;
import com.velviro.init.ModDataAttachments;
import com.velviro.init.ModSoundEvents;

import host.ExampleHost;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The travel and combat pets: end portal, silverfish (and its wall guard), saddle and flying saddle
 * (and their ride keys), quiver (and its rapid shot on a bow).
 */
class TravelTest {
    static ExampleHost host;

    @BeforeAll
    static void boot() {
        // TestHost.get boots only on its first call, so this class reuses a host that other test
        // classes may already have booted and changed.
        host = TestHost.get();
    }

    @BeforeEach
    void emptyHands() {
        // Both the server and the client player are cleared because tests put pets in either one's
        // slot 0, and a pet left by one test would still be held in the next.
        host.player.getInventory().clearContent();
        host.clientPlayer.getInventory().clearContent();
        host.player.getInventory().selected = 0;
        host.clientPlayer.getInventory().selected = 0;
    }

    /** Puts the pet in the selected slot of the server player. */
    private static ItemStack hold(Item pet, int damage) {
        // Damage is set before the stack goes into the slot, and the same stack is returned so a
        // test can read and reset the damage the mod puts on it.
        ItemStack stack = new ItemStack(pet);
        stack.setDamageValue(damage);
        host.player.getInventory().setItem(0, stack);
        return stack;
    }

    /**
     * Uses the selected stack on the player's current level, so after a teleport it acts from the
     * new dimension; only the result is kept, not the stack.
     */
    private static InteractionResult use() {
        return host.player.getInventory().getSelected().getItem().use(host.player.level(), host.player, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Trace with a fed pet at (10.5, 64, -20.5): the first use lands at (0, 75, 0) in the End with
     * damage 1, and the second returns to the block that was left, (10, 64, -20), with damage 2.
     * The third use fails and the player stays home.
     */
    @Test
    void endPortalPetGoesToTheEndAndBackForHungerThenRefuses() {
        ItemStack pet = hold(VelviRo.PET_END_PORTAL.get(), 0);
        host.player.moveTo(10.5, 64, -20.5);
        use();
        assertSame(host.server.getLevel(Level.END), host.player.level());
        assertEquals(new BlockPos(0, 75, 0), host.player.blockPosition());
        assertEquals(1, pet.getDamageValue());

        use();
        assertSame(host.overworld, host.player.level());
        assertEquals(new BlockPos(10, 64, -20), host.player.blockPosition());
        assertEquals(2, pet.getDamageValue());

        assertEquals(InteractionResult.FAIL, use());
        assertSame(host.overworld, host.player.level());
        assertTrue(host.overworld.playedSounds.contains(ModSoundEvents.teleport.get()));

        // Slot 9 is the first inventory slot past the hotbar; after 42 ticks the single ender
        // nugget is gone and the damage is back to 0.
        host.player.getInventory().setItem(9, new ItemStack(VelviRo.NUGGET_ENDER.get()));
        host.tick(42);
        assertEquals(0, pet.getDamageValue(), "an ender nugget feeds it");
        assertTrue(host.player.getInventory().getItem(9).isEmpty());
    }

    /**
     * The player goes to the End, moves to (5.5, 60, 7.5) there and returns home. After refeeding,
     * the next trip lands at (5, 61, 7), one block above that spot, rather than at (0, 75, 0).
     */
    @Test
    void endPortalPetTakesThePlayerBackToItsOwnLastPlaceInTheEnd() {
        ItemStack pet = hold(VelviRo.PET_END_PORTAL.get(), 0);
        host.player.moveTo(10.5, 64, -20.5);
        use();
        host.player.moveTo(5.5, 60, 7.5);
        use();
        pet.setDamageValue(0);
        use();
        assertSame(host.server.getLevel(Level.END), host.player.level());
        assertEquals(new BlockPos(5, 61, 7), host.player.blockPosition());

        // Refeed and go home, then swap in a new stack: its trip goes to (0, 75, 0), so the End
        // place belongs to the stack. The last use, at damage 1, takes the player back to the
        // overworld for later tests.
        pet.setDamageValue(0);
        use();
        hold(VelviRo.PET_END_PORTAL.get(), 0);
        use();
        assertEquals(new BlockPos(0, 75, 0), host.player.blockPosition(), "a new pet has no place in the End yet");
        use();
    }

    @Test
    void silverfishPetFacingAWallMovesThePlayerToTheOpenSpaceBeyond() {
        // Two-block-high stone stands at z = 1 to 4 in front of the player; entries 6 and 7, the z
        // = 3 pair, are then made cave air, which leaves a gap two blocks into the wall.
        BlockPos[] wall = {new BlockPos(0, 64, 1), new BlockPos(0, 65, 1), new BlockPos(0, 64, 2), new BlockPos(0, 65, 2),
                new BlockPos(0, 64, 4), new BlockPos(0, 65, 4), new BlockPos(0, 64, 3), new BlockPos(0, 65, 3)};
        for (BlockPos pos : wall) host.overworld.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        // the open space is a cave's air, with stone right after it
        for (int i = 6; i < 8; i++) host.overworld.setBlockAndUpdate(wall[i], Blocks.CAVE_AIR.defaultBlockState());
        hold(VelviRo.PET_SILVERFISH.get(), 0);
        // Yaw 0 faces +Z, so the player at block (0, 64, 0) looks straight at the wall.
        host.player.moveTo(0.5, 64, 0.5, 0.0F, 0.0F);
        host.tick();
        use();
        // One tick after use, both the server player and the client player must stand in the gap
        // at (0, 64, 3), and the server player must be blinded.
        host.tick();
        assertEquals(new BlockPos(0, 64, 3), host.player.blockPosition());
        assertEquals(new BlockPos(0, 64, 3), host.clientPlayer.blockPosition(), "the client is told where the player went");
        assertTrue(host.player.hasEffect(MobEffects.BLINDNESS));
        // All eight positions are removed, the air ones included, so the wall is gone for later
        // tests.
        for (BlockPos pos : wall) host.overworld.removeBlock(pos, false);
    }

    /**
     * hurt returns false when the fed silverfish keeps off in-wall damage, and health stays the
     * same. invulnerableTime is zeroed after each hit that lands, because otherwise vanilla would
     * ignore the next equal hit within that window whatever the pet does.
     */
    @Test
    void aFedSilverfishInTheHotbarKeepsOffInWallDamageOnly() {
        ItemStack pet = hold(VelviRo.PET_SILVERFISH.get(), 0);
        float health = host.player.getHealth();
        assertFalse(host.player.hurt(host.player.damageSources().inWall(), 1.0F));
        assertEquals(health, host.player.getHealth());
        assertTrue(host.player.hurt(host.player.damageSources().generic(), 1.0F), "other damage is not kept off");
        host.player.invulnerableTime = 0;
        // Damage 1 is already enough hunger for the guard to stop.
        pet.setDamageValue(1);
        assertTrue(host.player.hurt(host.player.damageSources().inWall(), 1.0F), "a hungry silverfish does not help");
        host.player.invulnerableTime = 0;
        host.player.setHealth(health);
    }

    /**
     * Starting at damage 1, each ride costs one point: riding the cow and then the zombie reaches
     * 3, where the third ride fails and the player stays on the zombie. After 42 ticks with two
     * iron nuggets, one nugget is left and the damage is 0, and use passes instead of failing.
     */
    @Test
    void saddlePetRidesMobsForHungerThenRefusesAndEatsAnIronNugget() {
        ItemStack pet = hold(VelviRo.PET_SADDLE.get(), 1);
        Cow cow = new Cow(EntityType.COW, host.overworld);
        Zombie zombie = new Zombie(host.overworld);
        host.player.interactOn(cow, InteractionHand.MAIN_HAND);
        assertSame(cow, host.player.getVehicle());
        host.player.interactOn(zombie, InteractionHand.MAIN_HAND);
        assertSame(zombie, host.player.getVehicle());
        assertEquals(3, pet.getDamageValue());
        assertEquals(InteractionResult.FAIL, host.player.interactOn(cow, InteractionHand.MAIN_HAND));
        assertSame(zombie, host.player.getVehicle());
        host.player.stopRiding();
        host.player.getInventory().setItem(9, new ItemStack(Items.IRON_NUGGET, 2));
        assertEquals(InteractionResult.FAIL, use());
        host.tick(42);
        assertEquals(0, pet.getDamageValue());
        assertEquals(1, host.player.getInventory().getItem(9).getCount());
        assertEquals(InteractionResult.PASS, use());
    }

    @Test
    void flyingSaddlePetRefusesWhenHungryAndEatsADiamondNugget() {
        // Damage 3 is hungry for the flying saddle too, so use fails; one diamond nugget brings it
        // back to 0.
        ItemStack pet = hold(VelviRo.PET_FLYING_SADDLE.get(), 3);
        host.player.getInventory().setItem(9, new ItemStack(VelviRo.NUGGET_DIAMOND.get()));
        assertEquals(InteractionResult.FAIL, use());
        host.tick(42);
        assertEquals(0, pet.getDamageValue());
        assertTrue(host.player.getInventory().getItem(9).isEmpty());
        assertEquals(InteractionResult.PASS, use());
    }

    /**
     * Holds the key for exactly one host tick and then releases it, so each press covers a single
     * tick.
     */
    private static void press(int key) {
        Minecraft.getInstance().pressKey(key);
        host.tick();
        Minecraft.getInstance().releaseKey(key);
    }

    @Test
    void rideKeysOfAFedSaddleReachTheServerAndShiftDismounts() {
        Zombie mount = new Zombie(Minecraft.getInstance().level);
        // The client-side mount is set burning so that the space press can be seen to put it out.
        mount.setRemainingFireTicks(100);
        Minecraft.getInstance().level.addFreshEntity(mount);
        host.clientPlayer.getInventory().setItem(0, new ItemStack(VelviRo.PET_SADDLE.get()));
        host.clientPlayer.startRiding(mount);
        // KEY_INPUT is zeroed so the server's value after each press comes from that press alone:
        // space gives 1, left control gives 2, and left shift then takes the client player off the
        // mount.
        host.player.setData(ModDataAttachments.KEY_INPUT, 0);

        press(InputConstants.KEY_SPACE);
        assertEquals(1, host.player.getData(ModDataAttachments.KEY_INPUT));
        assertFalse(mount.isOnFire(), "a burning zombie mount is put out");
        press(InputConstants.KEY_LCONTROL);
        assertEquals(2, host.player.getData(ModDataAttachments.KEY_INPUT));
        press(InputConstants.KEY_LSHIFT);
        assertFalse(host.clientPlayer.isPassenger());
        mount.discard();
    }

    @Test
    void heldKeysMoveTheMountOfAFedFlyingSaddleOnly() {
        // One zombie is on each side: the server player mounts the server zombie with the flying
        // saddle, and the client player, also holding one, rides the client zombie. Keys are
        // pressed on the client, but the server mount is the one checked.
        Zombie mount = new Zombie(host.overworld);
        host.overworld.addFreshEntity(mount);
        Zombie clientMount = new Zombie(Minecraft.getInstance().level);
        Minecraft.getInstance().level.addFreshEntity(clientMount);
        ItemStack pet = hold(VelviRo.PET_FLYING_SADDLE.get(), 0);
        host.player.interactOn(mount, InteractionHand.MAIN_HAND);
        // Mounting cost hunger, so the damage is put back to 0 before the key checks.
        pet.setDamageValue(0);
        // Yaw 0 faces +Z, so forward movement shows as a growing z.
        host.player.setYRot(0.0F);
        host.clientPlayer.getInventory().setItem(0, new ItemStack(VelviRo.PET_FLYING_SADDLE.get()));
        host.clientPlayer.startRiding(clientMount);

        Minecraft.getInstance().pressKey(InputConstants.KEY_SPACE);
        host.tick(3);
        // A new zombie stands at the origin, so a y above 0.9 means the mount rose almost a block
        // in 3 ticks of held space.
        assertTrue(mount.getY() > 0.9, "jump lifts the mount");
        Minecraft.getInstance().releaseKey(InputConstants.KEY_SPACE);
        Minecraft.getInstance().pressKey(InputConstants.KEY_LCONTROL);
        host.tick(3);
        Minecraft.getInstance().releaseKey(InputConstants.KEY_LCONTROL);
        host.tick();
        // These values are taken one tick after control is released; three more ticks leave z
        // unchanged, so movement lasts only while a key is held.
        double y = mount.getY(), z = mount.getZ();
        assertTrue(z > 0.9, "control moves it the way the player looks");
        host.tick(3);
        assertEquals(z, mount.getZ(), "letting go stops it");

        // At damage 3 the saddle is hungry, so holding space must leave y where it was.
        pet.setDamageValue(3);
        Minecraft.getInstance().pressKey(InputConstants.KEY_SPACE);
        host.tick(3);
        Minecraft.getInstance().releaseKey(InputConstants.KEY_SPACE);
        assertEquals(y, mount.getY(), "a hungry flying saddle moves nothing");
        host.player.stopRiding();
        host.clientPlayer.stopRiding();
        mount.discard();
        clientMount.discard();
    }

    /**
     * Use costs one damage point; a tick later RAPIDSHOT is 1, and after 500 ticks it is back to
     * 0.
     */
    @Test
    void quiverPetTurnsRapidShotOnForHungerAndItEnds() {
        ItemStack quiver = new ItemStack(VelviRo.PET_QUIVER.get());
        host.player.getInventory().setItem(0, quiver);
        host.tick();
        use();
        assertEquals(1, quiver.getDamageValue());
        host.tick();
        assertEquals(1, host.player.getData(ModDataAttachments.RAPIDSHOT));
        host.tick(500);
        assertEquals(0, host.player.getData(ModDataAttachments.RAPIDSHOT));
    }

    @Test
    void eachPlayersQuiverTurnsOnRapidShotForThatPlayerOnly() {
        // A and B are on the server's player list only for this lambda. After A's use and a tick,
        // only A has RAPIDSHOT, and B's use, without waiting a tick, still costs B's quiver its
        // point.
        TestHost.withTwoPlayers((a, b) -> {
            ItemStack quiverA = new ItemStack(VelviRo.PET_QUIVER.get()), quiverB = new ItemStack(VelviRo.PET_QUIVER.get());
            a.getInventory().setItem(0, quiverA);
            b.getInventory().setItem(0, quiverB);
            host.tick();
            quiverA.getItem().use(host.overworld, a, InteractionHand.MAIN_HAND);
            host.tick();
            assertEquals(1, a.getData(ModDataAttachments.RAPIDSHOT));
            assertEquals(0, b.getData(ModDataAttachments.RAPIDSHOT), "rapid shot is the user's only");
            quiverB.getItem().use(host.overworld, b, InteractionHand.MAIN_HAND);
            assertEquals(1, quiverB.getDamageValue(), "and the other player turns on their own at once");
        });
    }

    @Test
    void withTheSilverfishAndQuiverSwitchedOffWallDamageHurtsAndTheBowDrawsAsUsual() {
        // The config flags are static and shared, so the finally block turns both back off and
        // zeroes RAPIDSHOT whatever the asserts do.
        VelviRoConfig.disableSilverfish.set(true);
        VelviRoConfig.disableQuiver.set(true);
        try {
            hold(VelviRo.PET_SILVERFISH.get(), 0);
            assertTrue(host.player.hurt(host.player.damageSources().inWall(), 1.0F));
            host.player.invulnerableTime = 0;
            host.player.setHealth(host.player.getMaxHealth());
            // Bow in slot 0, quiver in slot 1, four arrows in slot 9 and RAPIDSHOT on: with the
            // quiver switched off, use only starts a draw (CONSUME) and fires nothing.
            // stopUsingItem then ends that draw.
            hold(Items.BOW, 0);
            host.player.getInventory().setItem(1, new ItemStack(VelviRo.PET_QUIVER.get()));
            host.player.getInventory().setItem(9, new ItemStack(Items.ARROW, 4));
            host.player.setData(ModDataAttachments.RAPIDSHOT, 1);
            assertEquals(InteractionResult.CONSUME, use());
            assertTrue(arrows().isEmpty());
            host.player.stopUsingItem();
        } finally {
            VelviRoConfig.disableSilverfish.set(false);
            VelviRoConfig.disableQuiver.set(false);
            host.player.setData(ModDataAttachments.RAPIDSHOT, 0);
        }
    }

    /**
     * Collects every Arrow among the overworld's entities into a list fixed at the time of the
     * call.
     */
    private static List<Arrow> arrows() {
        return host.overworld.getEntities().stream().filter(e -> e instanceof Arrow).map(e -> (Arrow) e).toList();
    }

    /**
     * With RAPIDSHOT on, use returns FAIL and starts no draw, yet one arrow now exists, owned by
     * the player with the bow as its weapon. The bow takes 1 damage, and slot 9 still holds all
     * four arrows.
     */
    @Test
    void withRapidShotOnADrawnBowFiresAtOnce() {
        ItemStack bow = new ItemStack(Items.BOW);
        host.player.getInventory().setItem(0, bow);
        host.player.getInventory().setItem(1, new ItemStack(VelviRo.PET_QUIVER.get()));
        host.player.getInventory().setItem(9, new ItemStack(Items.ARROW, 4));
        host.player.setData(ModDataAttachments.RAPIDSHOT, 1);
        assertEquals(InteractionResult.FAIL, use(), "the draw is replaced by the shot");
        assertFalse(host.player.isUsingItem());
        Arrow arrow = arrows().get(0);
        assertSame(host.player, arrow.getOwner());
        assertSame(Items.BOW, arrow.getWeaponItem().getItem());
        assertEquals(1, bow.getDamageValue());
        assertEquals(4, host.player.getInventory().getItem(9).getCount());
        arrow.discard();

        // With RAPIDSHOT off, the same use starts a normal draw, and any arrow still listed must
        // be removed, like the one discarded above.
        host.player.setData(ModDataAttachments.RAPIDSHOT, 0);
        assertEquals(InteractionResult.CONSUME, use());
        assertTrue(host.player.isUsingItem(), "without rapid shot the bow is drawn as usual");
        assertTrue(arrows().stream().allMatch(a -> a.isRemoved()));
        host.player.stopUsingItem();
    }
}
