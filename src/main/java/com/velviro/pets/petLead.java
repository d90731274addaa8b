/*
 * Runs a lead item whose damage value serves as a hunger count. On the server, each hotbar tick
 * lets a lead at damage 3 or more eat one unit of food once a tick counter passes 40. It takes the
 * food first from a feed bag's slots and then from the 36 main slots, resets the damage to 0 and
 * plays an eating sound, or plays a leash-break sound once when nothing is found. use() and
 * interactLivingEntity() refuse a lead at damage 3 or more, and each leash adds one damage while
 * pets must eat. The food is re-read from config on every tick, and the same tick opens the naming
 * screen on the client when the key handler's flag is set.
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
import net.minecraft.world.entity.Mob;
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

public class petLead extends Item {

    public petLead(Properties properties) {
        super(properties);

    }

    /**
     * These fields belong to the single registered item, shared by every lead stack, so PetState
     * keeps the counters and flags for each player apart.
     */
    private boolean eatFlag;
    /**
     * Set after the leash-break complaint plays, so it is not repeated on each check; a meal from
     * loose inventory clears it.
     */
    private boolean complainFlag = false;
    /**
     * Counted ticks since the last loose-inventory attempt; both feeding passes need it above 40.
     */
    private int chkEat = 0;
    /**
     * Becomes true once the configured food differs from defaultFood and is not air; it then
     * replaces string or slime block as the only accepted food.
     */
    private boolean customFood = false;
    /**
     * Only compared against the configured food to decide customFood.
     */
    private Item defaultFood = Items.STRING;
    private final PetState state = new PetState(this);

    /**
     * Client-only because it touches Minecraft; inventoryTick reaches it only when isClientSide is
     * true.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }


    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
        // Runs before the Player check, so swapTo sees every entity that carries the item, not
        // only players.
        state.swapTo(entityIn);
        if (!(entityIn instanceof Player entityplayer)) return;

        // Only hotbar slots take part, so a lead elsewhere in the inventory neither opens the
        // namer nor eats.
        if (!Inventory.isHotbarSlot(slot)) return;

        ItemStack petchk = entityplayer.getInventory().getSelected();
        // The naming key flag is consumed only on the client with a lead selected; with an empty
        // hand it is cleared, so an old key press does not open the screen later.
        if (KeyHandler.nflag && worldIn.isClientSide && (petchk != ItemStack.EMPTY) && (petchk.getItem() == VelviRo.PET_LEAD.get())) {
            petNamer(entityplayer);
            KeyHandler.nflag = false;
        } else if (KeyHandler.nflag && (petchk == ItemStack.EMPTY)) {
            KeyHandler.nflag = false;
        }

        // An id missing from the item registry resolves to air, which keeps customFood from
        // turning on.
        ResourceLocation customLocation = ResourceLocation.parse(VelviRoConfig.foodLead.get());
        Item petFood = BuiltInRegistries.ITEM.get(customLocation);
        if ((petFood != defaultFood) && (petFood != Items.AIR)) {customFood = true;}

        // When the lead is disabled, feeding stops, but the naming check above has already run.
        if (VelviRoConfig.disableLead.get()) {
            return;
        }

        // Feeding is tried only after more than 40 ticks, counted once a game tick for the player
        // however many leads are in the hotbar.
        if (state.newTick(entityplayer, worldIn.getGameTime()))
            chkEat++;

        // Feed-bag pass. It runs only on the server, for a player not in creative, when the lead
        // is at damage 3 or more and chkEat is above 40.
        if (!entityplayer.isCreative() && stack.getDamageValue() >= 3 && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide) {
            eatFlag = false;

            // eatFlag stops the scan after the first bag that feeds, and the break leaves that
            // bag's slot loop.
            for (int k = 0; k < 36; k++) {
                ItemStack s2 = entityplayer.getInventory().getItem(k);

                if (s2 != ItemStack.EMPTY && (s2.getItem() == VelviRo.FEED_BAG.get()) && !eatFlag) {
                    if (s2 != ItemStack.EMPTY) {
                        IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
                        if (handler != null) {
                            int invsize = FeedBag.SLOTS;
                            for (int l = 0; l < invsize; l++) {
                                s2 = handler.getStackInSlot(l);
                                // Example: with default config and petsEatWholeItems off, a bag
                                // slot holding string matches; with it on, only slime blocks
                                // match; with custom food set, only that item matches.
                                if (((s2.getItem() == petFood) && customFood) || ((s2.getItem() == Items.STRING) && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || ((s2.getItem() == Blocks.SLIME_BLOCK.asItem()) && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {

                                    // extractItem with simulate false removes one item from the
                                    // bag, and setDamage then clears the hunger to 0.
                                    handler.extractItem(l, 1, false);
                                    if (s2.getCount() <= 0) {
                                        handler.extractItem(l, 1, false);
                                    }
                                    setDamage(stack, 0);
                                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);

                                    eatFlag = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Loose-inventory pass, with the same gate. If the bag pass already reset the damage to 0,
        // the damage >= 3 test fails and this block is skipped for this tick. Otherwise chkEat
        // resets here, so the next attempt waits another 41 counted ticks.
        if (VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide && !entityplayer.isCreative() && stack.getDamageValue() >= 3 && chkEat > 40) {
            chkEat = 0;
            eatFlag = false;
            for (int k = 0; k < 36; k++) {
                ItemStack s2 = entityplayer.getInventory().getItem(k);
                if (!s2.isEmpty()) {
                    if (!eatFlag && (petFood != Items.AIR)) {
                        // Only the first matching stack is shrunk; eatFlag skips the later slots.
                        if ((s2.getItem() == petFood) && customFood || ((s2.getItem() == Items.STRING) && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || ((s2.getItem() == Blocks.SLIME_BLOCK.asItem()) && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {
                            s2.shrink(1);
                            // A stack emptied by shrink is cleared through removeItem, which
                            // empties the first slot that holds the same item.
                            if (s2.getCount() == 0) removeItem(entityplayer, s2);
                            setDamage(stack, 0);
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
                            complainFlag = false;
                            eatFlag = true;
                        }
                    }
                }
            }

            // No food found, so the complaint sound plays once until a meal clears complainFlag.
            if (!eatFlag) {
                int dmg = stack.getDamageValue();
                if (dmg == 0) {
                    stack.setDamageValue(stack.getDamageValue() + 1);
                    eatFlag = true;
                    complainFlag = false;
                }
                if (!complainFlag) {
                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), SoundEvents.LEASH_KNOT_BREAK, SoundSource.PLAYERS, 0.5F, 0.4F);
                    complainFlag = true;
                }
            }
        }

    }

    /**
     * 72000 ticks is one hour at 20 ticks per second.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.getItemInHand(handIn);
        if (VelviRoConfig.disableLead.get()) {
            return InteractionResultHolder.fail(itemstack);
        }

        if (itemstack.getDamageValue() >= 3) {
            worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.LEASH_KNOT_BREAK, SoundSource.PLAYERS, 0.5F, 0.4F);
            return InteractionResultHolder.fail(itemstack);
        } else {
            return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
        }
    }

    /**
     * Used on a mob, a fed lead leashes it to the player as a vanilla lead does; refused as use()
     * refuses, and in machines.
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player playerIn, LivingEntity target, InteractionHand hand) {
        // Calling use() here also plays the break sound for a hungry lead.
        if ((playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get())
                || use(playerIn.level(), playerIn, hand).getResult() == InteractionResult.FAIL) {
            return InteractionResult.FAIL;
        }
        // Entities that are not mobs, and mobs that refuse a leash, pass so other interactions can
        // run.
        if (!(target instanceof Mob mob) || !mob.canHaveALeashAttachedToIt()) {
            return InteractionResult.PASS;
        }
        // Each leash costs one hunger, as the end portal's trip does.
        if (!playerIn.level().isClientSide) {
            mob.setLeashedTo(playerIn, true);
            if (VelviRoConfig.petsMustEat.get() && !playerIn.isCreative()) {
                // Example: a fed lead reaches damage 3 after three leashes, and from then on use()
                // refuses it until it eats.
                stack.setDamageValue(stack.getDamageValue() + 1);
            }
        }
        // Returns SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(playerIn.level().isClientSide);
    }

    /**
     * Clears the first of the 36 main slots whose item matches, whatever that slot's count, and
     * stops there.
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

        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petlead1") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));

        ResourceLocation customLocation = ResourceLocation.parse(VelviRoConfig.foodLead.get());
        Item petFood = BuiltInRegistries.ITEM.get(customLocation);

        // customFood comes from the last tick's config read, while petFood is read now. Without
        // custom food, the favorite shown is string, or slime block when petsEatWholeItems is on.
        if (!customFood && (petFood != Items.AIR)) {
            if (!VelviRoConfig.petsEatWholeItems.get()) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.STRING.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Blocks.SLIME_BLOCK.getDescriptionId())));
            }
        } else {
            // An air food names no food, so the one-time-use line is shown instead.
            if (!petFood.getDescriptionId().contains("minecraft.air")) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
            }
        }

        list.add(Component.translatable(ChatFormatting.GOLD + I18n.get("tooltip.ip.utility")));

        if (VelviRoConfig.disableLead.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
        }
    }

}
