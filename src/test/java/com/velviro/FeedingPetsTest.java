/*
 * Drives pet items through the shared example host's server world and checks how they feed and
 * what each one does. Hunger is the stack's damage value: tests set it, tick the host, and watch
 * it fall to 0 or rise by one. reset runs before each test and empties both players' inventories,
 * clears effects, entities and recorded sounds, so one test's pets and drops cannot satisfy
 * another's assertions. The helpers read spawned entities, played sounds and the 36 main slots,
 * and use puts a stack in the selected slot before calling the item's use. Tests that change a
 * static config value set it back in a finally block, since it outlives the test.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.velviro.config.VelviRoConfig;
import com.velviro.entities.AppleEntity;
import com.velviro.entities.GoldenAppleEntity;
import com.velviro.init.ModSoundEvents;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The feeding pets: each eats its food from the inventory when hungry, and fed gives its power. */
class FeedingPetsTest {
    /**
     * Set once in boot and kept for every test in the class; the world and players carry over
     * between tests, which is why reset exists.
     */
    static ExampleHost host;
    static ServerPlayer player;

    @BeforeAll
    static void boot() {
        host = TestHost.get();
        player = host.player;
    }

    @BeforeEach
    void reset() {
        // Both the server player's and the client player's inventories are emptied, because the
        // timing tests put pets in the client player's slot 0 too.
        player.getInventory().clearContent();
        host.clientPlayer.getInventory().clearContent();
        // Slot 0 is where fed puts the pet, so use(player, pet) writes the same stack back into
        // that slot rather than filling a second one.
        player.getInventory().selected = 0;
        player.removeAllEffects();
        player.setShiftKeyDown(false);
        // A fixed position and rotation 0, 0 let tests place targets at known offsets, such as the
        // villager 4 blocks along z and the fireball whose z must grow.
        player.moveTo(0.5, 64, 0.5, 0, 0);
        player.setDeltaMovement(Vec3.ZERO);
        // Every entity but the player is discarded, so spawned and dropped only see what the
        // current test made.
        host.overworld.getEntities().stream().filter(e -> e != player).forEach(Entity::discard);
        // The tick runs before the sounds are cleared, so nothing it plays is seen by played.
        host.tick();
        host.overworld.playedSounds.clear();
    }

    /** Puts the pet, hungry, in hotbar slot 0 and eight of its food in slot 9, and ticks until it has eaten one. */
    private static ItemStack fed(Item pet, int hunger, Item food) {
        // This same stack object is kept and watched, so its damage value shows the pet's hunger
        // as the inventory ticks it.
        ItemStack stack = new ItemStack(pet);
        stack.setDamageValue(hunger);
        player.getInventory().setItem(0, stack);
        player.getInventory().setItem(9, new ItemStack(food, 8));
        // Sixty ticks bound the wait; a pet that never eats fails the assertion in tickUntil
        // instead of hanging the test.
        tickUntil(() -> stack.getDamageValue() == 0, 60);
        // Eight food in and seven left means one item cleared all the given hunger; for example,
        // the apple at 10 ends at 0 with seven gold ingots left.
        assertEquals(7, player.getInventory().getItem(9).getCount());
        assertTrue(played(ModSoundEvents.nomnom.get()));
        return stack;
    }

