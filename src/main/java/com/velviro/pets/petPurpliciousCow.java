/*
 * Runs a hotbar pet on each inventory tick: it counts down a meal timer, feeds from feed bags or
 * loose inventory stacks, marks itself hungry with damage 1 when no food is found, and while
 * undamaged heals the player and turns a bucket into a lava bucket. Each call first points
 * PetState at the ticking entity, then checks config gates. Counters move only when
 * PetState.newTick reports a new game tick, so several pets in one hotbar share one countdown. The
 * tooltip reads the same config to name the favourite food.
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
 * Hotbar pet that eats from feed bags or the main inventory, heals the player while fed and turns
 * an empty bucket into a lava bucket. These fields belong to the one item object, shared by every
 * stack of this pet, so PetState keeps the timer and flags for each player apart.
 */
public class petPurpliciousCow extends Item
{
    /**
     * Meal countdown, lowered once per counted tick and reset to 140 times petEatTimerFactor; a
     * factor of 50 gives 7000.
     */
    private int ticktime;

    /**
     * Set once one food item has been taken in the current scan, so a scan eats at most one item.
     */
    private boolean eatFlag = false;
    /**
     * Records that some hotbar pet was seen with the timer run out, so the reset waits until every
     * pet in the pass has been checked.
     */
    private boolean hbFlag = false;
    /**
     * True when the slot being checked holds a diamond nugget; only refreshed while whole-item
     * eating is off.
     */
    private boolean odFlag = false;
    /**
     * Counted ticks since the last hotbar feeding pass; both feeding paths wait until it passes
     * 40.
     */
    private int chkEat=0;
    /**
     * Counts fed ticks toward the next heal.
     */
    private int genTick=0;

    /**
     * Cleared after the first timer setup on an undamaged stack.
     */
    boolean newFlag = true;

    private boolean customFood = false;
    /**
     * Filled lazily with the diamond nugget item and compared against the configured food.
     */
    private Item defaultFood;
    private final PetState state = new PetState(this);

    public petPurpliciousCow(Item.Properties properties)
    {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer)
    {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }

