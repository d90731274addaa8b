/*
 * A pet item that, on each inventory tick, handles a naming key flag, counts down a hunger timer,
 * and feeds itself from wheat or bread matched through the ore dictionary. Food is taken first
 * from feed bags and then from loose inventory stacks. While a fed copy sits in the hotbar, it
 * turns a found stack into milk at two timer values and strips eight potion effects from the
 * player. The inventory-tick method drives all of this and shares the timer, counter and flag
 * fields across its passes. PetState swaps those fields in and advances them once per game tick.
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
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
import net.minecraftforge.oredict.OreDictionary;

public class petCow extends Item {
  private final String name = "cow_pet";
  private ItemStack emptyItem = ItemStack.field_190927_a;
  /**
   * Set for each candidate stack by the ore dictionary check, just before that stack's eat test
   * reads it.
   */
  private boolean odFlag = false;
  /**
   * Ticks left until hunger, as long as the value stays above zero; the feeding passes treat zero
   * or below as hungry.
   */
  private int ticktime;
  private int eattimer = 40;
  /**
   * Once set, every later slot in the same pass fails its eat test, so at most one item is eaten
   * per pass.
   */
  private boolean eatFlag = false;
  /**
   * Records that the timer had run out for some hotbar cow, so the reset runs once after the
   * hotbar loop.
   */
  private boolean hbFlag = false;
  private boolean complainFlag = false;
  private int chkAch = 0;
  /**
   * Counted ticks since the last reset; neither feeding pass acts until it exceeds 40.
   */
  private int chkEat = 0;
  private final PetState state = new PetState(this);

  public petCow() {
    this.func_77637_a(VelviRo.TabVelviRo);
    this.setRegistryName(new ResourceLocation("velviro", "cow_pet"));
    ForgeRegistries.ITEMS.register(this);
    this.func_77655_b("velviro_" + name);
    this.func_77656_e(1);
    this.func_77625_d(1);
    this.canRepair = false;
    Random rand = new Random();
    // The range is 80 to 140 times the factor, minus one. With a factor of 100 it starts between
    // 8000 and 13999, so the countdown later passes both 7000 and 10.
    ticktime = (rand.nextInt(60 * VelviRo.petEatTimerFactor) + 80 * VelviRo.petEatTimerFactor);

  }

  @Override
  public boolean func_77634_r() {
    return true;
  }

  public void setEmptyItem(ItemStack item) {
    this.emptyItem = item;
  }

  /**
   * A stack at damage 1 yields a new stack of count 0 that keeps damage 1. Any other stack yields
   * a single copy with damage one higher, for example damage 0 giving damage 1.
   */
  public ItemStack getContainerItem(ItemStack stack) {
    int dmg = stack.func_77952_i();
    if (dmg == 1) {
      return new ItemStack(stack.func_77973_b(), 0, 1);
    } else {
      ItemStack copy = copyStack(stack, 1);
      copy.func_77964_b(dmg + 1);
      return copy;
    }
  }

  /**
   * Only the item, count and damage carry over; any other data on the stack is left behind.
   */
  public static ItemStack copyStack(ItemStack stack, int count) {
    return new ItemStack(stack.func_77973_b(), count, stack.func_77952_i());
  }

  /**
   * Called each tick as long the item is on a player inventory.
   */
  @Override
  public synchronized void func_77663_a(final ItemStack stack, final World world, final Entity entity, final int slot, final boolean isSelected) {
    // Runs first, before any counter or flag field is read or written.
    state.swapTo(entity);
    // The cast expects the holder of the stack to be a player.
    final EntityPlayer player = (EntityPlayer) entity;
    final ItemStack petchk = player.field_71071_by.func_70448_g();
    // When the shared key flag is set and petchk is a cow, the name screen opens at the player's
    // block position. The flag is then cleared so the screen opens only once.
    if (IPKeyHandler.nflag && petchk != ItemStack.field_190927_a && petchk.func_77973_b() == VelviRo.petCow) {
      final int posX = (int) player.field_70165_t;
      final int posY = (int) player.field_70163_u;
      final int posZ = (int) player.field_70161_v;
      player.openGui(VelviRo.instance, VelviRo.petNameGUI_ID, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
      IPKeyHandler.nflag = false;
    } else {
      // With an empty petchk the flag is dropped instead of waiting for a later tick.
      if (IPKeyHandler.nflag && petchk == ItemStack.field_190927_a) {
        IPKeyHandler.nflag = false;
      }
    }
    // Placed after the naming step, so renaming still works while the cow is disabled.
    if (VelviRo.disableCow) {
      return;
    }

    // The counters below are kept for each player apart by PetState and move once a game tick,
    // however many cows tick.
    final boolean newTick = state.newTick(player, world.func_82737_E());
    // While the feed bag is reported open, the counters stop and neither feeding pass runs; the
    // milk and effect pass below still runs.
    if (!VelviRo.proxy.feedBagOpen()) {
      if (newTick) {
        chkEat += 1;
        ticktime = ticktime - 1;
      }
      // 10 means no cow in the hotbar. Otherwise it ends on the last hotbar slot holding a cow, so
      // cows in slots 2 and 5 give 5.
      int slotNo = 10;
      for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
        final ItemStack itemchk = (ItemStack) player.field_71071_by.func_70301_a(i);
        if ((itemchk != ItemStack.field_190927_a) && (itemchk.func_77973_b() == VelviRo.petCow)) {
          slotNo = i;
        }
      }

      // Eat from a feed bag when hungry
      if (!player.field_71075_bZ.field_75098_d && (stack.func_77952_i() > 0 || ticktime <= 0) && VelviRo.petsMustEat
          && (chkEat > 40) && !world.field_72995_K && (slotNo < 10))
      {
        // This pass is reached only when pets must eat, more than 40 ticks have been counted, a
        // cow is in the hotbar, and this stack is damaged or the timer has run out.
        eatFlag = false;
        ItemStack heldStack = stack;
        for (int k = 0; k < player.field_71071_by.func_70302_i_(); k++) {
          ItemStack invStack = player.field_71071_by.func_70301_a(k);
          if (invStack != ItemStack.field_190927_a && invStack.func_77973_b() == VelviRo.feedBag) {
            // Each bag stack is wrapped so its slots can be read, and saveInventory writes any
            // change back into that bag.
            FeedBagContainer chesty = new FeedBagContainer(player, new InventoryFeedBag(invStack));
            int invsize = chesty.inventoryFeedBag.func_70302_i_();
            for (int l = 0; l < invsize; l++) {
              ItemStack bagStack = chesty.inventoryFeedBag.func_70301_a(l);
              // The food is chosen by the setting: cropWheat when whole items are off, foodBread
              // when they are on. The match is made with strict checking.
              if (!VelviRo.petsEatWholeItems) {
                odFlag = false;
                for (ItemStack odItems : OreDictionary.getOres("cropWheat")) {
                  if (OreDictionary.itemMatches(bagStack, odItems, true)) {
                    odFlag = true;
                  }
                }
              } else {
                odFlag = false;
                for (ItemStack odItems : OreDictionary.getOres("foodBread")) {
                  if (OreDictionary.itemMatches(bagStack, odItems, true)) {
                    odFlag = true;
                  }
                }
              }

              if (bagStack != ItemStack.field_190927_a && !eatFlag && odFlag) {
                if (!eatFlag) {
                  // One item is taken and saved at once; a slot left at zero is then cleared and
                  // saved a second time.
                  bagStack.func_190918_g(1);
                  chesty.saveInventory(player);
                }
                if (bagStack.func_190916_E() <= 0) {
                  chesty.inventoryFeedBag.func_70299_a(l, ItemStack.field_190927_a);
                  chesty.saveInventory(player);
                }
                // A damage of 0 marks the cow as fed, and the timer restarts with a new random
                // length.
                this.setDamage(heldStack, 0);
                world.func_184148_a((EntityPlayer) null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.8F, 1.4F);
                eatFlag = true;
                Random rand = new Random();
                ticktime = (rand.nextInt(60 * VelviRo.petEatTimerFactor) + 80 * VelviRo.petEatTimerFactor);
                // Pushing l and k to their bounds ends both loops after a single meal.
                l = invsize;
                k = player.field_71071_by.func_70302_i_();
              }
            }
          }
        }
      }

      // Feed cow if hungry
      if ((entity instanceof EntityPlayer) && !world.field_72995_K && !player.field_71075_bZ.field_75098_d && VelviRo.petsMustEat && !VelviRo.proxy.feedBagOpen())
      {
        ItemStack[] hotbar = new ItemStack[10];
        for (int hb = 0; hb <= InventoryPlayer.func_70451_h() - 1; hb++) {
          hotbar[hb] = player.field_71071_by.func_70301_a(hb);
        }
        hbFlag = false;
        for (int hi = 0; hi <= InventoryPlayer.func_70451_h() - 1; hi++) {
          // The test is made per hotbar cow: more than 40 counted ticks, and either the shared
          // timer has run out or that cow is damaged.
          if (hotbar[hi] != ItemStack.field_190927_a && hotbar[hi].func_77973_b() == VelviRo.petCow && chkEat > 40 && (ticktime <= 0 || hotbar[hi].func_77952_i() > 0)) {
            if (ticktime <= 0) {
              hbFlag = true;
            }
            // The count resets only at the last hotbar cow. With cows in slots 2 and 5, slot 2
            // still sees a count of 41 and slot 5 resets it.
            if (hi >= slotNo) {
              chkEat = 0;
            }
            eatFlag = false;
            // The whole inventory is searched, and the first matching food stack loses one item.
            for (int k = 0; k < player.field_71071_by.func_70302_i_(); k++) {
              ItemStack invStack = player.field_71071_by.func_70301_a(k);
              if (!VelviRo.petsEatWholeItems) {
                odFlag = false;
                for (ItemStack odItems : OreDictionary.getOres("cropWheat")) {
                  if (OreDictionary.itemMatches(invStack, odItems, true)) {
                    odFlag = true;
                  }
                }
              } else {
                odFlag = false;
                for (ItemStack odItems : OreDictionary.getOres("foodBread")) {
                  if (OreDictionary.itemMatches(invStack, odItems, true)) {
                    odFlag = true;
                  }
                }
              }

              if (invStack != ItemStack.field_190927_a && !eatFlag && odFlag) {
                if (!eatFlag) {
                  invStack.func_190918_g(1);
                }
                if (invStack.func_190916_E() == 0) {
                  // At zero, removeItem clears the first slot holding the same item.
                  removeItem(player, invStack);
                }
                this.setDamage(hotbar[hi], 0);
                world.func_184148_a((EntityPlayer) null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.8F, 1.4F);
                eatFlag = true;
              }

            }
            // With no food found, a cow still at damage 0 takes one point of damage, and the moo
            // plays when its damage then reads 1. A cow already damaged is left as it is.
            if (!eatFlag && hotbar[hi] != ItemStack.field_190927_a) {
              int dmg = hotbar[hi].func_77952_i();
              if (dmg == 0) {
                hotbar[hi].func_77972_a(1, player);
                if (hotbar[hi].func_77952_i() == 1) {
                  world.func_184148_a((EntityPlayer) null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundEvents.moo, SoundCategory.PLAYERS, 0.8F, 1.5F);
                }
                eatFlag = true;
              }
            }
          }
        }

        // All hotbar cows share this one reset, so they keep a single hunger cycle.
        if (hbFlag) {
          chkEat = 0;
          Random rand = new Random();
          ticktime = (rand.nextInt(60 * VelviRo.petEatTimerFactor) + 80 * VelviRo.petEatTimerFactor);
          hbFlag = false;
        }
      }
    }

    // Only works as a hotbar item
    for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
      final ItemStack itemchk = (ItemStack) player.field_71071_by.func_70301_a(i);
      // Only an undamaged, meaning fed, cow counts, and setting i to 9 limits the pass to one run
      // per call.
      if ((itemchk != ItemStack.field_190927_a) && (itemchk.func_77973_b() == VelviRo.petCow) && (itemchk.func_77952_i() == 0)) {
        final ItemStack petStack = itemchk;
        // Because the timer drops by one a game tick and only that tick's first call fills, each of
        // these values is met at most once per cycle. 7000 is met only when the timer started above it.
        if (newTick && ((ticktime == 7000) || (ticktime == 10))) {
          // Fill the first bucket found with milk
          for (int j = 0; j <= 35; j++) {
            final ItemStack itemchk2 = (ItemStack) player.field_71071_by.func_70301_a(j);
            if ((itemchk2 != ItemStack.field_190927_a) && (itemchk2.func_77973_b() == Items.field_151133_ar)) {
              // The new stack keeps the found stack's count, and setting j to 36 stops the scan of
              // slots 0 to 35 after the first match.
              player.field_71071_by.func_70299_a(j, new ItemStack(Items.field_151117_aB, itemchk2.func_190916_E()));
              j = 36;
            }
          }
        }

        // Eight potion effects are removed on every call while a fed cow is in the hotbar.
        player.func_184589_d(MobEffects.field_76440_q);
        player.func_184589_d(MobEffects.field_76421_d);
        player.func_184589_d(MobEffects.field_76419_f);
        player.func_184589_d(MobEffects.field_76431_k);
        player.func_184589_d(MobEffects.field_76436_u);
        player.func_184589_d(MobEffects.field_82731_v);
        player.func_184589_d(MobEffects.field_76437_t);
        player.func_184589_d(MobEffects.field_76433_i);
        i = 9;
      }
    }
  }

  // Using the pet on a block does nothing
  @Override
  public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
    return EnumActionResult.FAIL;
  }

  /**
   * The first slot whose item matches is cleared whatever its count; if no slot matches, nothing
   * changes.
   */
  public void removeItem(EntityPlayer player, ItemStack removeitem) {
    InventoryPlayer inventoryPlayer = player.field_71071_by;
    for (int i = 0; i < inventoryPlayer.func_70302_i_(); ++i) {
      if (inventoryPlayer.func_70301_a(i) != ItemStack.field_190927_a) {
        ItemStack slotStack = inventoryPlayer.func_70301_a(i);
        if (slotStack != ItemStack.field_190927_a && slotStack.func_77973_b() == removeitem.func_77973_b()) {
          inventoryPlayer.func_70299_a(i, ItemStack.field_190927_a);
          return;
        }
      }
    }
  }

  public String getName() {
    return name;
  }
  
  @Override
  public void func_77624_a(ItemStack stack, @Nullable World playerIn, List<String> list, ITooltipFlag advanced) {
    // The favourite food line follows the same setting that picks cropWheat or foodBread when
    // feeding, and a red line is added while the cow is disabled.
    list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.petcow1"));
    list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.petcow2"));
    if (VelviRo.petsEatWholeItems) {
      list.add(TextFormatting.GRAY + I18n.func_74838_a("tooltip.ip.favoritefood") + " " + I18n.func_74838_a("item.bread.name"));
    } else {
      list.add(TextFormatting.GRAY + I18n.func_74838_a("tooltip.ip.favoritefood") + " " + I18n.func_74838_a("item.wheat.name"));
    }
    list.add(TextFormatting.DARK_GREEN + I18n.func_74838_a("tooltip.ip.peaceful"));

    if (VelviRo.disableCow)
      list.add(TextFormatting.DARK_RED + I18n.func_74838_a("tooltip.ip.disabled"));
  }
}
