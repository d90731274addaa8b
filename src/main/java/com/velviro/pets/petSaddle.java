/*
 * Implements a saddle item that lets a player ride a mob and keeps the pet's hunger in the stack's
 * damage value. Each ride adds one, and at 3 or more the saddle refuses to work. While the saddle
 * sits in a hotbar slot, inventoryTick counts ticks and, once more than 40 have passed, feeds a
 * hungry pet one food item: first from a feed bag, then from the loose inventory. Feeding resets
 * the damage to 0. Because the hunger fields live on the shared Item, inventoryTick calls
 * state.swapTo before reading any of them, and it is synchronized around that shared state.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.PetState;
import com.velviro.init.ModSoundEvents;
import com.velviro.items.FeedBag;
import com.velviro.screens.PetNamerScreen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The hunger counter and flags are fields on the Item, shared by every saddle stack, so PetState
 * keeps them for each player apart.
 */
public class petSaddle extends Item {

    /**
     * Set once a single food unit has been eaten in this attempt; both scans check it so a feeding
     * never takes more than one unit.
     */
    private boolean eatFlag;
    /**
     * Set after the complaint sound plays and cleared on every feeding, so a hungry pet complains
     * once per hungry spell rather than on every attempt.
     */
    private boolean complainFlag = false;
    /**
     * Tick counter for feeding attempts; an attempt needs more than 40, and only the inventory
     * pass resets it to 0.
     */
    private int chkEat = 0;
    /**
     * When true, only the configured item counts as food; when false, iron nuggets count, or iron
     * ingots if petsEatWholeItems is on.
     */
    private boolean customFood = false;
    private Item defaultFood = Items.IRON_NUGGET;
    /**
     * Swapped to the ticking entity at the top of inventoryTick, so the fields above hold that
     * player's values from then on.
     */
    private final PetState state = new PetState(this);

    public petSaddle(Properties properties) {
        super(properties);
    }

