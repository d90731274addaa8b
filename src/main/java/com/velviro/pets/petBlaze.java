/*
 * Implements a hotbar pet item that has to be fed. func_77663_a drives everything on each
 * inventory tick: it lets a key flag open a naming GUI, counts down a hunger timer, and feeds the
 * pet from a feed bag or from loose inventory food. If no food is found it marks the pet hungry.
 * While any hotbar pet is fed it grants a short effect. PetState.swapTo and newTick run first, so
 * the shared counters belong to the ticking player and advance once per game tick. The stack's
 * func_77952_i value holds the fed state: it is set to 0 after eating and raised to 1 when no food
 * is found.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.ModSoundEvents;
import com.velviro.container.FeedBagContainer;
import com.velviro.container.InventoryFeedBag;
import com.velviro.events.IPKeyHandler;
import com.velviro.helper.PetState;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Pet item that, while on the hotbar, eats nether quartz (or quartz blocks) and grants an effect
 * while its func_77952_i value is 0. All fields live on this one registered instance, so PetState
 * keeps the counters and flags for each player apart.
 */
public class petBlaze extends Item {

    private final String name = "blaze_pet";
    private ItemStack emptyItem = ItemStack.field_190927_a;
    /**
     * Hunger countdown in ticks, drawn as rand.nextInt(60*f) + 80*f with f =
     * VelviRo.petEatTimerFactor. With f = 1 it lands in 80 to 139, and with f = 2 in 160 to 279.
     */
    private int ticktime;
    private int eattimer = 40;
    private boolean eatFlag = false;
    private boolean hbFlag = false;
    private boolean complainFlag = false;
    private int chkAch = 0;
    /**
     * Ticks since the last feeding check. The feeding paths run only once it passes 40, so at
     * least 41 ticks separate two checks.
     */
    private int chkEat = 0;
    private final PetState state = new PetState(this);

    public petBlaze() {

        this.func_77637_a(VelviRo.TabVelviRo);
        // The registry name is velviro:blaze_pet, and the item registers itself with Forge as part
        // of construction.
        this.setRegistryName(new ResourceLocation("velviro", name));
        ForgeRegistries.ITEMS.register(this);
        this.func_77655_b("velviro_" + name);
        this.func_77656_e(1);
        this.func_77625_d(1);
        this.canRepair = false;

        Random rand = new Random();
        // Seeds the first countdown with the same formula that is used after every meal or expired
        // countdown.
        ticktime = rand.nextInt(60 * VelviRo.petEatTimerFactor) + 80 * VelviRo.petEatTimerFactor;

    }

    @Override
    public boolean func_77634_r()
    {
        return true;
    }

    public void setEmptyItem(ItemStack ei) {
        this.emptyItem = ei;
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        // Builds the stack handed back after crafting. A value of 1 gives a zero-count stack. Any
        // other value gives one pet with the value raised by one, so 0 becomes 1.
        int dmg = stack.func_77952_i();
        if(dmg == 1){
            return new ItemStack(stack.func_77973_b(),0,1);
        }else {
            ItemStack tr = copyStack(stack, 1);
            tr.func_77964_b(dmg + 1);
            return tr;
        }

    }

    public static ItemStack copyStack(ItemStack stack, int n) {
        return new ItemStack(stack.func_77973_b(), n, stack.func_77952_i());
    }

    @Override
    public synchronized void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Must run before any field below is read, so that ticktime, chkEat and the flags refer to
        // this entity's saved values.
        state.swapTo(entity);

        EntityPlayer entityplayer = (EntityPlayer) entity;
        ItemStack petchk = entityplayer.field_71071_by.func_70448_g();


        // Opens the naming GUI only when the stack from func_70448_g is a blaze pet. The flag is
        // also cleared when that stack is the empty constant, but it stays set while some other
        // item is there.
        if(IPKeyHandler.nflag && petchk != ItemStack.field_190927_a && petchk.func_77973_b() == VelviRo.petBlaze){
            int posX = (int) entityplayer.field_70165_t;
            int posY = (int) entityplayer.field_70163_u;
            int posZ = (int) entityplayer.field_70161_v;

            entityplayer.openGui(VelviRo.instance, VelviRo.petNameGUI_ID, entityplayer.field_70170_p, (int) entityplayer.field_70165_t, (int) entityplayer.field_70163_u, (int) entityplayer.field_70161_v);
            IPKeyHandler.nflag = false;
        }else{
            if(IPKeyHandler.nflag && petchk == ItemStack.field_190927_a){
                IPKeyHandler.nflag = false;
            }
        }


        if(VelviRo.disableBlaze){
            return;
        }