    /**
     * done is checked before each tick and the loop stops early, so with ticks = 5 the host ticks
     * at most five times. The assertion checks once more after the loop, so a condition met on the
     * last tick still passes.
     */
    private static void tickUntil(BooleanSupplier done, int ticks) {
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++)
            host.tick();
        assertTrue(done.getAsBoolean(), "not within " + ticks + " ticks");
    }

    private static boolean played(SoundEvent sound) {
        // playedSounds is cleared in reset, so this asks whether the sound played at any point in
        // the current test.
        return host.overworld.playedSounds.contains(sound);
    }

    private static <T extends Entity> List<T> spawned(Class<T> type) {
        // isRemoved is checked as well, so an entity that has already been discarded is not
        // counted.
        return host.overworld.getEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.isRemoved()).toList();
    }

    private static boolean dropped(Item item) {
        // An item counts only while an ItemEntity carrying it is in the world, so an item that is
        // picked up no longer counts.
        return spawned(ItemEntity.class).stream().anyMatch(e -> e.getItem().is(item));
    }

    /**
     * Sums slots 0 to 35, the hotbar and main inventory, over every stack of the item; armor and
     * off-hand slots are left out.
     */
    private static int count(Item item) {
        int n = 0;
        for (int i = 0; i < 36; i++)
            if (player.getInventory().getItem(i).is(item)) n += player.getInventory().getItem(i).getCount();
        return n;
    }

    private static InteractionResult use(Player user, ItemStack pet) {
        // The pet goes into the selected slot first, so the item finds it in the main hand as a
        // real right click would; only the InteractionResult is kept.
        user.getInventory().setItem(user.getInventory().selected, pet);
        return pet.getItem().use(host.overworld, user, InteractionHand.MAIN_HAND).getResult();
    }

    @Test
    void appleEatsGoldAndThrowsApplesThatHurtWhatTheyHit() {
        // Hunger 10 is also the value a golden-apple throw leaves, checked at the end.
        ItemStack apple = fed(VelviRo.PET_APPLE.get(), 10, Items.GOLD_INGOT);
        var target = EntityType.VILLAGER.create(host.overworld);
        // Four blocks ahead along z, the way the player faces, so the thrown apple reaches the
        // villager within the five ticks allowed.
        target.setPos(0.5, 64, 4.5);
        host.overworld.addFreshEntity(target);

        // A throw returns PASS and costs one hunger, from 0 to 1.
        assertEquals(InteractionResult.PASS, use(player, apple));
        assertEquals(1, apple.getDamageValue());
        AppleEntity thrown = spawned(AppleEntity.class).get(0);
        tickUntil(thrown::isRemoved, 5);
        // The hit takes exactly 3 health off the villager's full health.
        assertEquals(target.getMaxHealth() - 3, target.getHealth());
        assertTrue(played(SoundEvents.SLIME_BLOCK_BREAK));

        // Fed again by hand, because the sneaking throw is checked from hunger 0.
        apple.setDamageValue(0);
        player.setShiftKeyDown(true);
        use(player, apple);
        assertEquals(1, spawned(GoldenAppleEntity.class).size(), "sneaking throws a golden apple");
        assertEquals(10, apple.getDamageValue(), "which leaves it hungry");
    }

    @Test
    void chickenEatsSeedsGivesSpeedAtTheConfiguredLevelAndLaysEggs() {
        // The config level is read as the amplifier, so 2 means Speed III; it goes back to 0
        // afterwards.
        VelviRoConfig.chickenEffectLevel.set(2);
        try {
            fed(VelviRo.PET_CHICKEN.get(), 1, Items.WHEAT_SEEDS);
            // One more tick after eating lets the fed chicken apply its effect.
            host.tick();
            assertEquals(2, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
            // Egg laying runs on a longer timer, so up to 200 ticks are allowed.
            tickUntil(() -> dropped(Items.EGG), 200);
        } finally {
            VelviRoConfig.chickenEffectLevel.set(0);
        }
    }

    /** The pets on a 140-tick meal timer count each player's own game ticks, however many stacks and players tick. */
    @Test
    void eachPlayersPetsKeepTheirOwnMealTimerOfOneCountATick() {
        // Within each loop pass the same pet item ticks in a's slots 0 and 1, b's slot 2 and the
        // client player's slot 0. If these four stacks advanced one shared counter, it would pass
        // 140 after 35 ticks, and the check at 130 would fail.
        TestHost.withTwoPlayers((a, b) -> {
            for (Item pet : List.of(VelviRo.PET_CHICKEN.get(), VelviRo.PET_PIG.get(), VelviRo.PET_QUIVER.get(), VelviRo.PET_SQUID.get(), VelviRo.PET_SHEEP.get(),
                    VelviRo.PET_SILVERFISH.get(), VelviRo.PET_PCOW.get())) {
                ItemStack[] pets = new ItemStack[3];
                for (int i = 0; i < 3; i++)
                    (i < 2 ? a : b).getInventory().setItem(i, pets[i] = new ItemStack(pet));
                host.clientPlayer.getInventory().setItem(0, new ItemStack(pet));
                // 130 ticks is 10 short of the 140-tick timer, so no stack may be hungry yet.
                host.tick(130);
                for (ItemStack p : pets)
                    assertEquals(0, p.getDamageValue(), pet + " keeps its 140-tick timer");
                // Within 60 more ticks all three server stacks must reach hunger 1, so the timer
                // runs for each stack and not only for the first.
                tickUntil(() -> Arrays.stream(pets).allMatch(p -> p.getDamageValue() == 1), 60);
                // Both players are emptied before the next pet so its stacks start at hunger 0.
                a.getInventory().clearContent();
                b.getInventory().clearContent();
            }
        });
    }

    /** Pets that eat once hungry wait 41 ticks of their player's, however many stacks and players tick. */
    @Test
    void eachPlayersHungryPetsWaitTheirOwnFortyTicksToEat() {
        // Each row holds a pet, the hunger it is set to, and the food it eats from slot 9.
        Object[][] pets = {{VelviRo.PET_SADDLE.get(), 3, Items.IRON_NUGGET}, {VelviRo.PET_LEAD.get(), 3, Items.STRING},
                {VelviRo.PET_APPLE.get(), 10, Items.GOLD_INGOT}, {VelviRo.PET_SHIELD.get(), 4, Items.IRON_NUGGET},
                {VelviRo.PET_DOUBLE_CHEST.get(), 1, Items.OAK_LOG}, {VelviRo.PET_CHEST.get(), 1, Items.OAK_LOG},
                {VelviRo.PET_ENDER_CHEST.get(), 1, VelviRo.NUGGET_ENDER.get()}, {VelviRo.PET_FLYING_SADDLE.get(), 3, VelviRo.NUGGET_DIAMOND.get()},
                {VelviRo.PET_FURNACE.get(), 1, VelviRo.NUGGET_COAL.get()}, {VelviRo.PET_GHAST.get(), 3, Items.BLAZE_POWDER},
                {VelviRo.PET_END_PORTAL.get(), 2, VelviRo.NUGGET_ENDER.get()}};
        TestHost.withTwoPlayers((a, b) -> {
            for (Object[] p : pets) {
                Item pet = (Item) p[0];
                ItemStack hungry = new ItemStack(pet);
                hungry.setDamageValue((Integer) p[1]);
                a.getInventory().setItem(0, hungry);
                // Fed copies of the same pet in a's slot 1, b's slot 0 and the client's slot 0
                // tick alongside the hungry one, so a wait shared among them would end early.
                a.getInventory().setItem(1, new ItemStack(pet));
                a.getInventory().setItem(9, new ItemStack((Item) p[2], 8));
                b.getInventory().setItem(0, new ItemStack(pet));
                host.clientPlayer.getInventory().setItem(0, new ItemStack(pet));
                // 35 ticks is short of the 41-tick wait, so the hungry stack must still hold its
                // hunger; 10 more, 45 in all, must cover it.
                host.tick(35);
                assertEquals(p[1], hungry.getDamageValue(), pet + " waits");
                tickUntil(() -> hungry.getDamageValue() == 0, 10);
                a.getInventory().clearContent();
                b.getInventory().clearContent();
            }
        });
    }

    @Test
    void withWholeItemsOnAPetEatsTheWholeFoodOnly() {
        // With whole items on, the eight seeds in slot 9 stay untouched and one bread from slot 10
        // is eaten, as the counts below check.
        VelviRoConfig.petsEatWholeItems.set(true);
        try {
            ItemStack chicken = new ItemStack(VelviRo.PET_CHICKEN.get());
            chicken.setDamageValue(1);
            player.getInventory().setItem(0, chicken);
            player.getInventory().setItem(9, new ItemStack(Items.WHEAT_SEEDS, 8));
            player.getInventory().setItem(10, new ItemStack(Items.BREAD, 8));
            tickUntil(() -> chicken.getDamageValue() == 0, 60);
            assertEquals(8, count(Items.WHEAT_SEEDS));
            assertEquals(7, count(Items.BREAD));
        } finally {
            VelviRoConfig.petsEatWholeItems.set(false);
        }
    }

    @Test
    void pigEatsCarrotsCuresPoisonAndGivesPorkchops() {
        // 400 ticks of poison outlast the test, so its absence after the tick comes from the pig.
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400));
        fed(VelviRo.PET_PIG.get(), 1, Items.CARROT);
        host.tick();
        assertFalse(player.hasEffect(MobEffects.POISON));
        // Porkchops are dropped into the world, where dropped finds them, within 200 ticks.
        tickUntil(() -> dropped(Items.PORKCHOP), 200);
    }

    @Test
    void sheepEatsWheatAndGivesWool() {
        fed(VelviRo.PET_SHEEP.get(), 1, Items.WHEAT);
        // Wool goes into the inventory, so count checks it, and exactly one is expected within 200
        // ticks.
        tickUntil(() -> count(Items.WHITE_WOOL) == 1, 200);
    }

    @Test
    void mickersonEatsDiamondNuggetsAndGivesResistance() {
        fed(VelviRo.PET_MICKERSON.get(), 1, VelviRo.NUGGET_DIAMOND.get());
        host.tick();
        // Amplifier 1 is Resistance II.
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
    }

    @Test
    void purpliciousCowEatsDiamondNuggetsHealsAndFillsABucketWithLava() {
        fed(VelviRo.PET_PCOW.get(), 1, VelviRo.NUGGET_DIAMOND.get());
        // Two empty buckets go in slot 10, and both must become lava buckets.
        player.getInventory().setItem(10, new ItemStack(Items.BUCKET, 2));
        // From 10 health, six ticks after eating must add exactly 0.5.
        player.setHealth(10);
        host.tick(6);
        assertEquals(10.5F, player.getHealth());
        tickUntil(() -> count(Items.LAVA_BUCKET) == 2, 200);
    }

    @Test
    void lootEatsGoldNuggetsAndComplainsWhenItsTimeComesWithNoFood() {
        ItemStack loot = fed(VelviRo.PET_LOOT.get(), 1, Items.GOLD_NUGGET);
        // The food is removed after the first meal, so when the timer makes the pet hungry again
        // it finds nothing and the coin sound is expected.
        player.getInventory().setItem(9, ItemStack.EMPTY);
        tickUntil(() -> loot.getDamageValue() == 1, 200);
        assertTrue(played(ModSoundEvents.coin.get()));
    }

    @Test
    void leadEatsStringAndLeashesMobsForHungerUntilHungry() {
        // Fed from 3 to 0; each leashed mob then adds one hunger, so after two mobs it is at 2.
        ItemStack lead = fed(VelviRo.PET_LEAD.get(), 3, Items.STRING);
        // use itself only returns PASS; the leashing happens through the interactOn calls that
        // follow.
        assertEquals(InteractionResult.PASS, use(player, lead));
        // The mobs are created but never added to the world; interactOn is called on them
        // directly.
        Cow cow = new Cow(EntityType.COW, host.overworld);
        Wolf wolf = new Wolf(EntityType.WOLF, host.overworld);
        Cow third = new Cow(EntityType.COW, host.overworld);
        player.interactOn(cow, InteractionHand.MAIN_HAND);
        player.interactOn(wolf, InteractionHand.MAIN_HAND);
        assertSame(player, cow.getLeashHolder());
        assertSame(player, wolf.getLeashHolder());
        assertEquals(2, lead.getDamageValue());
        // Set back to 3, the hungry value, so the third interaction must fail, leave the cow
        // unleashed and play the break sound.
        lead.setDamageValue(3);
        assertEquals(InteractionResult.FAIL, player.interactOn(third, InteractionHand.MAIN_HAND));
        assertNull(third.getLeashHolder());
        assertTrue(played(SoundEvents.LEASH_KNOT_BREAK));
    }

    @Test
    void squidEatsCodAndUnderWaterGivesBreathingNightVisionAndSpeed() {
        fed(VelviRo.PET_SQUID.get(), 1, Items.COD);
        // The block at eye height becomes water, so the player is under water without moving.
        BlockPos eyes = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());
        host.overworld.setBlockAndUpdate(eyes, Blocks.WATER.defaultBlockState());
        // A known x speed of 0.1 lets the squid's change be measured; after one tick it must be
        // 0.118.
        player.setDeltaMovement(0.1, 0, 0);
        host.tick();
        assertTrue(player.hasEffect(MobEffects.WATER_BREATHING));
        assertEquals(5, player.getEffect(MobEffects.NIGHT_VISION).getAmplifier());
        assertEquals(0.118, player.getDeltaMovement().x, 1e-9);

        VelviRoConfig.disableSquidSpeed.set(true);
        try {
            // With squid speed disabled, the next tick must leave x at exactly 0.118.
            host.tick();
            assertEquals(0.118, player.getDeltaMovement().x, 1e-9, "no speed when disabled in the config");
        } finally {
            VelviRoConfig.disableSquidSpeed.set(false);
        }

        // Once the water is removed, one tick must end the night vision.
        host.overworld.removeBlock(eyes, false);
        host.tick();
        assertFalse(player.hasEffect(MobEffects.NIGHT_VISION), "out of the water the squid's night vision ends");
    }

    @Test
    void furnaceEatsCoalNuggetsAndSmeltsTheFirstHotbarItemThatSmelts() {
        ItemStack furnace = fed(VelviRo.PET_FURNACE.get(), 1, VelviRo.NUGGET_COAL.get());
        // The first hotbar item after the furnace is the cobblestone in slot 1; one of the three
        // is smelted into one stone in the inventory.
        player.getInventory().setItem(1, new ItemStack(Items.COBBLESTONE, 3));
        use(player, furnace);
        assertEquals(2, player.getInventory().getItem(1).getCount());
        assertEquals(1, count(Items.STONE));
        assertTrue(played(ModSoundEvents.smelt.get()));
        assertEquals(1, furnace.getDamageValue(), "one smelt makes it hungry");
    }

    @Test
    void aFurnaceWithNoRoomForTheResultDropsIt() {
        player.getInventory().setItem(1, new ItemStack(Items.COBBLESTONE, 3));
        // Slots 2 to 35 hold full stacks of string, so the stone has no slot to go into.
        for (int i = 2; i < 36; i++)
            player.getInventory().setItem(i, new ItemStack(Items.STRING, 64));
        // A new furnace stack is at hunger 0, so it is used without feeding.
        use(player, new ItemStack(VelviRo.PET_FURNACE.get()));
        assertEquals(2, player.getInventory().getItem(1).getCount());
        assertTrue(dropped(Items.STONE), "the stone is not lost");
    }

    @Test
    void ghastEatsBlazePowderAndShootsAFireball() {
        ItemStack ghast = fed(VelviRo.PET_GHAST.get(), 3, Items.BLAZE_POWDER);
        use(player, ghast);
        // The only fireball in the world must be owned by the player and have explosion power 2.
        LargeFireball fireball = spawned(LargeFireball.class).get(0);
        assertSame(player, fireball.getOwner());
        assertEquals(2, fireball.getExplosionPower());
        assertTrue(host.overworld.levelEvents.contains(1016), "the ghast fireball sound, level event 1016 in 1.21");
        // The shot takes hunger from 0 to 1.
        assertEquals(1, ghast.getDamageValue());
        // z is read before the tick; with the player at rotation 0, it must grow.
        double z = fireball.getZ();
        host.tick();
        assertTrue(fireball.getZ() > z, "it flies where the player looks");
    }

    @Test
    void shieldEatsIronNuggetsAndGivesResistanceToTeammatesAndTamedAnimalsOnly() {
        ItemStack shield = fed(VelviRo.PET_SHIELD.get(), 4, Items.IRON_NUGGET);
        // Neither new player is added to the player list. The player and the teammate are on no
        // team; only the rival joins one, and the rival is left out.
        ServerPlayer teammate = new ServerPlayer(host.server, host.overworld, new GameProfile(UUID.randomUUID(), "Mate"));
        ServerPlayer rival = new ServerPlayer(host.server, host.overworld, new GameProfile(UUID.randomUUID(), "Rival"));
        host.overworld.getScoreboard().addPlayerToTeam(rival.getScoreboardName(), host.overworld.getScoreboard().addPlayerTeam("rivals"));
        // Only one wolf is tamed by the player; the stray is not.
        Wolf tamed = EntityType.WOLF.create(host.overworld), stray = EntityType.WOLF.create(host.overworld);
        tamed.tame(player);
        List<Entity> near = List.of(teammate, rival, tamed, stray);
        near.forEach(e -> {
            // All four stand at 3, 64, 3, close to the player at 0.5, 64, 0.5.
            e.setPos(3, 64, 3);
            host.overworld.addFreshEntity(e);
        });

        use(player, shield);
        assertTrue(played(ModSoundEvents.shield.get()));
        for (var e : List.of(player, teammate, tamed))
            assertEquals(1, e.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertFalse(rival.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        assertFalse(stray.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        // Fed from 4 to 0, the use takes it to 1.
        assertEquals(1, shield.getDamageValue());

        use(player, shield);
        assertTrue(player.receivedMessages.get(player.receivedMessages.size() - 1).getString().endsWith(I18n.get("tooltip.ip.illuminaticooldown")),
                "a second use at once is told the shield is resting");
        // The rivals team is removed because the scoreboard stays with the shared world after this
        // test.
        host.overworld.getScoreboard().removePlayerTeam(host.overworld.getScoreboard().getPlayerTeam("rivals"));
    }

    @Test
    void oneShieldsCooldownLeavesAnotherPlayersShieldReady() {
        // a uses first, then b; b's shield reaching hunger 1 shows that a's cooldown did not block
        // it.
        TestHost.withTwoPlayers((a, b) -> {
            ItemStack mine = new ItemStack(VelviRo.PET_SHIELD.get()), theirs = new ItemStack(VelviRo.PET_SHIELD.get());
            a.getInventory().setItem(0, mine);
            b.getInventory().setItem(0, theirs);
            use(a, mine);
            use(b, theirs);
            assertEquals(1, mine.getDamageValue(), "a new shield is ready before its first tick");
            assertEquals(1, theirs.getDamageValue(), "the other player's shield is not resting");
        });
    }

    /** Each refusal its code has: disabled in the config, a machine's fake player, a hungry pet. */
    @Test
    void useRefusesWhenDisabledForMachinesAndWhenHungry() {
        // Each row holds the pet, its disable setting, the result expected while disabled (PASS
        // for the sheep, FAIL for the rest) and whether a fake player is refused.
        record Pet(Item item, ModConfigSpec.BooleanValue disable, InteractionResult whenDisabled, boolean refusesMachines) {}
        List<Pet> pets = List.of(
                new Pet(VelviRo.PET_APPLE.get(), VelviRoConfig.disableApple, InteractionResult.FAIL, true),
                new Pet(VelviRo.PET_CHICKEN.get(), VelviRoConfig.disableChicken, InteractionResult.FAIL, false),
                new Pet(VelviRo.PET_PIG.get(), VelviRoConfig.disablePig, InteractionResult.FAIL, false),
                new Pet(VelviRo.PET_SHEEP.get(), VelviRoConfig.disableSheep, InteractionResult.PASS, false),
                new Pet(VelviRo.PET_LEAD.get(), VelviRoConfig.disableLead, InteractionResult.FAIL, false),
                new Pet(VelviRo.PET_FURNACE.get(), VelviRoConfig.disableFurnace, InteractionResult.FAIL, true),
                new Pet(VelviRo.PET_GHAST.get(), VelviRoConfig.disableGhast, InteractionResult.FAIL, true),
                new Pet(VelviRo.PET_SHIELD.get(), VelviRoConfig.disableShield, InteractionResult.FAIL, true));
        // The fake player from FakePlayerFactory is the machine user that
        // disableRightClickMachines is checked against.
        Player machine = FakePlayerFactory.getMinecraft(host.overworld);
        for (Pet pet : pets) {
            pet.disable().set(true);
            try {
                ItemStack stack = new ItemStack(pet.item());
                assertEquals(pet.whenDisabled(), use(player, stack), pet.item().toString());
                // GIVE_ITEMS must stay absent after a disabled use.
                assertFalse(stack.has(com.velviro.init.ModDataComponents.GIVE_ITEMS), "a disabled pet changes nothing");
            } finally {
                pet.disable().set(false);
            }
            VelviRoConfig.disableRightClickMachines.set(true);
            try {
                // Only rows with refusesMachines true must return FAIL for the machine; the others
                // must return anything but FAIL.
                InteractionResult byMachine = use(machine, new ItemStack(pet.item()));
                assertEquals(pet.refusesMachines(), byMachine == InteractionResult.FAIL, pet.item().toString());
            } finally {
                VelviRoConfig.disableRightClickMachines.set(false);
            }
        }
        // Over the whole loop, neither disabled pets nor machine uses may have thrown an apple or
        // shot a fireball.
        assertTrue(spawned(AppleEntity.class).isEmpty() && spawned(LargeFireball.class).isEmpty(), "no machine threw anything");

        // Hungry: the apple only munches, the lead, furnace and shield refuse, the ghast screams and holds its fire.
        ItemStack apple = new ItemStack(VelviRo.PET_APPLE.get());
        // Hunger 10 is hungry for the apple: use returns PASS and plays the eating sound but
        // throws nothing.
        apple.setDamageValue(10);
        assertEquals(InteractionResult.PASS, use(player, apple));
        assertTrue(played(ModSoundEvents.apple_eat.get()) && spawned(AppleEntity.class).isEmpty());
        // Each row holds a pet, its hungry value, and the sound its refusal plays.
        Object[][] hungry = {{VelviRo.PET_LEAD.get(), 3, SoundEvents.LEASH_KNOT_BREAK}, {VelviRo.PET_FURNACE.get(), 1, ModSoundEvents.furnace.get()},
                {VelviRo.PET_SHIELD.get(), 4, ModSoundEvents.clang.get()}};
        for (Object[] h : hungry) {
            ItemStack stack = new ItemStack((Item) h[0]);
            stack.setDamageValue((Integer) h[1]);
            assertEquals(InteractionResult.FAIL, use(player, stack), h[0].toString());
            assertTrue(played((SoundEvent) h[2]), h[0].toString());
        }
        ItemStack ghast = new ItemStack(VelviRo.PET_GHAST.get());
        // Hunger 3 is hungry for the ghast, so it screams and no fireball spawns.
        ghast.setDamageValue(3);
        use(player, ghast);
        assertTrue(played(ModSoundEvents.ghast_scream.get()) && spawned(LargeFireball.class).isEmpty());
    }

    /** Every tooltip names the pet's favourite food, and says when the pet is disabled in the config. */
    @Test
    void tooltipsListTheFavouriteFoodAndTheDisabledLine() {
        // Pets are kept as suppliers and cast and resolved with get below, while the food column
        // already holds Items.
        Object[][] pets = {{VelviRo.PET_APPLE, Items.GOLD_INGOT, VelviRoConfig.disableApple}, {VelviRo.PET_CHICKEN, Items.WHEAT_SEEDS, VelviRoConfig.disableChicken},
                {VelviRo.PET_PIG, Items.CARROT, VelviRoConfig.disablePig}, {VelviRo.PET_SHEEP, Items.WHEAT, VelviRoConfig.disableSheep},
                {VelviRo.PET_MICKERSON, VelviRo.NUGGET_DIAMOND.get(), VelviRoConfig.disableMickerson}, {VelviRo.PET_PCOW, VelviRo.NUGGET_DIAMOND.get(), VelviRoConfig.disablePurpliciousCow},
                {VelviRo.PET_LOOT, Items.GOLD_NUGGET, VelviRoConfig.disableLoot}, {VelviRo.PET_LEAD, Items.STRING, VelviRoConfig.disableLead},
                {VelviRo.PET_SQUID, Items.COD, VelviRoConfig.disableSquid}, {VelviRo.PET_FURNACE, VelviRo.NUGGET_COAL.get(), VelviRoConfig.disableFurnace},
                {VelviRo.PET_GHAST, Items.BLAZE_POWDER, VelviRoConfig.disableGhast}, {VelviRo.PET_SHIELD, Items.IRON_NUGGET, VelviRoConfig.disableShield}};
        for (Object[] p : pets) {
            ItemStack stack = new ItemStack(((java.util.function.Supplier<? extends Item>) p[0]).get());
            ModConfigSpec.BooleanValue disable = (ModConfigSpec.BooleanValue) p[2];
            // The expected text is the favourite-food label, a space and the food's translated
            // name, and some tooltip line must end with it.
            String food = I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(((Item) p[1]).getDescriptionId());
            assertTrue(tooltip(stack).stream().anyMatch(line -> line.endsWith(food)), stack + " names " + food);
            assertFalse(tooltip(stack).stream().anyMatch(line -> line.contains(I18n.get("tooltip.ip.disabled"))));
            disable.set(true);
            try {
                // With the pet disabled, the last tooltip line must end with the disabled text,
                // which no line held before.
                assertTrue(tooltip(stack).get(tooltip(stack).size() - 1).endsWith(I18n.get("tooltip.ip.disabled")), stack.toString());
            } finally {
                disable.set(false);
            }
        }
    }

    /**
     * Builds the tooltip with an empty context and the normal flag, then turns each line into its
     * plain string so the tests compare text.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
