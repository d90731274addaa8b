/*
 * Turns a chicken item carried in the hotbar into a pet that needs feeding, lays eggs and gives
 * speed. Each inventory tick loads the ticking player's counters through PetState. It then
 * advances a hunger timer once per game tick and tries to feed from feed bags, then from loose
 * inventory food. Finally, for the first undamaged hotbar chicken, it drops an egg when the timer
 * reads 10 and applies a short speed effect. A damage value above 0 marks a chicken that went
 * unfed, and feeding sets it back to 0. Crouch-using the item toggles the GIVE_ITEMS component
 * that gates eggs, and the tooltip shows that setting and the current food.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.init.ModDataComponents;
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
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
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
 * Item instances are shared by every stack of this type, so these counters and flags are kept for
 * each player apart by PetState.
 */
public class petChicken extends Item {

    /**
     * Countdown in ticks to the next feeding. The egg drops when it reads 10, and a feeding is due
     * once it is 0 or below. Only the first-tick block, a feed-bag meal and the hotbar block's
     * timeout reset it to the full period.
     */
    private int ticktime;
    /**
     * eatFlag ends a scan once one item is eaten or one chicken is marked unfed. hbFlag records
     * that the timer ran out during the hotbar scan, so both counters restart once after that
     * scan.
     */
    private boolean eatFlag = false, hbFlag = false;
    /**
     * Ticks counted since it was last zeroed. Both feeding paths act only while it is above 40.
     */
    private int chkEat;
    /**
     * Set for each inspected slot when the default food is found: wheat seeds, or the mod's bread
     * when petsEatWholeItems is on. It is read only while customFood is false.
     */
    private boolean odFlag = false;
    /**
     * True until the first qualifying tick fills the timer. Nothing in this class sets it back to
     * true.
     */
    private boolean newFlag = true;
    /**
     * Chooses whether feeding and the tooltip use the configured food item or the default food.
     */
    private boolean customFood;
    /**
     * Wheat seeds, compared with the configured food to decide whether the config names a custom
     * food.
     */
    private Item defaultFood;
    /**
     * Keeps the per-player copies of the fields above. Each inventory tick calls swapTo and
     * newTick on it.
     */
    private final PetState state = new PetState(this);

    /**
     * Starts with wheat seeds as the default food and no custom food. ticktime stays 0 until the
     * first qualifying tick sets it.
     */
    public petChicken(Properties properties) {
        super(properties);
        this.chkEat = 0;
        this.customFood = false;
        this.defaultFood = Items.WHEAT_SEEDS;
    }