    /**
     * Synchronized on the one shared item object, so two calls never use the swapped-in state at
     * the same time.
     */
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected
    )
    {
        // Must run before any field is read, or the timers would belong to whichever entity ticked
        // last.
        state.swapTo(entityIn);
        if (entityIn instanceof Player) {

            Player entityplayer = (Player)entityIn;
        //main check to make sure pet is in hotbar
        if(!Inventory.isHotbarSlot(slot)) return;

        // A factor of zero or less turns the pet off, since the reset timer would be zero.
        if(VelviRoConfig.petEatTimerFactor.get() <=0) return;

        if(newFlag && VelviRoConfig.petEatTimerFactor.get()>0 && !isDamaged(stack))
        {
            // 60f + 80f = 140f, so a factor of 2 gives 280 counted ticks.
            ticktime= (60*VelviRoConfig.petEatTimerFactor.get())+(80*VelviRoConfig.petEatTimerFactor.get());
            newFlag=false;
        }

        if(defaultFood==null)
        {
            defaultFood=VelviRo.NUGGET_DIAMOND.get();
        }

        //name change
        ItemStack petchk=entityplayer.getInventory().getSelected();
        // The screen opens only on the client and only while this pet is the selected item;
        // holding another item leaves the key flag set.
        if(KeyHandler.nflag && worldIn.isClientSide && petchk !=ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_PCOW.get())
        {
            petNamer(entityplayer);
            KeyHandler.nflag=false;
        }
        else if (KeyHandler.nflag && petchk ==ItemStack.EMPTY)
        {
            // Clears a key press made with an empty hand so it cannot open the screen later.
            KeyHandler.nflag=false;
        }

        //check to allow alternate food
        Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodPurpliciousCow.get()));
        if (petFood != defaultFood && petFood != Items.AIR)
        {
            // Nothing here sets this back to false, so once an alternate food is seen it stays in
            // force for this player.
            customFood = true;
        }

        // Placed after the naming check so renaming still works while the pet is disabled.
        if(VelviRoConfig.disablePurpliciousCow.get()) return;

        //eating, genning, counted once a game tick however many pets are in the hotbar
        boolean newTick = state.newTick(entityplayer, worldIn.getGameTime());
        if (newTick) {
            chkEat++;
            ticktime--;
        }

        // 10 means no pet in the hotbar; otherwise the highest hotbar slot holding one, since
        // later matches overwrite earlier ones.
        int slotNo=10;
        for(int i = 0; i <= ItemHelper.getHotbarSize()-1; ++i)
        {
            ItemStack itemchk = entityplayer.getInventory().getItem(i);
            if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_PCOW.get()) {slotNo=i;}
        }

        //attempt to eat from a feedbag
        if(!entityplayer.isCreative() &&  (stack.getDamageValue()>0 || ticktime<=0) && VelviRoConfig.petsMustEat.get() && chkEat>40 && !worldIn.isClientSide && slotNo<10 && petFood != Items.AIR)
        {
            eatFlag=false;
            // Slots 0 to 35 cover the hotbar and main inventory.
            for(int k = 0; k < 36; ++k)
            {
                ItemStack slotItem = entityplayer.getInventory().getItem(k);
                if (slotItem != ItemStack.EMPTY && slotItem.getItem() == VelviRo.FEED_BAG.get() && !eatFlag)
                {
                    IItemHandler handler = slotItem.getCapability(Capabilities.ItemHandler.ITEM);
                    if (handler != null)
                    {
                        //check each slot in bag
                        int invsize=FeedBag.SLOTS;
                        for(int l=0;l<invsize;l++)
                        {
                            ItemStack feedItem = handler.getStackInSlot(l);

                            if(!VelviRoConfig.petsEatWholeItems.get())
                            {
                                odFlag = false;
                                if (feedItem.is(VelviRo.DIAMOND_NUGGET)) odFlag = true;
                            }

                            // Three matches: the configured food when customFood is set, a nugget
                            // when whole items are off, or a diamond when they are on. With whole
                            // items off and no custom food, a nugget slot is eaten.
                            if((feedItem.getItem() == petFood && customFood) || (!VelviRoConfig.petsEatWholeItems.get() & odFlag & !customFood) || VelviRoConfig.petsEatWholeItems.get() && feedItem.getItem() == Items.DIAMOND && !customFood)
                            {
                                handler.extractItem(l,1,false);
                                if(feedItem.getCount()<=0)
                                {
                                    handler.extractItem(l,1,false);
                                }
                                setDamage(stack,0);
                                worldIn.playSound( null,entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
                                eatFlag=true;
                                ticktime=(60* VelviRoConfig.petEatTimerFactor.get())+(80*VelviRoConfig.petEatTimerFactor.get());
                                // Forces both loops to end after one bite.
                                l=invsize;
                                k=36;
                            }
                        }
                    }
                }
            }
        }

        //eat off hotbar
        if(!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide)
        {
            ItemStack hotbar[] = new ItemStack[ItemHelper.getHotbarSize() + 1];
            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                hotbar[i] = entityplayer.getInventory().getItem(i);
            }

            hbFlag = false;

            for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
                {
                    // Each hotbar pet that is hungry or whose timer ran out gets a feeding
                    // attempt.
                    if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_PCOW.get() && chkEat > 40 && (ticktime <= 0 || hotbar[i].getDamageValue() > 0))
                    {
                        if(ticktime<=0) hbFlag=true;

                        // chkEat is cleared only at the last pet slot, since clearing it sooner
                        // would fail the chkEat > 40 test for the pets after it.
                        if (i >= slotNo) {
                            chkEat = 0;
                        }

                        eatFlag = false;
                        for (int k = 0; k < 36; ++k) {
                            ItemStack slotItem = entityplayer.getInventory().getItem(k);

                            if(!VelviRoConfig.petsEatWholeItems.get())
                            {
                                odFlag = false;
                                if (slotItem.is(VelviRo.DIAMOND_NUGGET)) odFlag = true;
                            }

                            // Same three food rules as the bag path, applied to loose inventory
                            // stacks; eatFlag stops a second item being taken.
                            if (!(slotItem.isEmpty()) && !eatFlag && petFood != Items.AIR && ((slotItem.getItem() == petFood && customFood) || (!VelviRoConfig.petsEatWholeItems.get() && odFlag && !customFood) || (VelviRoConfig.petsEatWholeItems.get() && slotItem.getItem() == Items.DIAMOND && !customFood))) {
                                slotItem.shrink(1);
                                if (slotItem.getCount() == 0) {
                                    // An emptied stack is also removed from the inventory.
                                    removeItem(entityplayer, slotItem);
                                }
                                setDamage(hotbar[i],0);
                                worldIn.playSound( null,entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
                                eatFlag = true;
                            }
                        }

                        // With no food found, a fed pet turns hungry with damage 1 and moos once;
                        // a pet already hungry stays as it is.
                        if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
                            int dmg = hotbar[i].getDamageValue();
                            if (dmg == 0) {
                                hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
                                if (hotbar[i].getDamageValue()==1) worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.moo.get(), SoundSource.PLAYERS, 0.5F, 1.5F);
                                eatFlag = true;
                            }
                        }
                    }
                }
            }
            // The timer reset waits until after the loop so every pet in this pass saw the timer
            // at zero.
            if(hbFlag)
            {
                chkEat = 0;
                ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
                hbFlag = false;
            }
        }

        //hp gen
        for(int i = 0; i <= ItemHelper.getHotbarSize()-1; ++i)
        {

            ItemStack itemchk = entityplayer.getInventory().getItem(i);
            if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_PCOW.get() && itemchk.getDamageValue() == 0 && newTick)
            {
                // Buckets convert only when the timer is exactly 7000 or 10, at most twice a
                // cycle; a factor of 1 starts at 140, so only 10 is ever reached.
                if(ticktime==7000 || ticktime==10)
                {
                    for(int j=0; j<=35;j++)
                    {
                        ItemStack itemchk2 = entityplayer.getInventory().getItem(j);
                        if (itemchk2 != ItemStack.EMPTY && itemchk2.getItem() == Items.BUCKET)
                        {
                            // The first bucket stack found is replaced whole, keeping its count.
                            entityplayer.getInventory().setItem(j,new ItemStack(Items.LAVA_BUCKET,itemchk2.getCount()));
                            j=36;
                        }
                    }
                }
                genTick++;
                // genTick must pass 5, so 0.5 health is added every sixth counted tick.
                if(genTick>5)
                {
                    float health = entityplayer.getHealth();
                    // Nothing heals at zero health, and genTick then keeps counting without a
                    // reset.
                    if (health > 0)
                    {
                        health = health + 0.5f;
                        entityplayer.setHealth(health);
                        genTick = 0;
                    }
                }

                // For a nine-slot hotbar this ends the scan, so only the first full pet heals, once
                // a game tick.
                i=9;
            }
        }
        }
    }

    /**
     * Called after a food stack shrinks to zero.
     */
    public void removeItem(Player player,ItemStack removeitem)
    {
        Inventory inventoryPlayer =player.getInventory();
        // clears only the first of the 36 main slots holding the same item

        for(int i=0;i<36;i++)
        {
            if(inventoryPlayer.getItem(i)!=ItemStack.EMPTY)
            {
                ItemStack slotStack=inventoryPlayer.getItem(i);
                if(slotStack!=ItemStack.EMPTY && slotStack.getItem() == removeitem.getItem())
                {
                    inventoryPlayer.setItem(i,ItemStack.EMPTY);
                    return;
                }
            }
        }
    }

    /**
     * Builds the tooltip from the same config and customFood state that feeding uses.
     */
    public void appendHoverText(ItemStack stack,Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag)
    {
        list.add(Component.translatable( String.valueOf(ChatFormatting.GREEN)+ I18n.get("tooltip.ip.petpurpliciouscow1")));
        list.add(Component.translatable( String.valueOf(ChatFormatting.GREEN)+ I18n.get("tooltip.ip.petpurpliciouscow2")));

        Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodPurpliciousCow.get()));

        // Without a custom food, the favourite shown follows petsEatWholeItems: a diamond when on,
        // a nugget when off.
        if (!customFood && petFood != Items.AIR)
        {
            if(VelviRoConfig.petsEatWholeItems.get())
            {
                list.add(Component.translatable( String.valueOf(ChatFormatting.GRAY)+ I18n.get("tooltip.ip.favoritefood")+" "+I18n.get(Items.DIAMOND.getDescriptionId())));
            }
            else
            {
                list.add(Component.translatable( String.valueOf(ChatFormatting.GRAY)+ I18n.get("tooltip.ip.favoritefood")+" "+I18n.get(VelviRo.NUGGET_DIAMOND.get().getDescriptionId())));
            }
        }
        else
        {
            // The item is checked by its description id, so an air entry gives the one-time-use
            // line in place of a food name.
            if (!petFood.getDescriptionId().contains("minecraft.air"))
            {
                list.add(Component.translatable(String.valueOf(ChatFormatting.GRAY) + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
            }
            else
            {
                list.add(Component.translatable( String.valueOf(ChatFormatting.GRAY)+ I18n.get("tooltip.ip.foodonetimeuse")));
            }
        }

        list.add(Component.translatable( String.valueOf(ChatFormatting.BLUE)+ I18n.get("tooltip.ip.special")));

        // The disabled warning is added last, under the normal lines.
        if(VelviRoConfig.disablePurpliciousCow.get())
        {
            list.add(Component.translatable( String.valueOf(ChatFormatting.DARK_RED)+ I18n.get("tooltip.ip.disabled")));
        }
    }
}
