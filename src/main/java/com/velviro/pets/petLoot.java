/*
 * Runs a loot pet item that must be fed gold on a timer. ticktime is set to 140 times
 * petEatTimerFactor and drops once per counted tick. A hotbar pet whose timer ran out or whose
 * damage is above 0 eats one food, first from a feed bag and then from the 36 main slots, which
 * resets its damage to 0 and restarts the timer. An unfed pet at damage 0 goes to damage 1 with a
 * coin sound. A factor of 0 or less turns all of this off, including the naming key check.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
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
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Loot pet item. It gets hungry when its damage is above 0 or when the player's eat timer runs out.
 */
public class petLoot extends Item {

    public petLoot(Properties properties) {
        super(properties);

    }

    /**
     * These fields belong to the single registered item, shared by every loot stack, so PetState
     * keeps the timer and counters for each player apart.
     */
    private int ticktime;
    /**
     * Set once a pet has eaten or turned hungry in the current scan, which stops further food
     * matches.
     */
    private boolean eatFlag = false;
    /**
     * Marks that a hotbar pet was handled because the timer ran out, so the timer and chkEat
     * restart after the loop.
     */
    private boolean hbFlag = false;
    /**
     * Counted ticks, which must pass 40 before any feeding; the loop below resets it at the last
     * hotbar pet.
     */
    private int chkEat = 0;
    /**
     * True until the first tick with an undamaged stack sets the timer; nothing here sets it back
     * to true.
     */
    private boolean newFlag = true;
    private boolean customFood = false;
    private Item defaultFood = Items.GOLD_NUGGET;
    private final PetState state = new PetState(this);

    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }

    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
        state.swapTo(entityIn);
        if (!(entityIn instanceof Player entityplayer)) return;

        if (!Inventory.isHotbarSlot(slot)) return;

        // A factor of 0 or less returns before naming, food lookup and feeding.
        if (VelviRoConfig.petEatTimerFactor.get() <= 0) {
            return;
        }

        if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !isDamaged(stack)) {
            // Example: factor 2 gives 120 + 160 = 280 counted ticks. Every reset below uses the
            // same formula.
            ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
            newFlag = false;
        }

        ItemStack petchk = entityplayer.getInventory().getSelected();
        // Same naming-key handling as the lead: the flag is consumed on the client with a loot pet
        // selected, or cleared when the hand is empty.
        if (KeyHandler.nflag && worldIn.isClientSide && (petchk != ItemStack.EMPTY) && petchk.getItem() == VelviRo.PET_LOOT.get()) {
            petNamer(entityplayer);
            KeyHandler.nflag = false;
        } else if (KeyHandler.nflag && (petchk == ItemStack.EMPTY)) {
            KeyHandler.nflag = false;
        }

        ResourceLocation customLocation = ResourceLocation.parse(VelviRoConfig.foodLoot.get());
        Item petFood = BuiltInRegistries.ITEM.get(customLocation);

        // Becomes true when the configured food is neither gold nugget nor air; custom food then
        // replaces nugget and ingot.
        if ((petFood != defaultFood) && (petFood != Items.AIR)) {customFood = true;}

        if (VelviRoConfig.disableLoot.get())
            return;

        // chkEat and ticktime move once a game tick, however many loot pets are in the hotbar.
        if (state.newTick(entityplayer, worldIn.getGameTime())) {
            chkEat++;
            ticktime--;
        }

        // slotNo ends as the highest hotbar index holding a loot pet. The value 10 means none was
        // found, which blocks the bag pass.
        int slotNo = 10;
        for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
            ItemStack itemchk = entityplayer.getInventory().getItem(i);
            if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_LOOT.get()) slotNo = i;
        }

        // The feed-bag pass feeds only the stack being ticked. Because it restarts ticktime, the
        // loop below then sees ticktime above 0 and feeds only pets that are still damaged.
        if (!entityplayer.isCreative() && (stack.getDamageValue() > 0 || ticktime <= 0) && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && (slotNo < 10) && petFood != Items.AIR) {
            eatFlag = false;

            for (int k = 0; k < 36; k++) {
                ItemStack s2 = entityplayer.getInventory().getItem(k);

                if (s2 != ItemStack.EMPTY && (s2.getItem() == VelviRo.FEED_BAG.get()) && !eatFlag) {
                    if (s2 != ItemStack.EMPTY) {
                        IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
                        if (handler != null) {
                            int invsize = FeedBag.SLOTS;
                            for (int l = 0; l < invsize; l++) {
                                s2 = handler.getStackInSlot(l);
                                // Default food is the gold nugget, or the gold ingot when
                                // petsEatWholeItems is on.
                                if (((s2.getItem() == petFood) && customFood) || ((s2.getItem() == Items.GOLD_NUGGET) && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || ((s2.getItem() == Items.GOLD_INGOT) && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {

                                    handler.extractItem(l, 1, false);
                                    if (s2.getCount() <= 0) {
                                        handler.extractItem(l, 1, false);
                                    }
                                    setDamage(stack, 0);
                                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6F, 1.2F);
                                    eatFlag = true;
                                    ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
            // Holds the hotbar's live stacks, so changing hotbar[i] changes the pet in the
            // inventory. The one extra element stays null and is never read.
            ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                hotbar[i] = entityplayer.getInventory().getItem(i);
            }

            hbFlag = false;
            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                // A pet is fed if the player's timer has run out or its own damage is above 0.
                if ((hotbar[i] != ItemStack.EMPTY) && (hotbar[i].getItem() == VelviRo.PET_LOOT.get()) && (chkEat > 40) && (ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
                    // Only a timer expiry sets hbFlag; a pet fed only because it was damaged
                    // leaves the timer running.
                    if (ticktime <= 0) {
                        hbFlag = true;
                    }

                    // chkEat resets only when the loop reaches the last hotbar pet, so earlier
                    // pets still pass chkEat > 40 on this tick. Example: with pets in slots 2 and
                    // 5, slotNo is 5; slot 2 eats first, then slot 5 eats and resets the count.
                    if (i >= slotNo) {
                        chkEat = 0;
                    }

                    eatFlag = false;
                    // Each pet eats at most one item, and the next pet scans again and may take
                    // from the same stack.
                    for (int k = 0; k < 36; k++) {
                        ItemStack s2 = entityplayer.getInventory().getItem(k);
                        if (!s2.isEmpty()) {
                            if (!eatFlag && (petFood != Items.AIR)) {
                                if (((s2.getItem() == petFood) && customFood) || ((s2.getItem() == Items.GOLD_NUGGET) && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || ((s2.getItem() == Items.GOLD_INGOT) && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {
                                    s2.shrink(1);
                                    if (s2.getCount() == 0) removeItem(entityplayer, s2);
                                    setDamage(hotbar[i], 0);
                                    worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6F, 1.2F);
                                    eatFlag = true;
                                }
                            }
                        }
                    }

                    // An unfed pet at damage 0 becomes hungry at damage 1 with a coin sound; an
                    // already damaged pet stays as it is.
                    if (!eatFlag && (hotbar[i] != ItemStack.EMPTY)) {
                        int dmg = hotbar[i].getDamageValue();
                        if (dmg == 0) {
                            hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);

                            if (hotbar[i].getDamageValue() == 1)
                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.coin.get(), SoundSource.PLAYERS, 0.3F, 1.0F);

                            eatFlag = true;
                        }
                    }
                }
            }

            // The timer restarts only after every hotbar pet has had its chance to eat on this
            // expiry.
            if (hbFlag) {
                chkEat = 0;
                ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
                hbFlag = false;
            }
        }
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

        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petloot1")));
        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petloot2")));

        ResourceLocation customLocation = ResourceLocation.parse(VelviRoConfig.foodLoot.get());
        Item petFood = BuiltInRegistries.ITEM.get(customLocation);

        // Without custom food, the favorite shown is gold ingot when whole items are eaten,
        // otherwise gold nugget.
        if (!customFood && (petFood != Items.AIR)) {
            if (VelviRoConfig.petsEatWholeItems.get()) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.GOLD_INGOT.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.GOLD_NUGGET.getDescriptionId())));
            }
        } else {
            // An air food names no food, so the one-time-use line is shown instead.
            if (!petFood.getDescriptionId().contains("minecraft.air")) {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
            } else {
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
            }
        }

        list.add(Component.translatable(ChatFormatting.BLUE + I18n.get("tooltip.ip.special")));

        if (VelviRoConfig.disableLoot.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
        }
    }

}
