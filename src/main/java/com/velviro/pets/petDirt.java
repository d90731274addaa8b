/*
 * Implements a pet item that works from the player's hotbar. Each inventory tick advances the
 * player's counters and feeds hungry pets, first from a feed bag and then from the main inventory,
 * using cobblestone (or stone when whole items are set). When the timer runs out and no food is
 * found, it turns fed pets hungry, then applies buffs or penalties based on the block under the
 * player's feet. A right-click with a fed pet turns stone and cobblestone around the targeted
 * block into dirt. A sneak right-click picks one of eleven random effects against other players
 * who carry a cobblestone pet without a fed dirt pet. Both uses make the held pet hungry unless
 * the player is in creative or eating is switched off. The tick and click paths share the same
 * per-player counters, which PetState swaps in at the start of each.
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

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockStone;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Dirt pet item with max damage 1, so a stack is either fed (damage 0) or hungry (damage 1). The
 * constructor registers this one instance, so ticktime, useDelay, heyFlag and chkEat are kept for
 * each player apart by PetState.
 */
public class petDirt extends Item {
    /**
     * Suffix joined to "velviro_" to form the translation key in the constructor; the registry
     * name spells the same text separately, so changing one leaves the other as it was.
     */
    private final String name = "dirt_pet";
    
    /**
     * Starts as the empty stack and is replaced only through setEmptyItem.
     */
    private ItemStack emptyItem = ItemStack.field_190927_a;
    /**
     * Countdown in game ticks to the next hunger check. It drops by one on each new tick while the
     * feed bag is closed, and at zero or below the pets must eat or become hungry. Every refill
     * draws nextInt(60*f)+80*f with f = petEatTimerFactor, so f = 2 gives a value from 160 to 279.
     */
    private int ticktime;
    private int eattimer = 40;
    
    /**
     * Set once one food item has been taken in the current scan, so later matching stacks in the
     * same scan are not shrunk too; each scan clears it before it starts.
     */
    private boolean eatFlag = false;
    /**
     * Records that at least one hotbar pet was handled after the timer ran out, so the timer and
     * chkEat are reset once after the whole hotbar pass rather than once per pet.
     */
    private boolean hbFlag = false;
    
    /**
     * Ticks since the last sneak use. The tick method counts it up to a cap of 100, and a sneak
     * use that fires sets it back to 0.
     */
    private int useDelay;
    /**
     * Keeps the hungry sound from repeating on every click of a hungry pet. It is set after the
     * sound plays and cleared only when a click actually finds food.
     */
    private boolean heyFlag = false;
    private int chkAch = 0;
    /**
     * Ticks since the last feeding attempt. Both tick feeding paths wait until it exceeds 40,
     * about two seconds at 20 ticks a second, so attempts are spaced out.
     */
    private int chkEat = 0;
    
    
    /**
     * Shared generator for the first timer, for sound pitch and for the sneak effect choice; the
     * timer refills further down build their own local Random instead.
     */
    Random rand = new Random();
    /**
     * Built around this item so it can swap the per-player fields named in the class note in and
     * out; every entry point calls swapTo before it touches them.
     */
    private final PetState state = new PetState(this);
    
	public petDirt()
	{
	    // Registers the item with Forge from inside the constructor, so building a second instance
	    // would register the same registry name again.
	    this.func_77637_a(VelviRo.TabVelviRo);
        setRegistryName(new ResourceLocation("velviro", "dirt_pet"));     // The unique name (within your mod) that identifies this item
        ForgeRegistries.ITEMS.register(this);     // Register the item
	    this.func_77655_b("velviro_" + this.name);
	    this.func_77656_e(1); // setMaxDamage
	    this.func_77625_d(1); // setMaxStackSize
	    canRepair = false;
	    // First timer value for the player state active at construction; with petEatTimerFactor 1
	    // it lies between 80 and 139 ticks.
	    this.ticktime = rand.nextInt(60*VelviRo.petEatTimerFactor)+(80*VelviRo.petEatTimerFactor);
	}
	
	/**
	 * Returning true makes crafting ask getContainerItem below for a leftover, so a pet used in a
	 * recipe can leave a stack behind.
	 */
	@Override
    public boolean func_77634_r()
    {
        return true;
    }
	
	public void setEmptyItem(ItemStack ei)
	{
	    this.emptyItem = ei;
	}
	
	/**
	 * A fed pet (damage 0) comes back as one hungry pet with damage 1. A hungry pet comes back as
	 * a zero-count stack, which the game treats as empty, so a hungry pet is used up by the
	 * recipe.
	 */
	@Override
    public ItemStack getContainerItem(ItemStack stack)
    {
	    final int dmg = stack.func_77952_i();
	    
	    if ( dmg == 1 ) {
    	    // Count 0 keeps the item and damage on the stack but makes it an empty stack.
    	    return new ItemStack(stack.func_77973_b(), 0, 1);
    	} else {
    	    // For damage 0 the copy has count 1, and 0 + 1 = 1 then marks it hungry.
    	    final ItemStack tr = copyStack(stack, 1);
    	    tr.func_77964_b(dmg + 1);
    	    return tr;
    	}
        
    }
	
	/**
	 * Builds a new stack from the source's item and damage only, with count n; this constructor
	 * takes no other stack data, so none is passed on.
	 */
	public static ItemStack copyStack(ItemStack stack, int n)
    {
        return new ItemStack(stack.func_77973_b(), n, stack.func_77952_i());
    }
	
