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

public class petSquid extends Item {
   /**
    * Eat countdown for the current player. It drops by one per game tick and, once at or below
    * zero, makes every squid in the hotbar try to eat. Reaching zero or below is what starts a
    * feeding round.
    */
   private int ticktime;
   private boolean eatFlag = false;
   private boolean hbFlag = false;
   /**
    * Ticks since the last feeding round. Both feeding paths require it to exceed 40, so attempts
    * come at most once every 41 ticks.
    */
   private int chkEat = 0;
   private boolean newFlag = true;
   /**
    * Decides which food counts. When true, the configured item is accepted. When false, only cod
    * is accepted.
    */
   private boolean customFood = false;
   private Item defaultFood = Items.COD;
   /**
    * Used by inventoryTick through swapTo on entry and newTick to gate the counters.
    */
   private final PetState state = new PetState(this);
   

   public petSquid(Properties properties) {
       super(properties);
   }
   @OnlyIn(Dist.CLIENT)
   public void petNamer(Player entityplayer){
       Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
   }

   /**
    * Called for each stack on each tick, so with several squids in the hotbar it runs several
    * times per tick for the same player. It works in three steps: naming-key handling, feeding
    * from a feed bag for this stack, then a pass that feeds or starves every squid in the hotbar.
    */
   public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
       // Runs before any field is read or written, so every check below uses the state it selects.
       state.swapTo(entityIn);
       if (entityIn instanceof Player) {
           Player entityplayer = (Player) entityIn;
           // The pet only operates while it sits in a hotbar slot
           if (!Inventory.isHotbarSlot(slot)) {
               return;
           }
           // A factor of zero or less turns the whole feature off, including the naming key,
           // because this return comes before the key handling.
           if (VelviRoConfig.petEatTimerFactor.get() <= 0) {
               return;
           }
           if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !isDamaged(stack)) {
               // The eat timer is 140 ticks per unit of petEatTimerFactor, e.g. factor 1 gives 140
               // and factor 3 gives 420. It is only set once for each player, and only when the
               // stack is undamaged.
               ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
               newFlag = false;
           }
           // The naming key opens the screen only while a squid is the selected item and only on
           // the client. An empty selection clears the flag, and any other selected item leaves it
           // set.
           ItemStack petchk = entityplayer.getInventory().getSelected();
           if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_SQUID.get()){
               petNamer(entityplayer);
               KeyHandler.nflag=false;
           }else if(KeyHandler.nflag && petchk ==ItemStack.EMPTY){
               KeyHandler.nflag=false;
           }
           
           // An id the item registry doesn't have resolves to air, and air is treated below as no
           // food at all.
           Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSquid.get()));
           // Once set, customFood stays true for this player, even if the config later names cod
           // again.
           if (petFood != defaultFood && petFood != Items.AIR){customFood=true;}
           
           // This check sits after the naming key and food lookup, so naming still works for a
           // disabled squid.
           if (VelviRoConfig.disableSquid.get()) {
               return;
           }
           // chkEat and ticktime move once a game tick, however many squids are in the hotbar.
           if (state.newTick(entityplayer, worldIn.getGameTime())) {
               chkEat++;
               ticktime--;
           }
           // 10 means no squid was found. Otherwise the loop leaves the highest hotbar index
           // holding a squid; for example, squids in slots 2 and 5 give 5.
           int slotNo = 10;
           for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
               ItemStack itemchk = entityplayer.getInventory().getItem(i);
               if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_SQUID.get()) {
                   slotNo = i;
               }
           }
           // run the food bag code first so the pet eats from the
           // food bag inventory before any in the player inventory
           if (!entityplayer.isCreative() && (stack.getDamageValue() > 0 || ticktime <= 0) && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && slotNo < 10 && petFood != Items.AIR) {
   
               eatFlag = false;
   
               // Scans the 36 main inventory slots. eatFlag stops the scan from using a second bag
               // once one bag has fed the pet.
               for (int k = 0; k < 36; k++) {
   
                   ItemStack s2 = entityplayer.getInventory().getItem(k);
                   if (s2 != ItemStack.EMPTY && s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag) {
   
                       IItemHandler cap = s2.getCapability(Capabilities.ItemHandler.ITEM);
   
                       if (cap != null) {
   
                           int invsize = FeedBag.SLOTS;
   
                           for (int l = 0; l < invsize; l++) {
                               ItemStack s3 = cap.getStackInSlot(l);
                               // && binds tighter than ||, so this accepts the configured food
                               // when customFood is set, or cod when it is not.
                               if (s3.getItem() == petFood && customFood || s3.getItem() == Items.COD && !customFood) {
                                   cap.extractItem(l, 1, false);
                                   if (s3.getCount() <= 0) {
                                       cap.extractItem(l, 1, false);
                                   }
                                   // Repairing this stack and restarting the timer means the
                                   // hotbar pass below sees ticktime above zero this tick. That
                                   // pass then won't feed again unless some squid stack is still
                                   // damaged.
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
   
           if (!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
               // The array has one slot more than the hotbar. Both loops fill and read only
               // indices 0 to size minus 1.
               ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
               for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                   hotbar[i] = entityplayer.getInventory().getItem(i);
               }
   
               hbFlag = false;
   
               for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                   if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_SQUID.get()) {
                       // A squid acts when the player's timer has expired or when its own stack is
                       // already damaged, which marks it as hungry.
                       if (chkEat > 40 && (ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
                           // hbFlag postpones the timer reset until every squid has had its turn
                           // in this pass.
                           if (ticktime <= 0) {
                               hbFlag = true;
                           }
                           // Only the last squid found resets chkEat, so squids in lower slots
                           // still see chkEat > 40 during the same pass. With squids in slots 2
                           // and 5, both get fed before the gate closes.
                           if (i >= slotNo) {
                               chkEat = 0;
                           }
   
                           // Reset for each squid, so each one can eat one item.
                           eatFlag = false;
                           // The loop keeps running after a match, but eatFlag keeps it from
                           // taking more food for this squid.
                           for (int k = 0; k < 36; k++) {
                               ItemStack s2 = entityplayer.getInventory().getItem(k);
                               if (!s2.isEmpty()) {
                                   if (!eatFlag && petFood != Items.AIR) {
   
                                       if (s2.getItem() == petFood && customFood || s2.getItem() == Items.COD && !customFood) {
                                           // When a stack drops to zero, removeItem also clears a
                                           // slot holding that item.
                                           s2.shrink(1);
                                           if (s2.getCount() == 0) {
                                               removeItem(entityplayer, s2);
                                           }
                                           setDamage(hotbar[i], 0);
                                           worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6F, 1.2F);
                                           eatFlag = true;
                                       }
                                   }
                               }
                           }
   
                           // Nothing was eaten. An undamaged stack goes to damage 1 and plays the
                           // jet sound, while a stack that is already damaged stays as it is. That
                           // damage then lets the squid retry every 41 ticks even when the timer
                           // has not run out.
                           if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
   
   
                               int dmg = hotbar[i].getDamageValue();
   
                               if (dmg == 0) {
                                   hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
                                   if (hotbar[i].getDamageValue() == 1) {
                                       worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.jet.get(), SoundSource.PLAYERS, 1.0F, 1.5F);
                                   }
                                   eatFlag = true;
                               }
   
                           }
                       }
                   }
               }
   
               // When the timer expired, it restarts even if no squid ate. With a factor of 1, the
               // next round comes 140 ticks later.
               if (hbFlag) {
                   chkEat = 0;
                   ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
                   hbFlag = false;
               }
           }
       }
   }

   
    /**
     * Clears the first of the 36 main slots whose item matches the item of removeitem, and stops
     * there.
     */
    public void removeItem(Player ep, ItemStack removeitem) {

        Inventory inventoryPlayer = ep.getInventory();

        for (int i = 0; i < 36; i++) {
            if (inventoryPlayer.getItem(i) != ItemStack.EMPTY) {
                ItemStack slotStack = inventoryPlayer.getItem(i);
                if (slotStack != ItemStack.EMPTY) {
                    if (slotStack.getItem() == removeitem.getItem()) {
                        inventoryPlayer.setItem(i, ItemStack.EMPTY);
                        break;
                    }

                }

            }
        }

    }

   
   /**
    * Builds the tooltip from translation keys. The speed line shows only when squid speed is
    * enabled, and the food line depends on customFood and the configured food.
    */
   public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
       list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petsquid1")));
       list.add(Component.translatable(ChatFormatting.GREEN +I18n.get("tooltip.ip.petsquid2")));
       if (!VelviRoConfig.disableSquidSpeed.get()) {
           list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petsquid3")));
       }
       list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petsquid4") + ChatFormatting.DARK_GREEN + " [" +ChatFormatting.DARK_GRAY+ I18n.get("tooltip.ip.sneak") + ChatFormatting.DARK_GREEN + "]"));

       // The food is resolved again here, because the tooltip does not share the lookup made in
       // inventoryTick.
       Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSquid.get()));
       // Cod is named as the favourite while customFood is false. If the configured food is air,
       // the else branch shows the one-time-use message instead; the description id of air
       // contains minecraft.air, which is what the inner check matches.
       if (!customFood && petFood != Items.AIR) {
           list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.COD.getDescriptionId())));
       } else {
           if (!petFood.getDescriptionId().contains("minecraft.air")) {
               list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
           } else {
               list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
           }
       }
       list.add(Component.translatable(ChatFormatting.DARK_GREEN+I18n.get("tooltip.ip.peaceful")));
       
       // Shown in addition to the other lines, matching the early return in inventoryTick.
       if (VelviRoConfig.disableSquid.get()) {
           list.add(Component.translatable(ChatFormatting.DARK_RED +I18n.get("tooltip.ip.disabled")));
       }
   }
}
