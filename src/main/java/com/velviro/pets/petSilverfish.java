/*
 * Implements a pet silverfish item that, while kept in the hotbar, gets hungry on a config-driven
 * timer and eats cobblestone, stone or a configured food from a feed bag or the main inventory.
 * When right-clicked next to a wall, it moves the player two to nine blocks forward into the
 * nearest two-block-high air gap. use() only checks for a wall and arms the warp on the server,
 * and the next server-side inventoryTick performs the move. Timers and flags live in fields on the
 * single Item instance, and both entry points call state.swapTo first so those fields hold the
 * current player's values. Item damage marks hunger: 0 means fed, and 1 or more means hungry and
 * unable to warp.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.init.ModSoundEvents;
import com.velviro.items.FeedBag;
import com.velviro.networking.PacketTeleport;
import com.velviro.screens.PetNamerScreen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.border.WorldBorder;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

public class petSilverfish extends Item {
    /**
     * These fields sit on the Item rather than on the ItemStack, shared by every silverfish stack,
     * so PetState keeps the timers and flags for each player apart.
     */
    private int ticktime;
    /**
     * Set once a silverfish has eaten during the current scan, so each scan takes at most one
     * item.
     */
    private boolean eatFlag = false;
    /**
     * Marks that a hotbar silverfish found the timer run out during the hunger pass, so the timer
     * and chkEat are reset after the loop.
     */
    private boolean hbFlag;
    /**
     * Ticks since the last hunger check; feeding and hunger only run once it passes 40, and
     * resetting it to 0 spaces checks about 41 ticks apart.
     */
    private int chkEat = 0;
    /**
     * Ticks since the last armed warp; use() needs it above 60, so starting at 60 lets the first
     * click work after a single tick.
     */
    private int useDelay = 60;
    /**
     * Armed by use() on the server and consumed by the warp block in inventoryTick, which clears
     * it after one attempt, landed or not.
     */
    private boolean wwFlag;
    /**
     * True until the first tick on an undamaged stack seeds ticktime.
     */
    private boolean newFlag = true;
    private boolean customFood = false;
    /**
     * The configured food is compared against this; matching it or air keeps the built-in
     * cobblestone or stone rule.
     */
    private Item defaultFood = Items.COBBLESTONE;
    /**
     * Swaps the fields above per player; swapTo must run before any of them is read.
     */
    private final PetState state = new PetState(this);

    public petSilverfish(Properties properties) {
        super(properties);

    }

    /**
     * Client only, since it opens a screen on the Minecraft client; inventoryTick calls it only in
     * its isClientSide branch.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }

    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected) {
        // Loads this entity's saved values into the fields before anything reads them; it runs
        // even for non-player entities, ahead of the type check.
        state.swapTo(entityIn);
        if( !(entityIn instanceof Player))
            return;
        var entityplayer = (Player) entityIn;

        // Only hotbar slots tick the pet, so a silverfish elsewhere in the inventory neither gets
        // hungry nor warps.
        if (!Inventory.isHotbarSlot(slot)) return;

        // A timer factor of 0 or less stops the whole method, naming and warping included, not
        // just hunger.
        if (VelviRoConfig.petEatTimerFactor.get() <= 0) return;

        // first tick initializes the hunger timer
        if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !this.isDamaged(stack)) {
            // The hunger timer is 60·f + 80·f = 140·f ticks for timer factor f. With f = 2 it
            // starts at 280 and drops by one each game tick.
            ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + (20 * 4) * VelviRoConfig.petEatTimerFactor.get();
            newFlag = false;
        }
        // The naming key opens the screen only when the selected stack is a silverfish; the shared
        // KeyHandler.nflag is cleared afterwards so the screen is not reopened on the next tick,
        // and it is also cleared when the hand is empty.
        ItemStack petchk = entityplayer.getInventory().getSelected();
        // open the naming screen on the client
        if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY
                && petchk.getItem() == VelviRo.PET_SILVERFISH.get()) {
            petNamer(entityplayer);
            KeyHandler.nflag = false;
        } else if (KeyHandler.nflag && petchk == ItemStack.EMPTY) {
            KeyHandler.nflag = false;
        }

        // Looked up every tick; an id with no registered item resolves to air, which turns off
        // both feeding passes below.
        var petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSilverfish.get()));
        // customFood is only ever set to true in this class, never back to false. Once a
        // non-default food has been configured, the cobblestone and stone rules stop applying for
        // this player.
        if (petFood != defaultFood && petFood != Items.AIR) customFood = true;

        // Checked after the food lookup, so customFood is still updated while the pet is disabled.
        if(VelviRoConfig.disableSilverfish.get()) return;

        // once a game tick, however many silverfish are in the hotbar
        if (state.newTick(entityplayer, worldIn.getGameTime())) {
            // These counters advance once per game tick for this player, even with several
            // silverfish stacks in the hotbar: useDelay and chkEat count up, and ticktime counts
            // down below zero until it is refilled.
            useDelay++;
            chkEat++;
            ticktime--;
        }

        // Ends as the highest hotbar index holding a silverfish (slots 2 and 5 give 5); 10 means
        // none was found, which the slotNo < 10 test relies on.
        int slotNo = 10;
        for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
            ItemStack itemchk = entityplayer.getInventory().getItem(i);
            if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_SILVERFISH.get()) {
                slotNo = i;
            }
        }

        // feed a hungry silverfish from a feed bag
        if (!entityplayer.isCreative() && (stack.getDamageValue() > 0 || ticktime <= 0)
                && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide
                && slotNo < 10 && petFood != Items.AIR) {
            // The bag pass runs first; a meal here restores this stack's damage and the timer, so
            // the inventory pass below has nothing left to do for this stack.
            eatFlag = false;
            // Scans the 36 main inventory slots; once eatFlag is set, later bags are skipped.
            for (int k = 0; k < 36; k++) {
                ItemStack s2 = entityplayer.getInventory().getItem(k);
                if (s2 != ItemStack.EMPTY && s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag) {
                    // A bag without an item-handler capability is passed over.
                    IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
                    if (handler != null) {
                     // Walks the bag's slots in order and eats from the first one that matches.
                     int invsize = FeedBag.SLOTS;
                        for (int l = 0; l < invsize; l++) {
                            ItemStack s3 = handler.getStackInSlot(l);
                            // Since && binds tighter than ||, this reads: with customFood only the
                            // configured item counts; otherwise cobblestone counts when
                            // petsEatWholeItems is off and stone when it is on. The pass below
                            // uses the same rule.
                            if (s3.getItem() == petFood && customFood || s3.getItem() == Blocks.COBBLESTONE.asItem()
                                    && !VelviRoConfig.petsEatWholeItems.get() && !customFood || s3.getItem() == Blocks.STONE.asItem()
                                    && VelviRoConfig.petsEatWholeItems.get() && !customFood) {
                                handler.extractItem(l, 1, false);
                                if (s3.getCount() <= 0) {
                                    handler.extractItem(l, 1, false);
                                }
                                this.setDamage(stack, 0);
                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                        ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
                                eatFlag = true;
                                ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + (20 * 4) * VelviRoConfig.petEatTimerFactor.get();
                                // This break leaves only the slot loop; eatFlag keeps the outer
                                // loop from opening another bag.
                                break;
                            }
                        }
                    }
                }
            }
        }

        // decrease silverfish hunger tick
        if (!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get()) {
            // find any silverfish in the player's hotbar, decrease their hunger, feed them goodies
            if (!worldIn.isClientSide) {

                // Holds the live hotbar stacks, not copies, so damage changes made through this
                // array reach the inventory.
                ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
                for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                    hotbar[i] = entityplayer.getInventory().getItem(i);
                }

                hbFlag = false;
                for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {

                    // A silverfish is handled once chkEat has passed 40, if the shared timer ran
                    // out or the pet is already damaged.
                    if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_SILVERFISH.get()
                            && chkEat > 40 && (ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
                        // Only a run-out timer triggers the reset after the loop; a pet that is
                        // merely damaged keeps trying to eat without restarting the timer.
                        if (ticktime <= 0)
                            hbFlag = true;
                        // chkEat is reset only at the last silverfish slot, so every earlier
                        // silverfish in the same pass still sees chkEat > 40 and gets its turn.
                        if (i >= slotNo) {
                            chkEat = 0;
                        }
                        eatFlag = false;
                        // Takes at most one matching item per silverfish from the main inventory,
                        // starting at the lowest slot.
                        for (int k = 0; k < 36; k++) {
                            ItemStack s2 = entityplayer.getInventory().getItem(k);
                            if (!s2.isEmpty() && !eatFlag && petFood != Items.AIR) {

                                if (s2.getItem() == petFood && customFood || s2.getItem() == Blocks.COBBLESTONE.asItem()
                                        && !VelviRoConfig.petsEatWholeItems.get() && !customFood || s2.getItem() == Blocks.STONE.asItem()
                                        && VelviRoConfig.petsEatWholeItems.get() && !customFood) {
                                    s2.shrink(1);
                                    if (s2.getCount() == 0)
                                        removeItem(entityplayer, s2);
                                    this.setDamage(hotbar[i], 0);
                                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                            ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
                                    eatFlag = true;
                                }
                            }
                        }
                        // If nothing was eaten, a fed pet turns hungry: damage goes from 0 to 1
                        // and the hunger sound plays. A pet already at 1 or more is left unchanged
                        // until it eats.
                        if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
                            int dmg = hotbar[i].getDamageValue();
                            if (dmg == 0) {
                                hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
                                if (hotbar[i].getDamageValue() == 1)
                                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                            ModSoundEvents.silverhunger.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
                                eatFlag = true;
                            }
                        }
                    }
                }
                // After a run-out timer, the countdown restarts at 140·f and chkEat at 0, whether
                // or not anything was eaten.
                if (hbFlag) {
                    chkEat = 0;
                    ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + (20 * 4) * VelviRoConfig.petEatTimerFactor.get();
                    hbFlag = false;
                }
            }
        }

        // execute silverfish warp
        if (wwFlag && !worldIn.isClientSide) {

            // Only an undamaged silverfish can carry out the warp; the first one found clears
            // wwFlag, so later slots do nothing. If no hotbar silverfish is undamaged, the flag
            // stays set for a later tick.
            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                ItemStack itemchk = entityplayer.getInventory().getItem(i);
                if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_SILVERFISH.get()
                        && itemchk.getDamageValue() == 0 && wwFlag) {
                    // find the cardinal direction the player is aiming
                    int yaw = (int) entityplayer.getYRot();
                    // Worked example: yaw -100 becomes 260, then 282, and 282 / 90 gives 3 (East);
                    // yaw 70 becomes 92 and gives 1 (West). The +22 shift makes the four buckets
                    // begin at 338, 68, 158 and 248 degrees.
                    if (yaw < 0) yaw = yaw + 360;
                    yaw = yaw + 22; // shift the yaw slightly before bucketing into four directions
                    yaw = yaw % 360;
                    int facing = Math.abs((int) (yaw / 90));
                    // get player absolute position
                    int px1 = (int) Math.floor(entityplayer.getX());
                    // Coordinates are floored rather than cast, so a position of -0.5 maps to
                    // block -1 instead of 0.
                    int py1 = (int) Math.floor(entityplayer.getY());
                    int pz1 = (int) Math.floor(entityplayer.getZ());
                    int dist = 0; // no offset: the player lands in the free pocket found
                    int v1 = 0;
                    // The border is checked at head height for each candidate column.
                    var wb = entityplayer.level().getWorldBorder();

                    // facing South
                    if (facing == 0) {
                        // check for closest open air pocket
                        v1 = 2;
                        // Scans offsets 2 through 9 to the south for the first column with air at
                        // foot and head height and the head block inside the world border; a miss
                        // leaves v1 at 10.
                        check:
                        while (v1 < 10) {
                            if (!worldIn.getBlockState(new BlockPos(px1, py1, pz1 + v1)).isAir()
                                    || !worldIn.getBlockState(new BlockPos(px1, py1 + 1, pz1 + v1)).isAir()
                                    || !wb.isWithinBounds(new BlockPos(px1, py1 + 1, pz1 + v1))) {
                                v1++;
                                continue;
                            }
                            break check;
                        }
                        if (v1 < 10) {
                            // Blindness for 22 ticks at amplifier 255, with the ambient and
                            // particle flags both off.
                            entityplayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 22, 255, false, false));
                            if(entityplayer instanceof Player){
                                // This block runs only on the server, where the player object is a
                                // ServerPlayer, so the cast succeeds.
                                ServerPlayer serverPlayer = (ServerPlayer) entityplayer;
                                // The player lands in the first free column. A pocket found at
                                // v1 = 3 puts them at pz1 + 3. moveTo sets the server position,
                                // and the packet sends the same coordinates to the client.
                                entityplayer.moveTo(px1, py1, pz1 + v1 + dist);
                                PacketDistributor.sendToPlayer(serverPlayer, new PacketTeleport(px1, py1, pz1 + v1 + dist));
                            }
                            // Played at the player's new position, because the move has already
                            // happened.
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.silver.get(), SoundSource.PLAYERS, 1.0F, 0.2F);
                            wwFlag = false;
                        } else {
                            // With no free pocket in range, a clang plays and the warp is dropped,
                            // not retried.
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.clang.get(), SoundSource.PLAYERS, 1.0F, 0.8F);
                            wwFlag = false;
                        }
                    }
                    // facing West
                    if (facing == 1) {
                        // check for closest open air pocket
                        v1 = 2;
                        // Same search as South, along decreasing x.
                        check:
                        while (v1 < 10) {
                            if (!worldIn.getBlockState(new BlockPos(px1 - v1, py1, pz1)).isAir()
                                    || !worldIn.getBlockState(new BlockPos(px1 - v1, py1 + 1, pz1)).isAir()
                                    || !wb.isWithinBounds(new BlockPos(px1 - v1, py1 + 1, pz1))) {
                                v1++;
                                continue;
                            }
                            break check;
                        }
                        if (v1 < 10) {
                            entityplayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 22, 255, false, false));
                            if(entityplayer instanceof Player){
                                ServerPlayer serverPlayer = (ServerPlayer) entityplayer;
                                entityplayer.moveTo(px1 - dist - v1, py1, pz1);
                                PacketDistributor.sendToPlayer(serverPlayer, new PacketTeleport(px1 - dist - v1, py1, pz1));
                            }
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.silver.get(), SoundSource.PLAYERS, 1.0F, 0.2F);
                            wwFlag = false;
                        } else {
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.clang.get(), SoundSource.PLAYERS, 1.0F, 0.8F);
                            wwFlag = false;
                        }

                    }
                    // facing North
                    if (facing == 2) {
                        // check for closest open air pocket
                        v1 = 2;
                        // Same search as South, along decreasing z.
                        check:
                        while (v1 < 10) {
                            if (!worldIn.getBlockState(new BlockPos(px1, py1, pz1 - v1)).isAir()
                                    || !worldIn.getBlockState(new BlockPos(px1, py1 + 1, pz1 - v1)).isAir()
                                    || !wb.isWithinBounds(new BlockPos(px1, py1 + 1, pz1 - v1))) {
                                v1++;
                                continue;
                            }
                            break check;
                        }
                        if (v1 < 10) {
                            entityplayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 22, 255, false, false));
                            if(entityplayer instanceof Player){
                                ServerPlayer serverPlayer = (ServerPlayer) entityplayer;
                                entityplayer.moveTo(px1, py1, pz1 - dist - v1);
                                PacketDistributor.sendToPlayer(serverPlayer, new PacketTeleport(px1, py1, pz1 - dist - v1));
                            }                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.silver.get(), SoundSource.PLAYERS, 1.0F, 0.2F);
                            wwFlag = false;
                        } else {
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.clang.get(), SoundSource.PLAYERS, 1.0F, 0.8F);
                            wwFlag = false;
                        }

                    }
                    // facing East
                    if (facing == 3) {
                        // check for closest open air pocket
                        v1 = 2;
                        // Same search as South, along increasing x.
                        check:
                        while (v1 < 10) {
                            if (!worldIn.getBlockState(new BlockPos(px1 + v1, py1, pz1)).isAir()
                                    || !worldIn.getBlockState(new BlockPos(px1 + v1, py1 + 1, pz1)).isAir()
                                    || !wb.isWithinBounds(new BlockPos(px1 + v1, py1 + 1, pz1))) {
                                v1++;
                                continue;
                            }
                            break check;
                        }
                        if (v1 < 10) {
                            entityplayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 22, 255, false, false));
                            if(entityplayer instanceof Player){
                                ServerPlayer serverPlayer = (ServerPlayer) entityplayer;
                                entityplayer.moveTo(px1 + dist + v1, py1, pz1);
                                PacketDistributor.sendToPlayer(serverPlayer, new PacketTeleport(px1 + dist + v1, py1, pz1));
                            }                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.silver.get(), SoundSource.PLAYERS, 1.0F, 0.2F);
                            wwFlag = false;
                        } else {
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.clang.get(), SoundSource.PLAYERS, 1.0F, 0.8F);
                            wwFlag = false;
                        }

                    }
                }
            }
        }

    }


    /**
     * Called when the item is used with a right click.
     */
    public synchronized InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        // Loads this player's useDelay and wwFlag before they are read or set.
        state.swapTo(playerIn);
        ItemStack itemstack = playerIn.getItemInHand(handIn);

        // A FakePlayer fails here only when the config turns right-click machines off.
        if( playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get() )
            return InteractionResultHolder.fail(itemstack);

        // disable if config'ed off
        if(VelviRoConfig.disableSilverfish.get())
            return InteractionResultHolder.fail(itemstack);

        // damaged silverfish can't warp
        if (itemstack.getDamageValue() >= 1) {

            // A hungry (damaged) silverfish refuses with the hunger sound and a fail result,
            // before any wall check.
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.silverhunger.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
            return InteractionResultHolder.fail(itemstack);
        }


        // find the cardinal direction the player is aiming
        int yaw = (int) playerIn.getYRot();
        // Same bucketing as the warp in inventoryTick, so the wall check and the later jump face
        // the same way unless the player turns in the tick between.
        if (yaw < 0) yaw = yaw + 360;
        yaw = yaw + 22; // shift the yaw slightly before bucketing into four directions
        yaw = yaw % 360;
        int facing = Math.abs((int) (yaw / 90));

        // get player absolute position
        int px1 = (int) Math.floor(playerIn.getX());
        int py1 = (int) Math.floor(playerIn.getY());
        int pz1 = (int) Math.floor(playerIn.getZ());
        int v1 = 0;
        // look for a solid wall within 3 blocks in the direction
        // the player is looking

        boolean isWall = false;

        if (facing == 0) {
            // Offsets 0 to 3, starting at the player's own block; any block that is not plain air
            // and has a sturdy SOUTH face counts as a wall.
            for (v1 = 0; v1 < 4; v1++) {
                if (worldIn.getBlockState(new BlockPos(px1, py1, pz1 + v1)) != Blocks.AIR.defaultBlockState()) {
                    if (worldIn.getBlockState(new BlockPos(px1, py1, pz1 + v1)).isFaceSturdy(worldIn, new BlockPos(px1, py1, pz1 + v1), Direction.SOUTH)) {
                        isWall = true;
                    }
                }
            }
        } else if (facing == 1) {
            // The same test along -x; every direction checks the SOUTH face of the block.
            for (v1 = 0; v1 < 4; v1++) {
                if (worldIn.getBlockState(new BlockPos(px1 - v1, py1, pz1)) != Blocks.AIR.defaultBlockState()) {
                    if (worldIn.getBlockState(new BlockPos(px1 - v1, py1, pz1)).isFaceSturdy(worldIn, new BlockPos(px1 - v1, py1, pz1), Direction.SOUTH)) {
                        isWall = true;
                    }
                }
            }
        } else if (facing == 2) {
            for (v1 = 0; v1 < 4; v1++) {
                if (worldIn.getBlockState(new BlockPos(px1, py1, pz1 - v1)) != Blocks.AIR.defaultBlockState()) {
                    if (worldIn.getBlockState(new BlockPos(px1, py1, pz1 - v1)).isFaceSturdy(worldIn, new BlockPos(px1, py1, pz1 - v1), Direction.SOUTH)) {
                        isWall = true;
                    }
                }
            }
        } else if (facing == 3) {
            for (v1 = 0; v1 < 4; v1++) {
                if (worldIn.getBlockState(new BlockPos(px1 + v1, py1, pz1)) != Blocks.AIR.defaultBlockState()) {
                    if (worldIn.getBlockState(new BlockPos(px1 + v1, py1, pz1)).isFaceSturdy(worldIn, new BlockPos(px1 + v1, py1, pz1), Direction.SOUTH)) {
                        isWall = true;
                    }
                }
            }
        }


        // On the server, an undamaged pet next to a wall only arms the warp, and inventoryTick
        // performs it. While useDelay is 60 or less, the click is ignored without a message, a
        // cooldown of 61 ticks, about three seconds at 20 ticks a second.
        if (!worldIn.isClientSide && itemstack.getDamageValue() == 0 && isWall) {
            if (useDelay > 60) {
                useDelay = 0;
                wwFlag = true;
            }

        } else if (!worldIn.isClientSide && itemstack.getDamageValue() == 0 && !isWall) {

            // Sent only on the server, so the player sees the no-wall message once.
            playerIn.sendSystemMessage(Component.translatable("item.silverfish.nowall"));
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.SILVERFISH_HURT, SoundSource.PLAYERS, 0.5F, 1.0F);
        }
        // Pass is returned on both sides, whether the warp was armed or the click fell in the
        // cooldown.
        return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));

    }

    /**
     * Clears the first of the 36 main inventory slots whose item matches removeitem's item,
     * emptying the whole slot, then stops; later matching slots are left alone.
     */
    public void removeItem(Player ep, ItemStack removeitem) {
        Inventory inventoryPlayer = ep.getInventory();

        for (int i = 0; i < 36; i++) {
            if (inventoryPlayer.getItem(i) != ItemStack.EMPTY) {
                ItemStack slotStack = inventoryPlayer.getItem(i);
                if (slotStack != ItemStack.EMPTY && slotStack.getItem() == removeitem.getItem()) {

                    inventoryPlayer.setItem(i, ItemStack.EMPTY);

                    return;
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Each line is translated on the client with I18n, and the color-prefixed result is passed
        // to Component.translatable as its key.
        list.add((Component.translatable(net.minecraft.ChatFormatting.GREEN + I18n.get("tooltip.ip.petsilverfish1"))));
        list.add((Component.translatable(net.minecraft.ChatFormatting.GREEN + I18n.get("tooltip.ip.petsilverfish2") + net.minecraft.ChatFormatting.DARK_GREEN + " [" + net.minecraft.ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + net.minecraft.ChatFormatting.DARK_GREEN + "]")));
        // Same food lookup as in inventoryTick; customFood here holds whatever the last swapTo
        // loaded into the shared field.
        var petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSilverfish.get()));
        // Without a custom food, the tooltip names stone or cobblestone to match the eating rule.
        if(!customFood && petFood != Items.AIR){
            if(VelviRoConfig.petsEatWholeItems.get())
                list.add((Component.translatable(net.minecraft.ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Blocks.STONE.getDescriptionId()))));
            else
                list.add((Component.translatable(net.minecraft.ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Blocks.COBBLESTONE.getDescriptionId()))));
        }
        else{
            // A configured food that resolves to air is recognized by its description id and shown
            // with the foodonetimeuse line instead of a name.
            if(!petFood.getDescriptionId().contains("minecraft.air"))
                list.add((Component.translatable(net.minecraft.ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId()))));
            else
                list.add((Component.translatable(net.minecraft.ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse"))));
        }
        list.add((Component.translatable(net.minecraft.ChatFormatting.DARK_AQUA + I18n.get("tooltip.ip.fan"))));
        // The suggester line is shown only when showSuggestors is enabled.
        if(VelviRoConfig.showSuggestors.get())
            list.add((Component.translatable(net.minecraft.ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.suggestedby") + " Example_Suggester")));
        // The disabled notice comes last, after all other lines.
        if(VelviRoConfig.disableSilverfish.get()) list.add((Component.translatable(net.minecraft.ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled"))));

    }


}