	// Called every tick while the item is in an inventory
    @Override
    public synchronized void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
    {
        // Swaps in this player's counters before any of them are read, because the single item
        // instance ticks for every player.
        state.swapTo(par3Entity);
        EntityPlayer entityplayer = (EntityPlayer)par3Entity;
        
        // Open the pet naming GUI when the name key was pressed while holding this pet.
        ItemStack petchk = entityplayer.field_71071_by.func_70448_g();
        // The key handler raises a shared static flag. It is cleared only after the GUI opens for
        // a held dirt pet or when the hand is empty, so pressing the key while holding some other
        // item leaves the flag set for a later tick.
        if (IPKeyHandler.nflag && petchk != ItemStack.field_190927_a && petchk.func_77973_b() == this) {
            
            int posX = (int)entityplayer.field_70165_t;
            int posY = (int)entityplayer.field_70163_u;
            int posZ = (int)entityplayer.field_70161_v;
                
            // Opens the GUI with the player's coordinates cast to int as its position arguments.
            entityplayer.openGui(VelviRo.instance, VelviRo.petNameGUI_ID, entityplayer.field_70170_p, (int)entityplayer.field_70165_t, (int)entityplayer.field_70163_u, (int)entityplayer.field_70161_v);
            
            IPKeyHandler.nflag = false;
        } else if (IPKeyHandler.nflag && petchk == ItemStack.field_190927_a) {
            IPKeyHandler.nflag = false;
        }
		
		
	    // Give up now if we've disabled this pet
	    
	    if ( VelviRo.disableDirt ) {
	        // Returning here after the key check keeps the naming GUI usable while the pet is
	        // disabled; all the hunger, feeding and buff work below is skipped.
	        return;
	    }
	    
		// Capped at 100 so it stays small. The sneak ability below needs more than 50 ticks here
		// since its last use. The counters move once a game tick, however many dirt pets tick.
		boolean newTick = state.newTick(entityplayer, par2World.func_82737_E());
		if ( useDelay < 100 && newTick ) {
		    useDelay++;
		}
	        
	    // While the feed bag is open, none of the counters below advance, so the hunger timer
	    // pauses and nothing is fed or buffed.
	    if (!VelviRo.proxy.feedBagOpen()) {
	    
            // Only a new game tick advances chkEat and ticktime, so several dirt pets ticking in
            // the same game tick do not speed up hunger.
            if (newTick) {
                chkEat++;
                
                ticktime--;
            }
            
            // Find the hotbar slot holding a dirt pet
            
            int slotNo = 10;
            // Leaves slotNo at the highest hotbar slot that holds a dirt pet, or at 10 when none
            // does. Example: pets in slots 2 and 5 give slotNo 5, which the hotbar pass below uses
            // to reset chkEat only after the last pet.
            for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
                
                ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
                
                if ( (itemchk != ItemStack.field_190927_a) && (itemchk.func_77973_b() == VelviRo.petDirt) ) {
                    slotNo = i;
                }
                
            }
            
            // Feed-bag feeding runs only on the server, outside creative, with eating switched on,
            // more than 40 ticks after the last attempt, with a dirt pet somewhere in the hotbar,
            // and only when this stack is hungry or the timer has run out.
            if ((!entityplayer.field_71075_bZ.field_75098_d)
                && (par1ItemStack.func_77952_i() > 0 || ticktime <= 0)
                && VelviRo.petsMustEat
                && chkEat > 40
                && (!par2World.field_72995_K)
                && (slotNo < 10)) {
                // Check for Feed Bag  
                
                eatFlag = false;
                
                ItemStack itemstack2 = par1ItemStack;
                // Scans every inventory slot for a feed bag and stops after the first food item
                // found in any bag.
                for (int k = 0; k < entityplayer.field_71071_by.func_70302_i_(); k++) {
                    ItemStack s2 = entityplayer.field_71071_by.func_70301_a(k);
                    if ((s2 != ItemStack.field_190927_a) && (s2.func_77973_b() == VelviRo.feedBag)) {
                        // Feed bag found, let's see if it contains food for this pet.
                        
                        FeedBagContainer chesty = new FeedBagContainer(entityplayer, new InventoryFeedBag(s2));
                        
                        int invsize = chesty.inventoryFeedBag.func_70302_i_();
                        
                        for (int l = 0; l < (invsize); l++) {
                            ItemStack s3 = chesty.inventoryFeedBag.func_70301_a(l);
                            // Accepts cobblestone normally, or stone when petsEatWholeItems is
                            // set. The parentheses split this into two alternatives, each with its
                            // own empty check.
                            if ((s3 != ItemStack.field_190927_a && (s3.func_77973_b() == func_150898_a(Blocks.field_150347_e)) && (!VelviRo.petsEatWholeItems) || (s3 != ItemStack.field_190927_a && (s3.func_77973_b() == func_150898_a(Blocks.field_150348_b)) && (VelviRo.petsEatWholeItems)) )) {
                                
                                // eatFlag is still false at the first match because both loops end
                                // right after it, so exactly one item leaves the bag.
                                if ( !eatFlag ) {
                                    s3.func_190918_g(1);
                                    chesty.saveInventory(entityplayer);
                                }
                                // A stack emptied by that bite is replaced with the empty stack
                                // and saved again.
                                if ( s3.func_190916_E() <= 0 ) {
                                    chesty.inventoryFeedBag.func_70299_a(l, ItemStack.field_190927_a);
                                    chesty.saveInventory(entityplayer);
                                }
                                
                                // Only this ticking stack is fed here. Other hungry dirt pets are
                                // left to the inventory pass that runs later in the same tick,
                                // since chkEat is not reset on this path.
                                setDamage(itemstack2, 0);
                        
                                // Yummy - noise
                                par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.4F, 1.2F);
                                eatFlag = true;
                                
                                // New timer
                                Random rand = new Random();
                                // Refilling the timer here means the hotbar pass below sees
                                // ticktime above zero and does not treat this pet as due again.
                                ticktime = rand.nextInt(60*VelviRo.petEatTimerFactor)+(80*VelviRo.petEatTimerFactor);
                        
                                // Setting both loop variables to their bounds ends the bag-slot
                                // and inventory loops after their increments.
                                k = entityplayer.field_71071_by.func_70302_i_();
                                l = invsize;
                                
                            }
                        }
                    }
                }
            }
            