    /**
     * Client-only because it opens a screen; it is called only when the tick runs on the client
     * side.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }

    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected) {
        // Must run before any field is read, otherwise the counter and flags of whichever player
        // ticked last would be used.
        state.swapTo(entityIn);

        if (entityIn instanceof Player entityplayer) {
            // Non-hotbar slots leave early, so both renaming and hunger apply only to saddles in
            // slots 0 to 8.
            if (!Inventory.isHotbarSlot(slot)) {
                return;
            }

            //**************Saddle rename code
            ItemStack petchk = entityplayer.getInventory().getSelected();
            // The rename key flag opens the namer only on the client and only while a saddle is
            // the selected item; the flag is then cleared so one key press opens one screen.
            if (KeyHandler.nflag && worldIn.isClientSide
                    && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_SADDLE.get()) {
                petNamer(entityplayer);
                KeyHandler.nflag = false;
            } else if (KeyHandler.nflag && petchk == ItemStack.EMPTY) {
                KeyHandler.nflag = false;
            }
            //****end of saddle rename code

            Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSaddle.get()));
            // Nothing in this class sets customFood back to false, so it stays on for this
            // player.
            if (petFood != defaultFood && petFood != Items.AIR) {
                customFood = true;
            }

            // The disable switch stops the tick after the rename handling, so hunger neither
            // counts nor is fed while the saddle is disabled.
            if (VelviRoConfig.disableSaddle.get()) {
                return;
            }

            // Counts game ticks, once however many saddles are in the hotbar; feeding is attempted
            // only once it passes 40.
            if (state.newTick(entityplayer, worldIn.getGameTime()))
                chkEat++;

            // Hungry means damage of 3 or more; for example, a saddle at 2 is skipped here even
            // when the counter is past 40.
            if (!entityplayer.isCreative()  && stack.getDamageValue() >= 3 && VelviRoConfig.petsMustEat.get()) {

                // Feeding runs on the server only, and a food id that resolves to air turns
                // feeding off entirely.
                if (chkEat > 40 && !worldIn.isClientSide && petFood != Items.AIR) {
                    eatFlag = false;

                    //******If pet actually requires food, eat from a feed bag first*******
                    for (int k = 0; k < 36; k++) {
                        // Scans the 36 player inventory slots, which cover the hotbar and the main
                        // inventory.
                        ItemStack s2 = entityplayer.getInventory().getItem(k);
                        if (s2 != ItemStack.EMPTY) {
                            // A bag holding no matching food leaves eatFlag false, so the scan
                            // moves on to the next bag.
                            if (s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag) {
                                IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
                                if (handler != null) {
                                    int invsize = FeedBag.SLOTS;

                                    for (int l = 0; l < invsize; l++) {
                                        ItemStack s3 = handler.getStackInSlot(l);

                                        // Example: with the config naming iron nugget, customFood
                                        // stays false, so nuggets match; with petsEatWholeItems
                                        // on, ingots match instead; any other configured item is
                                        // the only match.
                                        if (((s3.getItem() == petFood && customFood)
                                                || (s3.getItem() == Items.IRON_NUGGET && !VelviRoConfig.petsEatWholeItems.get() && !customFood)
                                                || (s3.getItem() == Items.IRON_INGOT && VelviRoConfig.petsEatWholeItems.get() && !customFood))) {

                                            handler.extractItem(l, 1, false);

                                            if (s3.getCount() <= 0) {
                                                handler.extractItem(l, 1, false);
                                            }

                                            // Resetting damage to 0 makes the damage check of the
                                            // inventory pass below fail, so that pass is skipped
                                            // after a bag feeding.
                                            setDamage(stack, 0);
                                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                                    ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);

                                            eatFlag = true;
                                            break;
                                        }
                                    }
                                }
                            }


                        }
                    }
                }
            }

            // Repeats the hunger gates but reads the damage again, so it runs only when the bag
            // pass found nothing to eat.
            if (VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide && !entityplayer.isCreative() && stack.getDamageValue() >= 3 && chkEat > 40) {

                // Resetting the counter here makes the next attempt wait for another 41 counted
                // ticks.
                chkEat = 0;
                eatFlag = false;

                for (int k = 0; k < 36; k++) {
                    ItemStack s2 = entityplayer.getInventory().getItem(k);

                    // Once eatFlag is set, later slots are passed over, so only one unit is eaten.
                    if (!s2.isEmpty() && !eatFlag && petFood != Items.AIR) {

                        if ((s2.getItem() == petFood && customFood)
                                || (s2.getItem() == Items.IRON_NUGGET && !VelviRoConfig.petsEatWholeItems.get() && !customFood)
                                || (s2.getItem() == Items.IRON_INGOT && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {

                            // Eats one unit from the stack in place; a stack that reaches zero is
                            // then handed to removeItem.
                            s2.shrink(1);

                            if (s2.getCount() == 0) {
                                removeItem(entityplayer, s2);
                            }

                            setDamage(stack, 0);
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                    ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
                            complainFlag = false;
                            eatFlag = true;
                        }
                    }
                }

                // Reached only when no slot held food; the pet stays hungry, and the saddle keeps
                // refusing until it is fed.
                if (!eatFlag) {
                    int dmg = stack.getDamageValue();
                    if (dmg == 0) {
                        stack.setDamageValue(stack.getDamageValue() + 1);
                        eatFlag = true;
                        complainFlag = false;
                    }

                    // Plays the complaint sound only on the first failed attempt after the last
                    // feeding.
                    if (!complainFlag) {
                        worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),
                                SoundEvents.SKELETON_HORSE_AMBIENT, SoundSource.PLAYERS, 0.5F, 1.4F);
                        complainFlag = true;
                    }
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.getItemInHand(handIn);

        // no right clicking with the saddle in machines
        if (playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get()) {
            return InteractionResultHolder.fail(itemstack);
        }

        if (VelviRoConfig.disableSaddle.get()) {
            return InteractionResultHolder.fail(itemstack);
        }

        // Damage 3 or more fails; example: after three rides from 0 (0, then 1, 2, 3), the next
        // use is refused.
        if (itemstack.getDamageValue() >= 3) {
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(),
                    SoundEvents.SKELETON_HORSE_AMBIENT, SoundSource.PLAYERS, 0.5F, 1.4F);
            return InteractionResultHolder.fail(itemstack);
        } else {
            // Pass lets the normal use go on unchanged for a saddle that is fed and enabled.
            return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
        }
    }

    /**
     * Used on a mob, a fed saddle lets the player ride it; refused as use() refuses.
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player playerIn, LivingEntity target, InteractionHand hand) {
        // Reuses use() so mob interaction is refused in exactly the same cases, including the
        // complaint sound.
        if (use(playerIn.level(), playerIn, hand).getResult() == InteractionResult.FAIL) {
            return InteractionResult.FAIL;
        }
        // Each ride costs one hunger, as the end portal's trip does.
        if (!playerIn.level().isClientSide && playerIn.startRiding(target) && VelviRoConfig.petsMustEat.get() && !playerIn.isCreative()) {
            // startRiding runs before the config check, so riding happens even with petsMustEat
            // off; only the hunger increase depends on it.
            stack.setDamageValue(stack.getDamageValue() + 1);
        }
        // Reports success on both sides, whether or not the rider mounted.
        return InteractionResult.sidedSuccess(playerIn.level().isClientSide);
    }


    /**
     * Remove one specific item.  Primarily for feeding.
     **/

    public void removeItem(Player ep, ItemStack removeitem) {
        // Matches by item only and clears the whole first matching slot, whatever its count; it
        // returns after one slot.
        Inventory inventoryPlayer = ep.getInventory();
        for (int i = 0; i < 36; i++) {
            if (inventoryPlayer.getItem(i) != ItemStack.EMPTY) {
                ItemStack slotStack = inventoryPlayer.getItem(i);
                if (slotStack != ItemStack.EMPTY) {
                    if (slotStack.getItem() == removeitem.getItem()) {
                        inventoryPlayer.setItem(i, ItemStack.EMPTY);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Builds the tooltip with I18n, which resolves on the client; the first line gives the
        // saddle's use and the right-click hint.
        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petsaddle1") + ChatFormatting.DARK_GREEN + " [" +
                        ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));

        // The food is looked up each time from config; an id naming no item resolves to air in
        // this defaulted registry.
        Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSaddle.get()));
        // Without custom food, the line names the iron item that matches under the
        // petsEatWholeItems setting.
        if (!customFood && petFood != Items.AIR) {
            if (VelviRoConfig.petsEatWholeItems.get()) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.IRON_INGOT.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.IRON_NUGGET.getDescriptionId())));
            }

        } else {
            // An air description id means no food is set, and since no feeding branch can run, the
            // tooltip shows the one-time-use line instead.
            if (!petFood.getDescriptionId().contains("minecraft.air")) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
            }
        }


        list.add(Component.translatable(ChatFormatting.GOLD + I18n.get("tooltip.ip.utility")));

        // The disabled line is added last, after the utility line, whenever the saddle is switched
        // off by config.
        if (VelviRoConfig.disableSaddle.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
        }
    }
}
