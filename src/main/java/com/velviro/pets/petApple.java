/*
 * Pet item kept in the hotbar. Right-click throws an apple entity and crouch right-click throws a
 * golden one; each throw adds damage, which counts as hunger. A stack at 10 or more damage is fed
 * on the server from a feed bag or the main inventory. inventoryTick first loads the ticking
 * entity's state through PetState, then handles the naming key, reads the configured food and runs
 * both feeding passes; use spends the hunger and appendHoverText reports the food. Config flags
 * can switch off the item, the hunger rule and fake-player use.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.entities.AppleEntity;
import com.velviro.entities.GoldenAppleEntity;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.init.ModSoundEvents;
import com.velviro.items.FeedBag;
import com.velviro.screens.PetNamerScreen;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

@SuppressWarnings("deprecation")
public class petApple extends Item {

    public petApple(Properties properties) {
        super(properties);
    }

    /**
     * Item instances are shared by every stack of the item, so PetState keeps these fields for each
     * player apart.
     */
    Random rand = new Random();
    /**
     * Set once a feeding scan has taken one food item; both scans check it, so each scan consumes
     * at most one item.
     */
    private boolean eatFlag = false;
    /**
     * Only the inventory feeding pass resets it to 0; the feed-bag pass leaves it above 40.
     */
    private int chkEat = 0;
    /**
     * inventoryTick only ever sets this to true, once the configured food is a real item other
     * than a gold ingot.
     */
    private boolean customFood = false;
    /**
     * Configuring this item's id keeps the built-in gold rules, where petsEatWholeItems picks
     * ingot or block.
     */
    private final Item defaultFood = Items.GOLD_INGOT;
    private final PetState state = new PetState(this);
    
    /**
     * Opening a screen needs the local Minecraft instance, so this may only be called from
     * client-side code such as the isClientSide branch in inventoryTick.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }
    
    /**
     * synchronized locks the one shared item instance, so a client thread and a server thread in
     * the same process take turns on the per-player fields swapped in by state.swapTo.
     */
    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
        // This runs before the Player check, so the fields follow whichever entity is ticking.
        state.swapTo(entityIn);
        if(entityIn instanceof Player) {
            Player entityplayer = (Player)entityIn;
            // Apples outside the hotbar do nothing at all, neither the naming key nor feeding.
            if(!Inventory.isHotbarSlot(slot)) return;
            ItemStack petchk = entityplayer.getInventory().getSelected();
            // nflag is a static flag raised outside this class. Clearing it after the screen opens
            // stops other apples ticking in the same frame from opening it again. If a different
            // non-empty item is selected, this code leaves the flag set.
            if(KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_APPLE.get()) {
                petNamer(entityplayer);
                KeyHandler.nflag = false;
            } else if(KeyHandler.nflag && petchk == ItemStack.EMPTY) {
                KeyHandler.nflag = false;
            }

            // The item registry yields air for an unknown id, and air means no food: neither
            // feeding pass runs. Example: "minecraft:cookie" sets customFood, so only cookies are
            // eaten.
            Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodApple.get()));
            if(petFood != defaultFood && petFood != Items.AIR) {
                customFood = true;
            }
            // Disabling the apple still leaves the naming key working above; only feeding stops.
            if(VelviRoConfig.disableApple.get())return;
            // The player's counter, bumped once a game tick however many apples are in the
            // hotbar; feeding waits until it passes 40.
            if (state.newTick(entityplayer, worldIn.getGameTime()))
                chkEat++;
            // Ends as the last hotbar index holding a pet apple; 10 stays as the none-found value
            // that the slotNo < 10 test rejects.
            int slotNo = 10;
            for(int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                ItemStack itemchk = entityplayer.getInventory().getItem(i);
                if(itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_APPLE.get()) {
                    slotNo = i;
                }
            }

            // Feed-bag pass, for this ticking stack only. It needs 10 or more damage, a wait past
            // 40, the server side and a real food. Bags are searched in main inventory slots 0 to
            // 35, in order.
            if(!entityplayer.isCreative() && stack.getDamageValue() >= 10 && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && slotNo < 10 && petFood != Items.AIR) {

                eatFlag = false;
                for(int k = 0; k < 36; k++) {
                    ItemStack s2 = entityplayer.getInventory().getItem(k);
                    if(s2 != ItemStack.EMPTY && s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag) {
                        IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
                        if (handler != null) {
                            int invsize = FeedBag.SLOTS;
                            for(int l = 0; l < invsize; l++) {
                                ItemStack s3 = handler.getStackInSlot(l);
                                // Food rule shared with the inventory pass: a custom food matches
                                // only itself; otherwise gold ingots match when petsEatWholeItems
                                // is off and gold blocks when it is on. Example: the default
                                // config with whole items on eats one gold block.
                                if((s3.getItem() == petFood && customFood) || (s3.getItem() == Items.GOLD_INGOT && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (s3.getItem() == Blocks.GOLD_BLOCK.asItem() && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {
                                    handler.extractItem(l, 1, false);
                                    if(s3.getCount() <= 0)
                                    {
                                        handler.extractItem(l, 1, false);
                                    }
                                    // Zero damage marks the apple as fed; eatFlag stops later
                                    // bags, and the break stops later slots in this bag.
                                    setDamage(stack, 0);
                                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 0.9F);
                                    eatFlag = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Inventory pass over every hotbar pet apple, not only the ticking stack. It still
            // runs after a feed-bag meal because that pass leaves chkEat above 40. The stack fed
            // there now has 0 damage, so only other hungry apples are fed here.
            if(!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
                ItemStack hotbar[] = new ItemStack[ItemHelper.getHotbarSize() + 1];
                for(int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                    hotbar[i] = entityplayer.getInventory().getItem(i);
                }
                for(int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                    if(hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_APPLE.get() && chkEat > 40 && hotbar[i].getDamageValue() >= 10) {

                        // Reset before any food is found. The first hungry apple uses up the wait,
                        // so later apples fail the chkEat > 40 test this tick. An apple with no
                        // food in reach must wait for the counter to pass 40 again.
                        chkEat = 0;
                        eatFlag = false;
                        for(int k = 0; k < 36; k++) {
                            ItemStack s2 = entityplayer.getInventory().getItem(k);
                            // Scans slots 0 to 35, hotbar included; eatFlag lets only the first
                            // matching stack lose one item for this apple.
                            if(!s2.isEmpty() && !eatFlag && petFood != Items.AIR && ((s2.getItem() == petFood && customFood) || (s2.getItem() == Items.GOLD_INGOT && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (s2.getItem() == Blocks.GOLD_BLOCK.asItem() && VelviRoConfig.petsEatWholeItems.get() && !customFood))) {

                                // shrink changes the slot's own stack, since Inventory.getItem
                                // hands back the stored stack.
                                s2.shrink(1);
                                if(s2.getCount() == 0) removeItem(entityplayer, s2);
                                setDamage(hotbar[i], 0);
                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 0.9F);
                                eatFlag = true;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.getItemInHand(handIn);
        // Fake players are refused only while disableRightClickMachines is on.
        if(playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get()){
            return InteractionResultHolder.fail(itemstack);
        }
        if(VelviRoConfig.disableApple.get()) {
            return InteractionResultHolder.fail(itemstack);
        }

        // A crouching throw needs a fully fed apple (0 damage) and adds 10, so one golden throw
        // from 0 reaches the threshold of 10 at once. Crouching at 1 to 9 damage matches no branch
        // and does nothing.
        if(!worldIn.isClientSide && playerIn.isCrouching() && itemstack.getDamageValue() < 1) {
            // The pitch is 0.4 divided by a value in [0.8, 1.2), so it falls in (0.33, 0.5].
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.NEUTRAL, 0.3F, 0.4F / (rand.nextFloat() * 0.4F + 0.8F));
            GoldenAppleEntity entityapple = new GoldenAppleEntity(worldIn, playerIn);
            entityapple.shootFromRotation(playerIn, playerIn.getXRot(), playerIn.getYRot(), 0.0F, 2.0F, 1.5F);
            worldIn.addFreshEntity(entityapple);
            if(VelviRoConfig.petsMustEat.get() && !playerIn.isCreative()) {
                itemstack.setDamageValue(itemstack.getDamageValue() + 10);
            }
        } else if(worldIn.isClientSide && playerIn.isCrouching() && itemstack.getDamageValue() < 1) {
            playerIn.swing(InteractionHand.MAIN_HAND);
        } else if(!worldIn.isClientSide && !playerIn.isCrouching() && itemstack.getDamageValue() < 10) {
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.NEUTRAL, 0.3F, 0.4F / (rand.nextFloat() * 0.4F + 0.8F));
            AppleEntity entityapple = new AppleEntity(worldIn, playerIn);
            entityapple.shootFromRotation(playerIn, playerIn.getXRot(), playerIn.getYRot(), 0.0F, 2.0F, 1.5F);
            worldIn.addFreshEntity(entityapple);
            if(VelviRoConfig.petsMustEat.get() && !playerIn.isCreative()) {
                itemstack.setDamageValue(itemstack.getDamageValue() + 1);
            }
        } else if(worldIn.isClientSide && !playerIn.isCrouching() && itemstack.getDamageValue() < 10) {
            playerIn.swing(InteractionHand.MAIN_HAND);
        } else if(!worldIn.isClientSide && itemstack.getDamageValue() >= 10) {
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.apple_eat.get(), SoundSource.PLAYERS, 0.3F, 0.9F);
        }
        // Every path past the two config checks returns pass, even after a throw.
        return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
    }

    /**
     * Empties the whole first slot in 0 to 35 whose item equals the given stack's item; later
     * matching slots are left alone.
     */
    public void removeItem(Player ep, ItemStack removeitem) {
        Inventory inventoryPlayer = ep.getInventory();
        for(int i = 0; i < 36; i++) {
            if(inventoryPlayer.getItem(i) != ItemStack.EMPTY) {
                ItemStack slotStack = inventoryPlayer.getItem(i);
                if(slotStack != ItemStack.EMPTY && slotStack.getItem() == removeitem.getItem()) {
                    inventoryPlayer.setItem(i, ItemStack.EMPTY);
                    break;
                }
            }
        }
    }

    /**
     * customFood is whatever the last inventoryTick left, so a custom food can show as gold before
     * the item has ticked. Example: an unknown food id gives air, whose description id contains
     * minecraft.air, so the one-time-use line is shown.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {

        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petapple1") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petapple2") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.sneakrightclick") + ChatFormatting.DARK_GREEN + "]"));

        Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodApple.get()));
        if(!customFood && petFood != Items.AIR) {
            if(VelviRoConfig.petsEatWholeItems.get()) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Blocks.GOLD_BLOCK.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.GOLD_INGOT.getDescriptionId())));
            }
        } else if(!petFood.getDescriptionId().contains("minecraft.air")){

            list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
        }
        else {
            list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
        }
        list.add(Component.translatable(ChatFormatting.DARK_AQUA + I18n.get("tooltip.ip.fan")));
        if(VelviRoConfig.showSuggestors.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.suggestedby") + " " + "Brindlewick"));
        }
        if(VelviRoConfig.disableApple.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
        }
    }

}
