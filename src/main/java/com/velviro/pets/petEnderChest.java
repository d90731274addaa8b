/*
 * Makes a pet item that opens the player's own ender chest inventory on right-click, but only
 * while the pet is fed. On each tick in a hotbar slot, inventoryTick counts down a hunger timer;
 * when it runs out or a pet stack is damaged, it tries food from feed bags, then from loose
 * inventory items, and repairs the stack. With no food it sets the damage to 1, which use() reads
 * as hungry and refuses to open. Config values pick the food, the timer length and whether pets
 * must eat at all, and appendHoverText reads the same config to name the food.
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
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Hunger state lives in fields of this Item, which is registered once, so PetState keeps the timer
 * and flags for each player apart.
 */
public class petEnderChest extends Item {

	@Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack itemstack = playerIn.getItemInHand(handIn);
		
		// Machines acting as fake players can be blocked by config; disabling the ender chest
		// blocks every user.
		if (playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get()) {
			return InteractionResultHolder.fail(itemstack);
		}
		if (VelviRoConfig.disableEnderChest.get()) {
			return InteractionResultHolder.fail(itemstack);
		}

        // The int casts drop the fraction of the position to get block coordinates; the block
        // entity is looked up one block above them.
        int x = (int) playerIn.getX();
        int y = (int) playerIn.getY();
        int z = (int) playerIn.getZ();
        	// Opens when the pet is fed (damage 0, server side), for creative players, or when
        	// pets need not eat; the last two cases are not limited to the server.
        	if ((!worldIn.isClientSide && itemstack.getDamageValue() == 0) 
        			|| (playerIn).isCreative() 
        			|| !VelviRoConfig.petsMustEat.get()) {
        		BlockPos fakePos = new BlockPos(x, y + 1, z);
	        		BlockEntity blockentity = worldIn.getBlockEntity(fakePos);
	        		PlayerEnderChestContainer playerenderchestcontainer = playerIn.getEnderChestInventory();
	        		// Only an actual ender chest at that position can be the active chest
	        		EnderChestBlockEntity enderchestblockentity = blockentity instanceof EnderChestBlockEntity enderChest ? enderChest : null;
	        		playerenderchestcontainer.setActiveChest(enderchestblockentity);
	        		// The menu shows the player's own ender chest inventory in a three-row chest
	        		// layout under the vanilla ender chest title.
	        		playerIn.openMenu(new SimpleMenuProvider((containerId, playerInventory, player) -> {
	                return ChestMenu.threeRows(containerId, playerInventory, playerenderchestcontainer);
        				}, CONTAINER_TITLE));
	        		playerIn.awardStat(Stats.OPEN_ENDERCHEST);
	        		worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.ENDER_CHEST_OPEN, SoundSource.PLAYERS, 1.0f, 1.0f);
        	} else if (!worldIn.isClientSide && itemstack.getDamageValue() != 0) {
        		worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.chest.get(), SoundSource.PLAYERS, 1.0f, 0.6f);
        	}
        	
        // Every branch past the config checks returns pass with the held stack unchanged.
        return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
    }
	
    public static final MutableComponent CONTAINER_TITLE = Component.translatable("container.enderchest");
    Random rand = new Random();
    
    public petEnderChest(Properties properties)
    {
        super(properties);
    }

    /**
     * Hunger countdown in game ticks; at 0 or below, the pet needs food.
     */
    private int ticktime;
    private boolean eatFlag = false;
    /**
     * Set while the stack being checked matches VelviRo.ENDER_NUGGET; it is read only when nuggets
     * are the food.
     */
    private boolean odFlag = false;
    /**
     * Counted ticks since the last reset; feeding runs only once this exceeds 40.
     */
    private int chkEat = 0;
    /**
     * Set when a hotbar pet was handled because the timer ran out, so the timer and chkEat are
     * reset after the hotbar loop.
     */
    private boolean hbFlag = false;
    private boolean newFlag = true;
 	/**
 	 * Becomes true once the configured food differs from the default nugget and is not air;
 	 * nothing in this class sets it back to false.
 	 */
 	private boolean customFood = false;
    
	private Item defaultFood;
	private final PetState state = new PetState(this);

	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player playerIn) {
		Minecraft.getInstance().setScreen(new PetNamerScreen(playerIn.getInventory()));
	}
    
	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
		// The swap comes before every early return, so each call first selects the state of
		// entityIn.
		state.swapTo(entityIn);
		if (!(entityIn instanceof Player)) {
			return;
		}
		Player playerIn = (Player)entityIn;
		
		if (!Inventory.isHotbarSlot(slot)) {
			return;
		}
		
	    // A factor of 0 or less turns hunger off completely; the timer is then never set.
	    if (VelviRoConfig.petEatTimerFactor.get() <= 0) {
	    	  return;
	    }
	    //Initialize timer once
	    if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !isDamaged(stack)) {
	    	// Starting timer is 280 ticks per factor unit; factor 2 gives 560. It is set once for
	    	// each player, and only while the stack is undamaged.
	    	ticktime = 120 * VelviRoConfig.petEatTimerFactor.get() + 160 * VelviRoConfig.petEatTimerFactor.get();
	    	newFlag = false;
	    }
	    
 	   if (defaultFood == null) {defaultFood = VelviRo.NUGGET_ENDER.get();}
 	   
	   // A naming key press opens the namer on the client only while this pet is selected; with an
	   // empty hand the flag is cleared, so the press is not kept for later.
	   ItemStack petchk = playerIn.getInventory().getSelected();
	   if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_ENDER_CHEST.get()) {
			petNamer(playerIn);
			KeyHandler.nflag = false; 
	   } else if (KeyHandler.nflag && petchk == ItemStack.EMPTY) {
		   KeyHandler.nflag = false;
	   }
	 	   
	   // The id is parsed on every tick; an unknown id resolves to air, and both feeding passes
	   // skip air.
	   Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodEnderChest.get()));
	   if (petFood != defaultFood && petFood != Items.AIR) {customFood = true;}
       if (VelviRoConfig.disableEnderChest.get()) {
 		  return;
       }
       
	   // The counters move once a game tick, however many stacks of this pet tick.
	   if (state.newTick(playerIn, worldIn.getGameTime())) {
		   chkEat++;
		   ticktime--;
	   }
	   // Ends as the highest hotbar index holding this pet, or 10 when there is none, so slotNo <
	   // 10 means a pet is on the hotbar.
	   int slotNo = 10;
	   for (int i = 0; i <= ItemHelper.getHotbarSize()-1; i++) {
		 	ItemStack itemchk = playerIn.getInventory().getItem(i);
			  
			if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_ENDER_CHEST.get()) {
				slotNo = i;
			}
	   }
	   // First pass: feeds the ticking stack from feed bags when it is damaged or the timer has
	   // run out.
	   if (!(playerIn).isCreative() && (stack.getDamageValue() > 0 || ticktime <= 0) && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && slotNo < 10 && petFood != Items.AIR) {
		eatFlag = false;
			// The 36 slots are the hotbar plus the main storage rows.
			for (int k = 0; k < 36; k++) {
				ItemStack s2 = playerIn.getInventory().getItem(k);
					  
				if (s2 != ItemStack.EMPTY && s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag) {
	  				 IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
	  				 
					if (handler != null) {
						// Number of feed bag slots
						int invsize = FeedBag.SLOTS;
						for (int l = 0; l < invsize; l++){	
	  						ItemStack s3 = handler.getStackInSlot(l);
	  						if (!customFood && !VelviRoConfig.petsEatWholeItems.get()) { 
	  							odFlag = false;
	  							if (s3.is(VelviRo.ENDER_NUGGET)) {
	  								odFlag = true;
	  							}
	  						}
	  						// Accepted food is the custom item if set; otherwise ender pearls when
	  						// pets eat whole items, else ender nuggets.
	  						if ((s3.getItem() == petFood && customFood) 
	  							|| (!VelviRoConfig.petsEatWholeItems.get() && odFlag && !customFood)
	  							|| (VelviRoConfig.petsEatWholeItems.get() && s3.getItem() == Items.ENDER_PEARL && !customFood)){
	  			    			// One item is really removed (simulate is false), the stack is
	  			    			// repaired and the timer gets 380 ticks per factor unit, so factor
	  			    			// 2 gives 760, longer than the 560 start. The break ends this bag,
	  			    			// and eatFlag skips the remaining bags.
	  			    			handler.extractItem(l, 1, false);
	  							if (s3.getCount() <= 0) {
	  								handler.extractItem(l, 1, false);
	  							}
	  			    			setDamage(stack, 0);
								worldIn.playSound(null, (playerIn).getX(), (playerIn).getY(), (playerIn).getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6f, 1.2f);
								eatFlag = true;
								ticktime = 120 * VelviRoConfig.petEatTimerFactor.get() + 260 * VelviRoConfig.petEatTimerFactor.get(); 
								break;
	  			    		}		
	  					}
	  				}
	  			}
			}
	   }
	   
		// Second pass: handles every pet on the hotbar and takes food straight from the inventory.
		if (!(playerIn).isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
			
			// One element longer than the hotbar; the last element stays null and is never read.
			ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
	        for (int i=0; i <= ItemHelper.getHotbarSize()-1; i++)
	        {hotbar[i] = (playerIn).getInventory().getItem(i);}

	        hbFlag = false;
				for (int i = 0; i <= ItemHelper.getHotbarSize()-1; i++){
			        if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_ENDER_CHEST.get() && chkEat > 40 && (ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
			        	if (ticktime <= 0) {
			        		hbFlag = true;
			        	}
			        	// slotNo is the highest pet slot, so only that pet resets chkEat; with
			        	// pets in slots 2 and 5, both are handled in the same tick before the
			        	// reset.
			        	if (i >= slotNo) {
			        		chkEat = 0;
			        	}
			        	eatFlag = false;
						// eatFlag lets each pet eat at most one item per pass.
						for (int k = 0; k < 36; k++) {
							ItemStack s2 = (playerIn).getInventory().getItem(k);
				  					  
			        		if (!VelviRoConfig.petsEatWholeItems.get()) {
			        			odFlag = false;
			        			if (s2.is(VelviRo.ENDER_NUGGET)) {
			        				odFlag = true;
			        			}
			        		}
			        		
							if (!s2.isEmpty() && !eatFlag && petFood != Items.AIR && ((s2.getItem() == petFood && customFood) 
									|| (!VelviRoConfig.petsEatWholeItems.get() && odFlag && !customFood)
									|| (VelviRoConfig.petsEatWholeItems.get() && s2.getItem() == Items.ENDER_PEARL && !customFood))) { 											
								
								// A stack that drops to zero is passed to removeItem to clear its
								// slot.
								s2.shrink(1);
								if (s2.getCount() == 0) {
									removeItem(playerIn, s2);
								}
			    				setDamage(hotbar[i], 0);
								worldIn.playSound(null, (playerIn).getX(), (playerIn).getY(), (playerIn).getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6f, 1.2f);
								eatFlag = true;
							}
	  					} 

						// With no food, an undamaged pet gets damage 1 and the chest sound, so
						// use() will refuse to open; an already damaged pet keeps its damage.
						if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
							int dmg = hotbar[i].getDamageValue();
							if (dmg == 0) {
								hotbar[i].setDamageValue((hotbar[i].getDamageValue() + 1));
								if (hotbar[i].getDamageValue() == 1) {
									worldIn.playSound(null, (playerIn).getX(), (playerIn).getY(), (playerIn).getZ(), ModSoundEvents.chest.get(), SoundSource.PLAYERS, 0.5f, 1.2f);
								}
								eatFlag = true;
							}
						}
				    }
				}
				// An expired timer is reset to 380 ticks per factor unit and chkEat to 0, whether
				// or not food was found, so a still damaged pet tries again once chkEat passes 40.
				if (hbFlag) {
					  chkEat = 0;
					  ticktime = 120 * VelviRoConfig.petEatTimerFactor.get() + 260 * VelviRoConfig.petEatTimerFactor.get();
					  hbFlag = false;
				}
			}
	}
    
    /**
     * Clears the first of the 36 main slots whose item type matches removeitem, then stops; it
     * compares items, not stack identity.
     */
    public void removeItem(Player ep, ItemStack removeitem) {
	        Inventory inventoryPlayer = ep.getInventory();
	        for (int i = 0; i < 36; ++i) {
	            if (inventoryPlayer.getItem(i) == ItemStack.EMPTY) continue;
	            ItemStack slotStack = inventoryPlayer.getItem(i);
	            if (slotStack == ItemStack.EMPTY || slotStack.getItem() != removeitem.getItem()) continue;
	            inventoryPlayer.setItem(i, ItemStack.EMPTY);
				return;
	        }
	    }
    
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
    	// Text is resolved on the client through I18n, with the colour codes put in front, before
    	// it is wrapped in a component.
    	list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petchestopen") + ChatFormatting.DARK_GREEN + " [" +  ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
	 	   Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodEnderChest.get()));
	 	   // A custom food, or an id that resolves to air, takes this branch; air is detected by
	 	   // its description id and shows the one-time-use line instead of a food name.
	 	   if (customFood || petFood == Items.AIR) {
	 		   if (!petFood.getDescriptionId().contains("minecraft.air")) {
	 			   list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
	 		   } else {
	 			   list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
	 		   }
	 	   } else {
	 		   // The default food shown follows the whole-items setting, matching the rule the
	 		   // feeding passes use.
	 		   if (VelviRoConfig.petsEatWholeItems.get()) {	   
	 			   list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.ENDER_PEARL.getDescriptionId())));
	    	   } else {
	    		   list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(VelviRo.NUGGET_ENDER.get().getDescriptionId())));
	    	   } 
	 	   }
	 	   list.add(Component.translatable(ChatFormatting.GOLD + I18n.get("tooltip.ip.utility")));
	   	   if (VelviRoConfig.disableEnderChest.get()) {
	   		   list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
	   	   }

    }
    
}