        // While the feed bag is open, nothing else runs: the counters do not advance, nothing is
        // eaten and no effect is given.
        if (VelviRo.proxy.feedBagOpen()) {

        } else {

            // The counters move once a game tick, however many blaze pets tick.
            if (state.newTick(entityplayer, world.func_82737_E())) {
                chkEat++;

                ticktime--;
            }

            // Ends as the index of the last pet in the first func_70451_h() slots, or 10 if there
            // is none. Later checks use slotNo < 10 to mean some hotbar pet exists and i >= slotNo
            // to spot the last one.
            int slotNo = 10;
            int i;
            for (i = 0; i <= entityplayer.field_71071_by.func_70451_h() - 1; ++i) {
                ItemStack itemchk = (ItemStack) entityplayer.field_71071_by.func_70301_a(i);
                if ((itemchk != ItemStack.field_190927_a) && itemchk.func_77973_b() == VelviRo.petBlaze) {
                    slotNo = i;
                }
            }

            // Feed-bag path: it needs a hungry stack or an expired countdown, petsMustEat, chkEat
            // above 40, the server side, a hotbar pet, and a false field_75098_d flag.
            if ((!entityplayer.field_71075_bZ.field_75098_d && (stack.func_77952_i() > 0 || ticktime <= 0)) && VelviRo.petsMustEat && chkEat > 40 && !world.field_72995_K && slotNo < 10) {

                eatFlag = false;

                ItemStack petStack = stack;
                for (int k = 0; k < entityplayer.field_71071_by.func_70302_i_(); k++) {
                    ItemStack s2 = entityplayer.field_71071_by.func_70301_a(k);
                    if (s2 != ItemStack.field_190927_a && s2.func_77973_b() == VelviRo.feedBag) {

                        // Wraps the bag stack in a container so its contents can be read, changed
                        // and written back with saveInventory.
                        FeedBagContainer chesty = new FeedBagContainer(entityplayer, new InventoryFeedBag(s2));
                        int invsize = chesty.inventoryFeedBag.func_70302_i_();

                        for (int l = 0; l < invsize; l++) {
                            ItemStack s3 = chesty.inventoryFeedBag.func_70301_a(l);
                            // Accepts nether quartz items or quartz blocks, depending on
                            // petsEatWholeItems, matching the food named in the tooltip.
                            if (((s3 != ItemStack.field_190927_a && s3.func_77973_b() == Items.field_151128_bU) && !VelviRo.petsEatWholeItems) || ((s3 != ItemStack.field_190927_a && s3.func_77973_b() == func_150898_a(Blocks.field_150371_ca)) && VelviRo.petsEatWholeItems)) {
                                if (!eatFlag) {
                                    s3.func_190918_g(1);
                                    chesty.saveInventory(entityplayer);
                                }

                                if (s3.func_190916_E() <= 0) {
                                    chesty.inventoryFeedBag.func_70299_a(l, ItemStack.field_190927_a);
                                    chesty.saveInventory(entityplayer);
                                }
                                this.setDamage(petStack, 0);
                                world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.6F, 1.2F);
                                eatFlag = true;

                                Random rand = new Random();
                                // A meal restarts the countdown, so an immediately following pass
                                // over the hotbar skips this pet unless it is still marked hungry.
                                ticktime = rand.nextInt(60 * VelviRo.petEatTimerFactor) + 80 * VelviRo.petEatTimerFactor;
                                // Setting l and k to their bounds ends both loops, so one meal
                                // eats exactly one item from the first bag that holds food.
                                l = invsize;
                                k = entityplayer.field_71071_by.func_70302_i_();
                            }
                        }
                    }
                }

            }