    /**
     * Runs only on the client and opens the naming screen over the player's inventory.
     * inventoryTick calls it when the naming key flag is set and a chicken is selected.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }

    /**
     * Called each tick for every stack in an inventory. It is synchronized on the shared item
     * instance, so calls for different stacks and players run one at a time over the shared
     * fields.
     */
    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot,
                              boolean selected) {
        // Runs before any field is read, so the counters used below are the ones PetState keeps
        // for this entity.
        state.swapTo(entityIn);
        if (!(entityIn instanceof Player))
            return;
        Player entityplayer = (Player) entityIn;

        // Only chickens in hotbar slots run the logic below. A chicken in the main inventory does
        // nothing.
        if (!Inventory.isHotbarSlot(slot))
            return;
        // A timer factor of 0 or less stops everything below, including naming, eggs and the speed
        // effect.
        if (VelviRoConfig.petEatTimerFactor.get() <= 0)
            return;
        // Starts the eating timer once, the first time an undamaged chicken ticks for a player. With
        // petEatTimerFactor 1 this is 60 + 80 = 140 ticks, or 7 seconds at 20 ticks per second.
        if (this.newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !isDamaged(stack)) {
            this.ticktime =
                    60 * VelviRoConfig.petEatTimerFactor.get() + 20 * 4 * VelviRoConfig.petEatTimerFactor.get();
            this.newFlag = false;
        }

        // The static key flag is used up on the client only when the selected stack is a chicken.
        // It is cleared without action when the hand holds the ItemStack.EMPTY instance itself.
        // With any other item selected, the flag stays set.
        ItemStack petchk = entityplayer.getInventory().getSelected();
        if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_CHICKEN.get()) {
            petNamer(entityplayer);
            KeyHandler.nflag = false;
        } else if (KeyHandler.nflag && petchk == ItemStack.EMPTY) {

            KeyHandler.nflag = false;
        }

        // ResourceLocation.parse throws on a malformed id, and an unknown id resolves to air, the
        // registry default. With air, neither path eats anything, so a due chicken can only be
        // marked unfed.
        Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodChicken.get()));
        // Once set, customFood stays true for this player. Only a config value that
        // resolves to a different, non-air item sets it.
        if (petFood != this.defaultFood && petFood != Items.AIR)
            this.customFood = true;
        if (VelviRoConfig.disableChicken.get())
            return;
        // A stack without GIVE_ITEMS starts with egg giving on.
        if (!stack.has(ModDataComponents.GIVE_ITEMS))
            stack.set(ModDataComponents.GIVE_ITEMS, true);
        // chkEat and ticktime move once a game tick, however many chickens are in the hotbar.
        if (state.newTick(entityplayer, worldIn.getGameTime())) {
            this.chkEat++;
            this.ticktime--;
        }
        // After the scan, slotNo is the highest hotbar index holding a chicken, or 10 when there
        // is none. For example, chickens in slots 2 and 5 give 5. The value 10 blocks the feed-bag
        // path, and the index decides which chicken zeroes chkEat.
        int slotNo = 10;
        for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
            ItemStack itemchk = entityplayer.getInventory().getItem(i);
            if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_CHICKEN.get())
                slotNo = i;
        }

        // Feed-bag path, server side and outside creative. It runs when this stack is damaged or
        // the timer is out, eating is required, chkEat is above 40 and the hotbar holds a chicken.
        // It feeds only this stack and does not zero chkEat.
        if (!entityplayer.isCreative() && petFood != Items.AIR && (stack.getDamageValue() > 0 || this.ticktime <= 0) && VelviRoConfig.petsMustEat.get() && this.chkEat > 40 && !worldIn.isClientSide && slotNo < 10) {
            this.eatFlag = false;
            // Scans the 36 main inventory slots. Once one bag has fed the chicken, eatFlag skips
            // every later bag.
            for (int k = 0; k < 36; k++) {
                ItemStack s2 = entityplayer.getInventory().getItem(k);

                if (s2 != ItemStack.EMPTY && s2.getItem() == VelviRo.FEED_BAG.get() && !this.eatFlag) {
                    // Bag contents are reached through the item handler capability, and a bag that
                    // returns none is passed over.
                    IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
                    if (handler != null) {
                        int invsize = FeedBag.SLOTS;
                        for (int l = 0; l < invsize; l++) {
                            ItemStack s3 = handler.getStackInSlot(l);
                            // With a custom food, odFlag is not updated here and is ignored by the
                            // test below.
                            if (!this.customFood)
                                if (!VelviRoConfig.petsEatWholeItems.get()) {
                                    this.odFlag = false;
                                    if (s3.is(Items.WHEAT_SEEDS))
                                        this.odFlag = true;
                                } else {
                                    this.odFlag = false;
                                    if (s3.is(VelviRo.BREAD)) {
                                        this.odFlag = true;
                                    }
                                }
                            // Takes one item from the matching bag slot, clears this stack's
                            // damage and plays the eating sound. The break then leaves the bag
                            // after a single item.
                            if ((s3.getItem() == petFood && this.customFood) || (this.odFlag && !this.customFood)) {
                                handler.extractItem(l, 1, false);

                                if (s3.getCount() <= 0) {
                                    handler.extractItem(l, 1, false);
                                }
                                setDamage(stack, 0);

                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.4F);
                                this.eatFlag = true;
                                // The same full period as at startup. With factor 2 that is 120 +
                                // 160 = 280 ticks.
                                this.ticktime =
                                        60 * VelviRoConfig.petEatTimerFactor.get() + 20 * 4 * VelviRoConfig.petEatTimerFactor.get();
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Hotbar path, server side, outside creative and only when eating is required. Each due
        // hotbar chicken either eats one loose inventory item or is marked unfed.
        if (!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
            ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++)
                hotbar[i] = entityplayer.getInventory().getItem(i);
            this.hbFlag = false;
            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                // A chicken is due once chkEat is above 40 and either the shared timer is out or
                // that chicken is already damaged.
                if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_CHICKEN.get() && this.chkEat > 40 && (this.ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
                    if (this.ticktime <= 0)
                        this.hbFlag = true;
                    // chkEat is zeroed only at the highest chicken slot, so every earlier chicken
                    // still sees a value above 40 in this tick. With chickens in slots 2 and 5,
                    // slot 2 is handled first, then slot 5 handles its own chicken and zeroes the
                    // counter.
                    if (i >= slotNo)
                        this.chkEat = 0;
                    this.eatFlag = false;

                    // At most one item is eaten per chicken. The first main slot matching the food
                    // is shrunk by one, and eatFlag then blocks the remaining slots.
                    for (int k = 0; k < 36; k++) {
                        ItemStack s2 = entityplayer.getInventory().getItem(k);
                        if (!this.customFood)
                            if (!VelviRoConfig.petsEatWholeItems.get()) {
                                this.odFlag = false;
                                if (s2.is(Items.WHEAT_SEEDS)) {
                                    this.odFlag = true;
                                }
                            } else {
                                this.odFlag = false;
                                if (s2.is(VelviRo.BREAD)) {
                                    this.odFlag = true;
                                }
                            }
                        if (!s2.isEmpty()) {
                            if (!this.eatFlag && petFood != Items.AIR && ((s2.getItem() == petFood && this.customFood) || (this.odFlag && !this.customFood))) {
                                s2.shrink(1);
                                if (s2.getCount() == 0) {
                                    // removeItem clears the first main slot holding the same item,
                                    // comparing items only.
                                    removeItem(entityplayer, s2);
                                }
                                setDamage(hotbar[i], 0);
                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.4F);
                                this.eatFlag = true;
                            }
                        }
                    }
                    // If nothing was eaten, an undamaged chicken gets damage 1 and a squawk. An
                    // already damaged one is left as is, so this step never raises damage past 1.
                    if (!this.eatFlag && hotbar[i] != ItemStack.EMPTY) {
                        int dmg = hotbar[i].getDamageValue();
                        if (dmg == 0) {
                            hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
                            if (hotbar[i].getDamageValue() == 1) {
                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.squawk.get(), SoundSource.PLAYERS, 1.0F, 1.3F);
                            }
                            this.eatFlag = true;
                        }
                    }
                }
            }
            // When the timer ran out, both counters restart here once per tick, not once per
            // chicken.
            if (this.hbFlag) {
                this.chkEat = 0;
                this.ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + 20 * 4 * VelviRoConfig.petEatTimerFactor.get();
                this.hbFlag = false;
            }
        }
        // The egg and the speed effect come from the first undamaged hotbar chicken only, on the
        // server and outside creative.
        for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
            ItemStack itemchk = entityplayer.getInventory().getItem(i);
            if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_CHICKEN.get() &&
                    itemchk.getDamageValue() == 0 && !worldIn.isClientSide && !entityplayer.isCreative()) {
                // The egg drops when the counter is at 10. The extra decrement moves it off 10, so a
                // second chicken ticking in the same game tick lays nothing and one cycle gives one egg.
                if (itemchk.has(ModDataComponents.GIVE_ITEMS) && Boolean.TRUE.equals(itemchk.get(ModDataComponents.GIVE_ITEMS)) && this.ticktime == 10) {
                    ItemStack egg = new ItemStack(Items.EGG, 1);
                    ItemEntity entityitem = new ItemEntity(entityplayer.level(), entityplayer.getX() + 0.5D, entityplayer
                            .getY() + 0.5D, entityplayer.getZ() + 0.5D,
                            egg);
                    worldIn.addFreshEntity(entityitem);
                    this.ticktime--;
                }

                // The speed effect lasts 6 ticks and is renewed every tick while such a chicken
                // stays in the hotbar. It uses amplifier chickenEffectLevel, is not ambient and
                // shows no particles.
                entityplayer.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 6, VelviRoConfig.chickenEffectLevel.get(), false, false));

                // Setting i to 9 ends the loop after its increment whenever the hotbar has at most
                // ten slots, so one chicken at most gives the egg and the effect.
                i = 9;
            }
        }
    }

    /**
     * Crouch-using an undamaged chicken with egg giving on turns giving off. Any other use,
     * crouching or not, sets it back to true.
     */
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.getItemInHand(handIn);
        if (VelviRoConfig.disableChicken.get())
            return InteractionResultHolder.fail(itemstack);
        if (itemstack.getDamageValue() < 1 && itemstack.has(ModDataComponents.GIVE_ITEMS) && Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS)) && playerIn.isCrouching())
            itemstack.set(ModDataComponents.GIVE_ITEMS, false);
        else
            itemstack.set(ModDataComponents.GIVE_ITEMS, true);

        // The server plays a click matching the new setting. The else branch is reached on the
        // client for an undamaged chicken, and on either side for a damaged chicken held by a
        // creative player, and it messages the setting.
        if (itemstack.getDamageValue() < 1 && !worldIn.isClientSide && playerIn.isCrouching()) {
            if (itemstack.has(ModDataComponents.GIVE_ITEMS) && !Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS)) && playerIn.isCrouching())
                worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.STONE_BUTTON_CLICK_OFF, SoundSource.PLAYERS, 0.7F, 1.1F);
            else
                worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.STONE_BUTTON_CLICK_ON, SoundSource.PLAYERS, 0.7F, 1.3F);
        } else if ((itemstack.getDamageValue() < 1 || playerIn.isCreative()) && playerIn.isCrouching())
            if (itemstack.has(ModDataComponents.GIVE_ITEMS) && Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS)))
                playerIn.sendSystemMessage(Component.translatable("item.chicken.on"));
            else
                playerIn.sendSystemMessage(Component.translatable("item.chicken.off"));
        // Returns success on the client and consume on the server.
        return InteractionResultHolder.sidedSuccess(itemstack, worldIn.isClientSide());
    }

    /**
     * Clears the whole of the first stack among the 36 main slots whose item matches. The count of
     * removeitem is ignored, and at most one slot is cleared.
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

    /**
     * Fills in a missing GIVE_ITEMS as true, then lists the description, the egg setting, the
     * toggle hint, the food and the peaceful note. A warning goes last when the chicken is
     * disabled. Text is localized with I18n before it is wrapped.
     */
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        if (!stack.has(ModDataComponents.GIVE_ITEMS))
            stack.set(ModDataComponents.GIVE_ITEMS, true);
        list.add(Component.translatable(
                ChatFormatting.GREEN + I18n.get("tooltip.ip.petchicken1")));
        if (stack.has(ModDataComponents.GIVE_ITEMS) && !Boolean.TRUE.equals(stack.get(ModDataComponents.GIVE_ITEMS))) {
            list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petchicken2") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.off") + ChatFormatting.DARK_GREEN + "]"));
        } else {
            list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petchicken2") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.on") + ChatFormatting.DARK_GREEN + "]"));
        }
        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.togglegiveitems") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.sneakrightclick") + ChatFormatting.DARK_GREEN + "]"));
        Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodChicken.get()));
        // A custom food names the configured item. An air item, whether configured or unresolved,
        // gives the one-time-use line instead, since the air description id contains
        // "minecraft.air". Otherwise the default food is named, seeds or bread according to
        // petsEatWholeItems.
        if (this.customFood || petFood == Items.AIR)
            if (petFood.getDescriptionId().contains("minecraft.air"))
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
            else
                list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
        else if (!(VelviRoConfig.petsEatWholeItems.get()))
            list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.WHEAT_SEEDS.getDescriptionId())));
        else
            list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.BREAD.getDescriptionId())));
        list.add(Component.translatable(ChatFormatting.DARK_GREEN + I18n.get("tooltip.ip.peaceful")));
        if (VelviRoConfig.disableChicken.get())
            list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
    }
}