            if (par3Entity instanceof EntityPlayer) {
                // The whole hunger and buff section runs only on the server side.
                if (!par2World.field_72995_K)
                {
                    // Are we hungry?
                    if (!entityplayer.field_71075_bZ.field_75098_d && VelviRo.petsMustEat && !VelviRo.proxy.feedBagOpen() )
                    {
                        // If we are, feed hotbar pets from the inventory.
                        
                        // Get hotbar contents
                        
                        ItemStack[] hotbar = new ItemStack[InventoryPlayer.func_70451_h()+1];
                        
                        // Copies the hotbar stack references so the pass below can feed or damage
                        // those stacks in place.
                        for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
                            
                            hotbar[i] = entityplayer.field_71071_by.func_70301_a(i);
                        }
                        
                        // Check dirt itemstack in hotbar.
                        
                        hbFlag = false;
                        
                        // Each dirt pet that is hungry, or every dirt pet once the timer has run
                        // out, gets one try at eating from the main inventory; a fed pet with time
                        // left is skipped.
                        for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
                            
                            if (hotbar[i] != ItemStack.field_190927_a 
                                && (hotbar[i].func_77973_b() == VelviRo.petDirt) && chkEat > 40
                                && (ticktime <= 0 || hotbar[i].func_77952_i() > 0)) {
                                
                                if ( ticktime <= 0 ) {
                                    // Marks that the timer ran out so it is refilled once, after
                                    // every pet has been handled.
                                    hbFlag = true;
                                }
                                
                                // chkEat is cleared only at the last dirt pet slot found earlier,
                                // so each pet before it still passes the chkEat > 40 test in this
                                // pass. With pets in slots 1 and 4, slot 1 is handled with chkEat
                                // unchanged and slot 4 resets it.
                                chkEat = ((i >= slotNo) ? 0 : chkEat);
                                
                                eatFlag = false;
                                
                                // Searches the whole player inventory for the food item. Only the
                                // first matching stack loses an item, because eatFlag is set right
                                // after it.
                                for (int k = 0; k < entityplayer.field_71071_by.func_70302_i_(); k++) {
                                    ItemStack s2 = entityplayer.field_71071_by.func_70301_a(k);
                                    if ((s2 != ItemStack.field_190927_a && (s2.func_77973_b() == func_150898_a(Blocks.field_150347_e)) && (!VelviRo.petsEatWholeItems) || (s2 != ItemStack.field_190927_a && (s2.func_77973_b() == func_150898_a(Blocks.field_150348_b)) && (VelviRo.petsEatWholeItems)) )) {
                                        if ( !eatFlag ) {
                                            s2.func_190918_g(1);
                                        }
                                        
                                        // An emptied stack is cleared through removeItem, which
                                        // matches by item type.
                                        if (s2.func_190916_E() == 0) {
                                            removeItem(entityplayer, s2);
                                        }
                                        
                                        // The pet is marked fed even though the stack may now be
                                        // empty, since the bite has already been taken.
                                        setDamage(hotbar[i], 0);
                                
                                        // Yummy - Sound!
                                        par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.4F, 1.2F);
                                        eatFlag = true;
                                        
                                    }
                                }
                            
                                // No food anywhere: a fed pet whose timer ran out takes one point
                                // of damage, and a pet that is already hungry stays as it is.
                                if (!eatFlag && hotbar[i] != ItemStack.field_190927_a) {
                                
                                    final int dmg = hotbar[i].func_77952_i();
                        
                                    if (dmg == 0) {
                                    
                                        hotbar[i].func_77972_a(1, entityplayer);
                                        
                                        // With max damage 1, damage 1 is the hungry state, so the
                                        // dry sound marks the change from fed to hungry.
                                        if ( hotbar[i].func_77952_i() == 1 ) {
                                            par2World.func_184148_a((EntityPlayer)null, (double)entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.sponge_dry, SoundCategory.PLAYERS, 1.0F, 1.0F);
                                        }
                                         
                                        eatFlag = true;
                                        
                                    }
                                }
                            }
                        }
                        