            if (entity instanceof EntityPlayer) {
                if (!world.field_72995_K) {
                    if (!entityplayer.field_71075_bZ.field_75098_d && VelviRo.petsMustEat && !VelviRo.proxy.feedBagOpen()) {
                        // check main hotbar
                        ItemStack[] hotbar = new ItemStack[entityplayer.field_71071_by.func_70451_h() + 1];
                        for (i = 0; i <= entityplayer.field_71071_by.func_70451_h() - 1; ++i) {
                            hotbar[i] = entityplayer.field_71071_by.func_70301_a(i);
                        }

                        hbFlag = false;
                        for (i = 0; i <= entityplayer.field_71071_by.func_70451_h() - 1; ++i) {
                            if (hotbar[i] != ItemStack.field_190927_a) {
                                // Each hotbar pet is handled in turn when chkEat is over 40 and
                                // either the shared countdown has expired or that pet is hungry.
                                if (hotbar[i].func_77973_b() == VelviRo.petBlaze && chkEat > 40 && (ticktime <= 0 || hotbar[i].func_77952_i() > 0)) {

                                    if (ticktime <= 0) {
                                        hbFlag = true;
                                    }
                                    // Only the last pet slot zeroes chkEat. With pets in slots 2
                                    // and 5, slotNo is 5, so slot 2 still passes the chkEat > 40
                                    // test in the same pass before slot 5 resets it.
                                    if (i >= slotNo) {
                                        chkEat = 0;
                                    }
                                    eatFlag = false;
                                    // Searches the whole player inventory for loose food. eatFlag
                                    // limits the shrink to one item per pet, but later matching
                                    // stacks still reset the value and replay the sound.
                                    for (int k = 0; k < entityplayer.field_71071_by.func_70302_i_(); k++) {
                                        ItemStack s2 = entityplayer.field_71071_by.func_70301_a(k);
                                        if (((s2 != ItemStack.field_190927_a && s2.func_77973_b() == Items.field_151128_bU) && !VelviRo.petsEatWholeItems) || ((s2 != ItemStack.field_190927_a && s2.func_77973_b() == func_150898_a(Blocks.field_150371_ca)) && VelviRo.petsEatWholeItems)) {
                                            if (!eatFlag) {
                                                s2.func_190918_g(1);
                                            }
                                            // An emptied stack is removed through removeItem,
                                            // which clears the first slot holding the same item.
                                            if (s2.func_190916_E() == 0) {
                                                removeItem(entityplayer, s2);
                                            }
                                            this.setDamage(hotbar[i], 0);
                                            world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.6F, 1.2F);
                                            eatFlag = true;
                                        }
                                    }

                                    // With no food found, only a fed pet (value 0) becomes hungry.
                                    // The complaint sound plays only when the value actually
                                    // reaches 1.
                                    if (!eatFlag) {
                                        if (hotbar[i] != ItemStack.field_190927_a) {
                                            int dmg = hotbar[i].func_77952_i();
                                            if (dmg == 0) {
                                                hotbar[i].func_77972_a(1, entityplayer);
                                                if(hotbar[i].func_77952_i() == 1) {
                                                    world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.blaze, SoundCategory.PLAYERS, 0.8F, 1.5F);
                                                }
                                                eatFlag = true;
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // ticktime and chkEat are reset once, after the whole hotbar pass, so all
                        // pets of the player share one countdown.
                        if (hbFlag) {
                            chkEat = 0;
                            Random rand = new Random();
                            ticktime = rand.nextInt(60 * VelviRo.petEatTimerFactor) + 80 * VelviRo.petEatTimerFactor;
                            hbFlag = false;
                        }

                    }
                    // The effect is refreshed every tick for 6 ticks at amplifier 0, with ambient
                    // and particles off, so it ends shortly after no fed pet remains.
                    for (i = 0; i <= entityplayer.field_71071_by.func_70451_h() - 1; ++i) {
                        ItemStack itemchk = (ItemStack) entityplayer.field_71071_by.func_70301_a(i);
                        if ((itemchk != ItemStack.field_190927_a) && itemchk.func_77973_b() == VelviRo.petBlaze && itemchk.func_77952_i() == 0) {
                            entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 6, 0, false, false));
                            // Setting i to 9 stops the scan on a nine-slot hotbar, so the effect
                            // is added once per tick however many fed pets there are.
                            i = 9;
                        }
                    }
                }
            }
        }
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Returns FAIL for every block click, so using the pet on a block does nothing.
        return EnumActionResult.FAIL;
    }


    public void removeItem(EntityPlayer ep, ItemStack removeitem) {
        InventoryPlayer inventoryPlayer = ep.field_71071_by;

        int i;
        // Clears the whole first slot whose item equals removeitem's item, whatever its count, and
        // then stops.
        for (i = 0; i < inventoryPlayer.func_70302_i_(); ++i) {
            if (inventoryPlayer.func_70301_a(i) != ItemStack.field_190927_a) {
                ItemStack j = inventoryPlayer.func_70301_a(i);
                if (j != ItemStack.field_190927_a && j.func_77973_b() == removeitem.func_77973_b()) {
                    inventoryPlayer.func_70299_a(i, ItemStack.field_190927_a);
                    break;
                }
            }
        }
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World playerIn, List<String> list, ITooltipFlag advanced) {

        list.add(TextFormatting.GREEN +  I18n.func_74838_a("tooltip.ip.petblaze1"));
        list.add(TextFormatting.GREEN +  I18n.func_74838_a("tooltip.ip.petblaze2"));
        // The food line follows petsEatWholeItems, in the same way as the item checks in both
        // feeding paths.
        if(!VelviRo.petsEatWholeItems) {
            list.add(TextFormatting.GRAY +  I18n.func_74838_a("tooltip.ip.favoritefood") + " " + (I18n.func_74838_a("item.netherquartz.name")));
        } else {
            list.add(TextFormatting.GRAY +  I18n.func_74838_a("tooltip.ip.favoritefood") + " " + (I18n.func_74838_a("tile.quartzBlock.name")));
        }
        list.add(TextFormatting.RED +  I18n.func_74838_a("tooltip.ip.mob"));
        if(VelviRo.disableBlaze) {
            list.add(TextFormatting.DARK_RED +  I18n.func_74838_a("tooltip.ip.disabled"));
        }
    }
}