                        // The timer is refilled once after the pass, so when two pets are due in
                        // the same tick both are handled before the countdown restarts.
                        if ( hbFlag ) {
                            chkEat = 0;
                            // New timer
                            Random rand = new Random();
                            ticktime = rand.nextInt(60*VelviRo.petEatTimerFactor)+(80*VelviRo.petEatTimerFactor);
                            hbFlag = false;
                        }
                        
                    }
                    
                    // Begin player buffs
                    
                    for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
                        // Buffs are checked once for each fed dirt pet in the hotbar, or for each
                        // dirt pet of any state when the player is in creative. The active-effect
                        // guards below keep extra pets from stacking effects in the same tick.
                        ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
                        // Give Potion Effects
                        if ( itemchk != ItemStack.field_190927_a && (itemchk.func_77973_b() == VelviRo.petDirt) && (itemchk.func_77952_i() == 0 || entityplayer.func_184812_l_() )) {
                            
                            // Reads the block at the floored x and z and one below the floored y,
                            // which is the block under the player's feet when they stand on a full
                            // block.
                            Block dirtChk1 = entityplayer.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(entityplayer.field_70165_t),MathHelper.func_76128_c(entityplayer.field_70163_u)-1, MathHelper.func_76128_c(entityplayer.field_70161_v))).func_177230_c(); 
                            
                            // A fed cobblestone pet in the hotbar cancels these effects
                            boolean hasStone = false;
                            // Any fed cobblestone pet in the hotbar cancels both the dirt buffs
                            // and the stone penalties, unless the cobblestone pet is disabled.
                            for (int k = 0; k <= InventoryPlayer.func_70451_h() - 1; k++) {
                            
                                ItemStack otherchk = entityplayer.field_71071_by.func_70301_a(k);
                                    
                                if ( otherchk != ItemStack.field_190927_a && !VelviRo.disableCobblestone &&  (otherchk.func_77973_b() == VelviRo.petCobblestone) && (otherchk.func_77952_i() == 0) ) {
                                    hasStone = true;
                                    break;
                                }
                                
                            }
                            
                            
                            // Dirt-type blocks and grass give the buffs. The 4-tick durations run
                            // out fast, and the guard adds them again only after both speed and
                            // haste have worn off, so while the player stands on dirt they are
                            // renewed every few ticks.
                            if ( (dirtChk1 != null) && (!hasStone) && (dirtChk1 instanceof BlockDirt || dirtChk1 == Blocks.field_150349_c) ) {
                                    
                                // Only apply when not already buffed
                                if (!entityplayer.func_70644_a(MobEffects.field_76424_c) && !entityplayer.func_70644_a(MobEffects.field_76422_e)) {
                                    
                                    // Speed, haste, strength
                                    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 4, 3, false, false));
                                    // Amplifiers count from zero, so speed above is level IV,
                                    // haste here is level III and strength below is level I.
                                    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 4, 2, false, false));
                                    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 4, 0, false, false));
                                    
                                    // Regeneration
                                    if (!entityplayer.func_70644_a(MobEffects.field_76428_l)) {
                                        // Regeneration lasts 60 ticks, three seconds, and is added
                                        // only when absent, so it is not restarted every few ticks
                                        // like the short effects.
                                        entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 20*3, 0, false, false));
                                    }
                                    
                                }
                            } else if ((dirtChk1 != null) && (!hasStone) && (dirtChk1 instanceof BlockStone || dirtChk1 == Blocks.field_150347_e)) {
                                // Stone-type blocks and cobblestone give the matching penalties,
                                // guarded the same way by slowness and mining fatigue.
                                if (!entityplayer.func_70644_a(MobEffects.field_76421_d) && !entityplayer.func_70644_a(MobEffects.field_76419_f)) {
                                    
                                    // Slowness, mining fatigue, weakness
                                    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 4, 2, false, false));
                                    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 4, 2, false, false));
                                    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 4, 0, false, false)); 
                                    
                                    // Poison
                                    if (!entityplayer.func_70644_a(MobEffects.field_76436_u)) {
                                        // Poison, like regeneration on dirt, runs 60 ticks and is
                                        // added only when not already active.
                                        entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 20*3, 0, false, false));
                                    }
                                    
                                }
                            }
                        }
                    }
                    
                    // End player buffs
                    
                }
            } // ### End Hungry Players Section ### //
            
        } // not feedbagopen
	    
	} // func onUpdate
	
	// Using the pet on a block does nothing
	@Override
    public EnumActionResult func_180614_a(EntityPlayer player,  World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
	    return EnumActionResult.FAIL;
    }
	
	/**
	 * Handles a right-click in the air with the pet in either hand. It first tries to feed a
	 * hungry held pet from the inventory, then turns nearby stone into dirt, fires a sneak ability
	 * at other players, or plays a cooldown sound. It returns PASS on every path except the
	 * disabled check.
	 */
	public synchronized ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) 
    {
	    // Swaps in the clicking player's counters, so heyFlag, useDelay and ticktime below are
	    // that player's.
	    state.swapTo(playerIn);
	    
        World par2World = worldIn;
        
        EntityPlayer entityplayer = playerIn;
        
        // The stack in the hand that was used; this is the stack that gets fed or damaged below.
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        
        if ( VelviRo.disableDirt ) {
        
            // Returning FAIL with the stack leaves it as it was.
            return new ActionResult(EnumActionResult.FAIL, itemstack);
        
        }
        
        // A hungry held pet tries to eat on click when the player is outside creative and eating
        // is on; unlike the tick path there is no chkEat wait here.
        if ( !entityplayer.field_71075_bZ.field_75098_d && itemstack.func_77952_i() > 0 && VelviRo.petsMustEat) {
            
            ItemStack itemstack2 = itemstack;
            
            eatFlag = false;
            
            // eatFlag limits the shrink to the first matching food stack, so one click eats at
            // most one item.
            for (int k = 0; k < entityplayer.field_71071_by.func_70302_i_(); k++) {
                ItemStack s2 = entityplayer.field_71071_by.func_70301_a(k);
                if ((s2 != ItemStack.field_190927_a && (s2.func_77973_b() == func_150898_a(Blocks.field_150347_e)) && (!VelviRo.petsEatWholeItems) || (s2 != ItemStack.field_190927_a && (s2.func_77973_b() == func_150898_a(Blocks.field_150348_b)) && (VelviRo.petsEatWholeItems)) )) {
                    if ( !eatFlag ) {
                        s2.func_190918_g(1);
                    }
                    
                    if (s2.func_190916_E() == 0) {
                        removeItem(entityplayer, s2);
                    }
                    
                    setDamage(itemstack2, 0);
            
                    // Yummy - sound
                    par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.nomnom, SoundCategory.PLAYERS, 0.4F, 1.2F);
                    eatFlag = true;
                    heyFlag = false;
                    
                    // New timer
                    Random rand = new Random();
                    // Same timer refill as in the tick path, applied to this player's countdown.
                    ticktime = rand.nextInt(60*VelviRo.petEatTimerFactor)+(80*VelviRo.petEatTimerFactor);
                    
                }
            }
            
            // Exception to prevent from spamming sounds.
            if (!heyFlag) {
                // A hungry click with no food plays the sound and sets the flag; later hungry
                // clicks stay silent until a meal clears it, and that meal's click plays it once
                // more.
                heyFlag = true;
                par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.dirt, SoundCategory.PLAYERS, 1.0F, 0.4F);
            }
        }
        
        // A plain use acts on the server when the held pet is fed, the player is in creative, or
        // eating is off; a pet just fed above already counts as fed in the same click.
        if ( !par2World.field_72995_K && !entityplayer.func_70093_af() && ( itemstack.func_77952_i() == 0 || entityplayer.field_71075_bZ.field_75098_d || !VelviRo.petsMustEat) ) {
            
            for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
                
                ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
                
                // The conversion also needs a fed dirt pet somewhere in the hotbar, on top of the
                // held-stack test above.
                if ( itemchk != ItemStack.field_190927_a && (itemchk.func_77973_b() == VelviRo.petDirt) && itemchk.func_77952_i() == 0) {
                    
                    // Traces from the player's view with the false argument, so fluids are left
                    // out of the trace.
                    RayTraceResult movingobjectposition = this.func_77621_a(par2World, entityplayer, false);
                    
                    if (movingobjectposition == null)
                    {
                        // Nothing was hit, so the click ends with no effect.
                        return new ActionResult(EnumActionResult.PASS, itemstack);
                    }
                    else
                    {
                        if (movingobjectposition.field_72313_a == RayTraceResult.Type.BLOCK)
                        {
                            int ii = movingobjectposition.func_178782_a().func_177958_n();
                            int j = movingobjectposition.func_178782_a().func_177956_o();
                            int k = movingobjectposition.func_178782_a().func_177952_p();
                            // Both permission checks on the targeted block must pass before any
                            // block is changed.
                            if (!par2World.canMineBlockBody(entityplayer, new BlockPos(ii, j, k)))
                            {
                                return new ActionResult(EnumActionResult.PASS, itemstack);
                            }
                            if (!entityplayer.func_175151_a(new BlockPos(ii, j, k), movingobjectposition.field_178784_b, itemstack))
                            {
                                return new ActionResult(EnumActionResult.PASS, itemstack);
                            }
                            
                            // Turn stone and cobblestone around the targeted block into dirt
                            if ( (par2World.func_180495_p(new BlockPos(ii, j, k)).func_177230_c() instanceof BlockStone) || par2World.func_180495_p(new BlockPos(ii, j, k)).func_177230_c() == Blocks.field_150347_e ) {
                            
                                // One conversion costs the held pet its fed state unless the
                                // player is in creative or eating is off.
                                if ( VelviRo.petsMustEat && !entityplayer.func_184812_l_() ) {
                                    itemstack.func_77972_a(1, entityplayer);
                                }
                                
                                // The box is asymmetric: -10..9 on x and z and -3..2 on y. That is
                                // 20*6*20 = 2400 positions around the target, and only stone-type
                                // blocks and cobblestone that the player may change are changed.
                                for (int i1 = -10; i1 < 10; i1++) {
                                    for (int j1 = -3; j1 < 3; j1++) {
                                        for (int k1 = -10; k1 < 10; k1++) {
                                            
                                            if ( (par2World.func_180495_p(new BlockPos(ii+i1, j+j1, k+k1)).func_177230_c() instanceof BlockStone) || par2World.func_180495_p(new BlockPos(ii+i1, j+j1, k+k1)).func_177230_c() == Blocks.field_150347_e ) {
                                                // Each block passes the same two permission checks as the targeted one.
                                                if (par2World.canMineBlockBody(entityplayer, new BlockPos(ii+i1, j+j1, k+k1)) && entityplayer.func_175151_a(new BlockPos(ii+i1, j+j1, k+k1), movingobjectposition.field_178784_b, itemstack))
                                                    par2World.func_175656_a(new BlockPos(ii+i1, j+j1, k+k1), Blocks.field_150346_d.func_176223_P());
                                            }
                                        
                                        }
                                    }
                                }   
                                
                                // The pitch offset is nextFloat times nextInt(4), from 0 up to but
                                // not including 3; for example 0.5 * 2 = 1.0 gives a pitch of 1.8
                                // here.
                                Float pitchAdj = this.rand.nextFloat()*this.rand.nextInt(4);
                                par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.dirt, SoundCategory.PLAYERS, 1.0F, 0.8F + pitchAdj);
                                
                                // Both branches return PASS with the held stack.
                                if (entityplayer.field_71075_bZ.field_75098_d)
                                {
                                    return new ActionResult(EnumActionResult.PASS, itemstack);
                                }
                                else
                                {
                                    return new ActionResult(EnumActionResult.PASS, itemstack);
                                }
                            
                            }
                            
                            // A block that is not stone ends the hotbar loop: i = 9 fails the loop
                            // test after the increment for the usual nine-slot hotbar, so only the
                            // first fed pet traces.
                            i = 9;
                    
                        } // ### BlockTarget
                    
                    } // ### MovingObjectPosition ###
                } else if ( !par2World.field_72995_K && itemstack.func_77952_i() != 0 ) {
                    // The pet is hungry, let the player know.
                    par2World.func_184148_a((EntityPlayer)null, (double)entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.dirt, SoundCategory.PLAYERS, 1.0F, 0.4F);
                }
            } // ### End For - For Loop to Check Inventory. ###
            
        } else if ( !par2World.field_72995_K && entityplayer.func_70093_af() && useDelay > 50 && ( itemstack.func_77952_i() == 0 || entityplayer.field_71075_bZ.field_75098_d || !VelviRo.petsMustEat) ) {
            
            // Sneak use restarts the player's cooldown; the next one needs more than 50 ticks (2.5
            // seconds).
            useDelay = 0;
            
            // A sneak use also costs the held pet its fed state outside creative when eating is
            // on.
            if ( VelviRo.petsMustEat && !entityplayer.func_184812_l_() ) {
                itemstack.func_77972_a(1, entityplayer);
            }
            
            // bob is drawn once per use, from 0 to 10, so every target found in this use gets the
            // same effect.
            int bob = this.rand.nextInt(11);
            
            // Walks the world's loaded entity list by index and looks at every player other than
            // the user.
            int esize = par2World.field_72996_f.size();
            
            boolean foundPlayer = false;
            
            for (int k = 0; k <= esize-1; k++) {
                Entity entity = (Entity) par2World.field_72996_f.get(k);
                
                if (entity != null) {
                    if ( entity instanceof EntityPlayer && entity != entityplayer) {
                        
                        EntityPlayer chkPlayer = (EntityPlayer)entity;
                        
                        double xt = entity.field_70165_t;
                        double yt = entity.field_70163_u;
                        double zt = entity.field_70161_v;
                        // The offsets compare the user's floored position with the target's exact
                        // position, so each axis can differ from the true gap by less than one
                        // block.
                        int x1 = MathHelper.func_76128_c(entityplayer.field_70165_t);
                        int y1 = MathHelper.func_76128_c(entityplayer.field_70163_u);
                        int z1 = MathHelper.func_76128_c(entityplayer.field_70161_v);
                      
                        double x2, y2, z2;
                        x2 = xt-x1;
                        y2 = yt-y1;
                        z2 = zt-z1;
                        
                        boolean hasCobble = false;
                        boolean hasDirt = false;
                        
                        // hasCobble counts any cobblestone pet, fed or hungry, but hasDirt counts
                        // only a fed dirt pet, so a player is skipped when they keep a fed dirt
                        // pet in the hotbar.
                        for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) {
                            
                            ItemStack itemchk = chkPlayer.field_71071_by.func_70301_a(i);
                            
                            if ( itemchk != ItemStack.field_190927_a && (itemchk.func_77973_b() == VelviRo.petCobblestone) ) {
                                hasCobble = true;
                            }
                            if ( itemchk != ItemStack.field_190927_a && (itemchk.func_77973_b() == VelviRo.petDirt) && (itemchk.func_77952_i() == 0) ) {
                                hasDirt = true;
                            }
                            
                        }
                        
                        
                        if ( hasCobble && !hasDirt ) {
                            
                            // Target found: a player with a cobblestone pet and no fed dirt pet.
                            foundPlayer = true;
                            
                            // The two sounds play at the user for each target found, even a target
                            // too far away for the effect.
                            Float pitchAdj = this.rand.nextFloat()*this.rand.nextInt(4);
                            par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_193808_ex, SoundCategory.PLAYERS, 1.4F, 1.0F + pitchAdj);
                            pitchAdj = this.rand.nextFloat()*this.rand.nextInt(4);
                            par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_193808_ex, SoundCategory.PLAYERS, 1.4F, 1.0F + pitchAdj);
                            
                            // The range is a cube, not a sphere: each axis offset is truncated to
                            // an int and must be under 50. An offset of 49.9 truncates to 49 and
                            // passes, while -50.2 truncates to -50 and fails.
                            boolean doEffect = (Math.abs((int)x2) < 50) && (Math.abs((int)z2) < 50) && (Math.abs((int)y2) < 50);
                            
                            if ( doEffect ) {
                                
                                //Singing Stuff
                                if ( bob == 0 ) {
                                
                                    // Pitch here runs from 1.0 to 2.0, and chooser picks one of
                                    // three sounds with equal odds, played at the target.
                                    pitchAdj = this.rand.nextFloat();
                                    int chooser = this.rand.nextInt(3);
                                    
                                    if ( chooser == 0 ) {
                                        par2World.func_184148_a((EntityPlayer)null, (double)chkPlayer.field_70165_t, chkPlayer.field_70163_u, chkPlayer.field_70161_v, ModSoundEvents.trololo, SoundCategory.PLAYERS, 1.2F, 1.0F + pitchAdj);
                                    
                                    } else if ( chooser == 1 ) {
                                        par2World.func_184148_a((EntityPlayer)null, (double)chkPlayer.field_70165_t, chkPlayer.field_70163_u, chkPlayer.field_70161_v, ModSoundEvents.trololo1, SoundCategory.PLAYERS, 1.2F, 1.0F + pitchAdj);
                                        
                                    } else {
                                        par2World.func_184148_a((EntityPlayer)null, (double)chkPlayer.field_70165_t, chkPlayer.field_70163_u, chkPlayer.field_70161_v, ModSoundEvents.trololo2, SoundCategory.PLAYERS, 1.2F, 1.0F + pitchAdj);
                                    }
                                    
                                } else if ( bob == 1 ) {
                                    // Very simple.
                                    chkPlayer.func_70015_d(10);
                                    
                                } else if ( bob == 2 ) {
                                    Block waterBlock = Blocks.field_150358_i;
                                    // Places the water block two above the target's block
                                    // position, replacing whatever block was there.
                                    par2World.func_175656_a(chkPlayer.func_180425_c().func_177981_b(2), waterBlock.func_176223_P());
                                    
                                } else if ( bob == 3 ) {
                                    
                                    boolean hasWeapons = false;
                                    boolean blockMade = false;
                                
                                    // Check for space.
                                    if ( (par2World.func_180495_p(chkPlayer.func_180425_c().func_177981_b(3)).func_177230_c() == Blocks.field_150350_a) || (par2World.func_180495_p(chkPlayer.func_180425_c().func_177981_b(4)).func_177230_c() == Blocks.field_150350_a) ) {
                                        // Each tool or sword in the target's hotbar is dropped
                                        // four and a half blocks above them with no motion, after
                                        // a single dirt block is placed three above; the item's
                                        // slot is then cleared through removeItem.
                                        for (int h = 0; h <= InventoryPlayer.func_70451_h()-1; h++) {
                                            
                                            ItemStack hChk = chkPlayer.field_71071_by.func_70301_a(h);
                                            
                                            if ( hChk != ItemStack.field_190927_a && (hChk.func_77973_b() instanceof ItemTool || hChk.func_77973_b() instanceof ItemSword) ) {
                                                
                                                // blockMade keeps the dirt block to one placement
                                                // however many weapons are found.
                                                if ( !blockMade ) {
                                                    par2World.func_175656_a(chkPlayer.func_180425_c().func_177981_b(3), Blocks.field_150346_d.func_176223_P());
                                                    blockMade = true;
                                                }
                                                
                                                EntityItem entityitem = new EntityItem(par2World, chkPlayer.field_70165_t, chkPlayer.field_70163_u + 4.5D, chkPlayer.field_70161_v, hChk);
                                                entityitem.func_70016_h(0, 0, 0);
                                                
                                                par2World.func_72838_d(entityitem);
                                                
                                                removeItem(chkPlayer, hChk);
                                                hasWeapons = true;
                                            }
                                        }
                                    }
                                    
                                    // No tools in the hotbar, or no air at three or four blocks
                                    // above, falls back to a 2-point hit on the target.
                                    if ( !hasWeapons ) {
                                        // Player has no weapons
                                        // Or there is no free block space.
                                        // Attack!
                                        entity.func_70097_a(DamageSource.field_76367_g, 2.0f);
                                    }
                                    
                                    
                                    
                                } else if ( bob == 4 ) {

                                    // The same block-under-feet check as the buffs, but taken at
                                    // the user's position, not the target's.
                                    Block dirtChk1 = entityplayer.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(entityplayer.field_70165_t),MathHelper.func_76128_c(entityplayer.field_70163_u)-1, MathHelper.func_76128_c(entityplayer.field_70161_v))).func_177230_c();  
                                    
                                    // Standing on dirt or grass raises the hit on the target from
                                    // 2 to 8 points.
                                    if (dirtChk1 != null && (dirtChk1 instanceof BlockDirt || dirtChk1 == Blocks.field_150349_c) ) {
                                        // Stronger hit while the user stands on dirt
                                        entity.func_70097_a(DamageSource.field_76367_g, 8.0f);
                                    } else {
                                        entity.func_70097_a(DamageSource.field_76367_g, 2.0f);
                                    }
                                    
                                    
                                    
                                } else if ( bob == 5 ) {
                                    // Strip the armor and put a dirt block on the head.
                                    
                                    ItemStack[] armors = new ItemStack[4];
                                    
                                    boolean dropFlg = false;
                                    
                                    // Loops over the armor list's size, which must not exceed the
                                    // four elements of armors.
                                    for (int j1 = 0; j1 < chkPlayer.field_71071_by.field_70460_b.size(); j1++) {
                                        armors[j1] = chkPlayer.field_71071_by.func_70440_f(j1);
                                        // Each armor slot is emptied first. A removed piece that
                                        // is not a dirt block drops half a block off the target,
                                        // while an existing dirt helm instead adds an effect for
                                        // 120 ticks at amplifier 1.
                                        chkPlayer.field_71071_by.field_70460_b.set(j1, ItemStack.field_190927_a);
                                        
                                        if ( armors[j1] != null && armors[j1].func_77973_b() != func_150898_a((Blocks.field_150346_d)) ) {
                                            // Drop the items
                                            EntityItem entityitem3 = new EntityItem(chkPlayer.field_70170_p, chkPlayer.field_70165_t+0.5, chkPlayer.field_70163_u+0.5, chkPlayer.field_70161_v+0.5, armors[j1]);
                                            par2World.func_72838_d(entityitem3);
                                        } else if ( armors[j1] != null && armors[j1].func_77973_b() == func_150898_a((Blocks.field_150346_d)) ) {
                                            chkPlayer.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 120, 1, false, false));
                                        }
                                    }
                                    
                                    // The helm always goes on anyway.
                                    ItemStack head = new ItemStack(Blocks.field_150346_d, 1);
                                    // Index 3 of the armor list is the head slot, so the dirt
                                    // block always ends up there.
                                    chkPlayer.field_71071_by.field_70460_b.set(3, head);
                                    
                                } else if ( bob == 6 ) {
                                    // Replace the player's logs, planks and sticks with another wooden block.
                                    
                                    ItemStack hChk = ItemStack.field_190927_a;
                                    
                                    boolean hasWood = false;
                                    
                                    // Scans every slot index the inventory reports, not just the
                                    // hotbar.
                                    for (int h = 0; h <= chkPlayer.field_71071_by.func_70302_i_()-1; h++) {
                                        hChk = chkPlayer.field_71071_by.func_70301_a(h);
                                        
                                        if ( hChk != ItemStack.field_190927_a
                                            && ( (hChk.func_77973_b() == func_150898_a(Blocks.field_150364_r)) 
                                            || (hChk.func_77973_b() == func_150898_a(Blocks.field_150344_f)) 
                                            || (hChk.func_77973_b() == Items.field_151055_y) ) ) {
                                            
                                            // Keep the stack size.
                                            int hSize = hChk.func_190916_E();
                                            
                                            // removeItem clears the first slot holding this item
                                            // type, then slot h is overwritten with the
                                            // replacement block at the saved count; for example 12
                                            // logs become 12 of the new block.
                                            removeItem(chkPlayer, hChk);
                                                
                                            chkPlayer.field_71071_by.func_70299_a(h, new ItemStack(Blocks.field_150471_bO, hSize, 0));
                                            hasWood = true;
                                            
                                        }
                                    }
                                    
                                    if ( !hasWood ) {
                                        // Player has no wood
                                        chkPlayer.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 120, 1, false, false));
                                    }
                                    
                                } else if ( bob == 7 ) {
                                    // Halve the player's dirt and grass stacks.
                                    
                                    ItemStack hChk = ItemStack.field_190927_a;
                                    
                                    boolean hasStone = false;
                                    
                                    for (int h = 0; h <= chkPlayer.field_71071_by.func_70302_i_()-1; h++) {
                                        hChk = chkPlayer.field_71071_by.func_70301_a(h);
                                        
                                        if ( ( hChk != ItemStack.field_190927_a )
                                            && ( (hChk.func_77973_b() == func_150898_a(Blocks.field_150346_d)) 
                                            || (hChk.func_77973_b() == func_150898_a(Blocks.field_150349_c)) ) ) {
                                            
                                            // Integer division already rounds down: 64 becomes 32,
                                            // 5 becomes 2, and 1 becomes 0, which clears the stack
                                            // through removeItem.
                                            int hSize = (int)Math.floor(hChk.func_190916_E() / 2);
                                            
                                            if ( hSize == 0 ) {
                                                removeItem(chkPlayer, hChk);
                                            } else {
                                                // The replacement keeps the item with damage 0 and
                                                // takes no other data from the old stack.
                                                chkPlayer.field_71071_by.func_70299_a(h, new ItemStack(hChk.func_77973_b(), hSize, 0));
                                            }
                                            hasStone = true;
                                        }
                                    }
                                    
                                    // With no dirt or grass found, a 70-tick effect at amplifier 1
                                    // is applied instead.
                                    if ( !hasStone ) {
                                        chkPlayer.func_70690_d(new PotionEffect(MobEffects.field_188424_y, 70, 1, false, false));
                                    }
                                
                                } else if ( bob == 8 ) {
                                    // Small explosion at the target.
                                    par2World.func_72876_a(entityplayer,
                                        chkPlayer.field_70165_t, chkPlayer.field_70163_u+1, chkPlayer.field_70161_v, 0.5f, par2World.func_82736_K().func_82766_b("mobGriefing"));
                                    
                                } else if ( bob == 9 ) {
                                    // These two effects each last 120 ticks at amplifier 1.
                                    chkPlayer.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 120, 1, false, false));
                                    chkPlayer.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 120, 1, false, false));
                                    
                                } else if ( bob == 10 ) {
                                
                                    // Blindness
                                    chkPlayer.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 120, 1, false, false));
                                
                                }
                            }
                        }
                    }
                }
            }
            
            // With no target found, the ability turns on the user: two 120-tick effects, and the
            // same fire as effect 1.
            if ( !foundPlayer ) {
                entityplayer.func_70690_d(new PotionEffect(MobEffects.field_188424_y, 120, 1, false, false));
                entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 120, 1, false, false));
                entityplayer.func_70015_d(10);
            }
                        
        } else if ( !par2World.field_72995_K && entityplayer.func_70093_af() && useDelay <= 50 && ( itemstack.func_77952_i() == 0 || entityplayer.field_71075_bZ.field_75098_d || !VelviRo.petsMustEat) ) {
        
            // A sneak use still on cooldown, with useDelay at 50 or less, only plays a sound at
            // pitch 0.5 plus 0 up to 3.
            Float pitchAdj = this.rand.nextFloat()*this.rand.nextInt(4);
            par2World.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_189107_dL, SoundCategory.PLAYERS, 0.8F, 0.5F + pitchAdj);
        }
        
        // Every path apart from the disabled check ends in PASS with the held stack.
        return new ActionResult(EnumActionResult.PASS, itemstack);
	} // EOF - Right Click Air
	
	// Clears the first inventory slot holding the same item
	public void removeItem(EntityPlayer ep, ItemStack removeitem) {
        // Matches by item type alone and ignores damage and count: with a fed dirt pet in slot 0
        // and a hungry one in slot 3, removing the hungry one clears slot 0.
        InventoryPlayer inventoryPlayer = ep.field_71071_by;
        
        for (int i = 0; i < inventoryPlayer.func_70302_i_(); ++i) {
            if (inventoryPlayer.func_70301_a(i) == ItemStack.field_190927_a) {
                continue;
            }
            ItemStack j = inventoryPlayer.func_70301_a(i);
            if ( j != ItemStack.field_190927_a && (j.func_77973_b() == removeitem.func_77973_b()) ) {
                inventoryPlayer.func_70299_a(i, ItemStack.field_190927_a);
                return;
            }
        }
    }
	
	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void func_77624_a(ItemStack stack, @Nullable  World playerIn, List<String> list, ITooltipFlag advanced) {
		
		// Reads the config flags each time it builds the lines, so the tooltip follows the current
		// settings.
		list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.petdirt1") + TextFormatting.DARK_GREEN + " ["+ TextFormatting.DARK_GRAY + I18n.func_74838_a("tooltip.ip.rightclick") + TextFormatting.DARK_GREEN + "]");
		
		// The sneak-use line appears only while disableSpongeWaterAbsorb is false.
		if ( !VelviRo.disableSpongeWaterAbsorb ) {
		    list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.petdirt2") + TextFormatting.DARK_GREEN + " [" + TextFormatting.DARK_GRAY + I18n.func_74838_a("tooltip.ip.sneakrightclick") + TextFormatting.DARK_GREEN + "]");
		}
		
		list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.petdirt3"));
		
        // Names stone or cobblestone to match the food rule used by the feeding scans.
        if ( VelviRo.petsEatWholeItems ) {
            list.add(TextFormatting.GRAY + I18n.func_74838_a("tooltip.ip.favoritefood") + " " + I18n.func_74838_a("tile.stone.name"));
        } else {
            list.add(TextFormatting.GRAY + I18n.func_74838_a("tooltip.ip.favoritefood") + " " + I18n.func_74838_a("tile.cobblestone.name"));
        }
        
        list.add(TextFormatting.DARK_RED + I18n.func_74838_a("tooltip.ip.youtuber"));
        list.add(TextFormatting.DARK_GRAY + I18n.func_74838_a("tooltip.ip.approvedby") + " Pebblejack");
        
		// Appends a disabled notice when the pet is switched off; the other lines still show.
		if ( VelviRo.disableDirt) {
            list.add(TextFormatting.DARK_RED + I18n.func_74838_a("tooltip.ip.disabled"));
        }
	}
	
	
}
