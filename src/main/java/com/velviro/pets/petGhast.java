/*
 * Implements a ghast pet item that shoots large fireballs and, when the config requires pets to
 * eat, grows hungry with each shot and feeds itself from the player's inventory. Hunger is kept as
 * the stack's damage value: each shot adds one, a value of three or more stops it firing outside
 * creative mode, and a meal resets it to zero. inventoryTick runs only for hotbar slots; it
 * advances the shot cooldown and meal counters once per game tick and tries a feed bag before
 * loose stacks. use reads that same cooldown. Both entry points call state.swapTo before touching
 * any field.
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
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Ghast pet item: fires a large fireball on use, and hungers with each shot when pets must eat.
 * Its counters and flags live on the Item, so PetState keeps them for each player apart.
 */
public class petGhast extends Item {
	/**
	 * Ticks since the last shot; use needs more than 10 before it fires again.
	 */
	private int useDelay = 0;
	private boolean eatFlag;
	/**
	 * Set after the hungry scream plays, so it sounds once per hungry spell; cleared when the pet
	 * eats.
	 */
	private boolean complainFlag = false;
    /**
     * Ticks since the last meal check; both feeding passes wait until it passes 40.
     */
    private int chkEat = 0;
    /**
     * True once the configured food is neither blaze powder nor air; this class never sets it back
     * to false.
     */
    private boolean customFood = false;
    private Item defaultFood = Items.BLAZE_POWDER;
    private final PetState state = new PetState(this);
	
	public petGhast(Item.Properties properties) {
        super(properties);
    }

  @OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer)
	{
    	Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}
    		
		/**
		 * Both this and use are synchronized on the single Item instance, so one call's reads and
		 * writes of the fields cannot interleave with another's.
		 */
		public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected)
	    {
	        state.swapTo(entityIn);
	        if (entityIn instanceof Player)
            {
                Player entityplayer = (Player)entityIn;

                // Only slots 0 to 8 go on, so the cooldown and feeding advance only while the pet
                // sits in the hotbar.
                if (!Inventory.isHotbarSlot(slot)) {
                    return;
                }

                ItemStack petchk = entityplayer.getInventory().getSelected();
                // The naming screen opens on the client only when the selected stack is this pet;
                // the key flag is cleared either way, and also when the hand is empty.
                if(KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_GHAST.get())
                {
                	petNamer(entityplayer);
                	KeyHandler.nflag = false;
                }
                else if(KeyHandler.nflag && petchk == ItemStack.EMPTY)
                {
                	KeyHandler.nflag = false;
                }
                
                // The food is looked up from its config string on every tick.
                Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodGhast.get()));
                if(petFood != defaultFood && petFood != Items.AIR)
                	customFood = true;
                
                // A disabled ghast returns before the counters move, so its cooldown stays frozen.
                if (VelviRoConfig.disableGhast.get())
                	return;

                // The counters move once a game tick, however many ghasts tick.
                if (state.newTick(entityplayer, worldIn.getGameTime())) {
                    useDelay++;
                    chkEat++;
                }

                // Feed bags are searched before loose stacks. A bag meal sets the damage to 0,
                // which fails the damage test of the loose-inventory block below, so that block is
                // then skipped.
                if (!entityplayer.isCreative() && stack.getDamageValue() >= 3 && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && petFood != Items.AIR) {
                	eatFlag = false;

	            	for(int k = 0; k < 36; k ++) {
			        	ItemStack s2 = entityplayer.getInventory().getItem(k);
			    		
	    	    			if(s2 != ItemStack.EMPTY ) {
	    	    				if(s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag)
	    	    				{
			                    	IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
			        		 		if (handler != null) 
			        		 		{
			        		 	        final int invsize = FeedBag.SLOTS;
					                    for (int l=0; l < invsize; l++) {
					                        ItemStack s3 = handler.getStackInSlot(l);
					                        // && binds tighter than ||, so the first term is (food
					                        // matches && customFood). For example, with no custom
					                        // food and petsEatWholeItems on, only a blaze rod
					                        // matches.
					                        if(s3.getItem() == petFood && customFood || (s3.getItem() == Items.BLAZE_POWDER && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (s3.getItem() == Items.BLAZE_ROD && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {
					                        	handler.extractItem(l, 1, false);
					                        	if(s3.getCount() <= 0)
					                        		handler.extractItem(l, 1, false);
					                        	setDamage(stack, 0);
					                        	worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
					                            eatFlag=true;
					                            break;
					                        }
					                    }
			        		 		}
	    	    				}
	    	    			}

			    	}
	    		}

	            // Runs when no bag meal happened. It resets chkEat, so the next check comes after
	            // another 41 ticks.
	            if(VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide && !entityplayer.isCreative() && stack.getDamageValue() >= 3 && chkEat > 40)
	            {
                    chkEat = 0;
                    eatFlag = false;
	            	for(int k = 0; k < 36; k ++) {
			        	ItemStack s2 = entityplayer.getInventory().getItem(k);
	    	    			if(!s2.isEmpty() && !eatFlag && petFood != Items.AIR) {
	    	    				if(s2.getItem() == petFood && customFood || (s2.getItem() == Items.BLAZE_POWDER && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (s2.getItem() == Items.BLAZE_ROD && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {
		    	    				// Takes one item from the first matching stack among the 36
		    	    				// main-inventory slots; eatFlag stops any later slot from
		    	    				// being eaten too.
		    	    				s2.shrink(1);
		    	        			if(s2.getCount() == 0)
		                                removeItem(entityplayer, s2);
	    	        				setDamage(stack, 0);
	                                worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
	                                complainFlag = false;
	                                eatFlag=true;
	    	    				}
	    	    			}
			    	}
	            	// Nothing edible was found, so the pet stays hungry and screams unless it
	            	// already has.
	            	if(!eatFlag)
	            	{
	            		int dmg = stack.getDamageValue();
	                	if(dmg == 0)
	                	{
	                		stack.setDamageValue(stack.getDamageValue()+1);
	                		eatFlag = true;
	                		complainFlag = false;
	                	}
	                	if(!complainFlag)
	                	{
	                		worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.ghast_scream.get(), SoundSource.PLAYERS, 0.5F, 1.1F);
	                		complainFlag = true;
	                	}
	            	}
	            }
            }
	    }

	    /**
	     * Called whenever this item is equipped and the right mouse button is pressed.
	     */
		public synchronized InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn)
	    {
	        state.swapTo(playerIn);
	        ItemStack itemstack = playerIn.getItemInHand(handIn);

            if (VelviRoConfig.disableGhast.get())
                return InteractionResultHolder.fail(itemstack);

	          if(playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get())
	        	  return InteractionResultHolder.fail(itemstack);
            
            // Fires only on the server, when the pet is fed (damage 0 to 2) or the player is in
            // creative mode, and more than 10 cooldown ticks have passed.
            if (!worldIn.isClientSide && (itemstack.getDamageValue() < 3 || playerIn.isCreative()) && useDelay > 10) {
            	// The int casts truncate toward zero, so x = -3.7 gives -3.
            	BlockPos pos = new BlockPos((int)playerIn.getX(),(int)playerIn.getY(),(int)playerIn.getZ());
            	worldIn.levelEvent((Player)null, LevelEvent.SOUND_GHAST_FIREBALL, pos, 0);

                Vec3 look = playerIn.getViewVector(1.0F);

                // The last argument is the explosion power; the direction is the player's
                // normalized look vector.
                LargeFireball entityfireball = new LargeFireball(worldIn, playerIn, look.normalize(), 2);
                // Spawns the fireball two blocks along the look vector and one block higher, ahead
                // of the player rather than inside them.
                entityfireball.setPos(playerIn.getX() + look.x * 2, playerIn.getY() + look.y * 2 + 1, playerIn.getZ() + look.z * 2);


                worldIn.addFreshEntity(entityfireball);
                useDelay = 0;
                
                // Each shot adds one hunger point. Starting from 0, three shots bring damage to 3,
                // and the next use fails the test above and screams instead.
                if(VelviRoConfig.petsMustEat.get() && !playerIn.isCreative())
                	itemstack.setDamageValue(itemstack.getDamageValue()+1);
            }
            else
            {
            	if(itemstack.getDamageValue() > 2)
            		worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.ghast_scream.get(), SoundSource.PLAYERS, 0.5F, 1.1F);
            }
            // Returns pass whether or not the ghast fired.
            return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
	    }
	    
	    /**
	     * Clears the whole first main-inventory slot whose item type matches, whatever its count,
	     * and stops there.
	     */
	    public void removeItem(Player ep, ItemStack removeitem) {
	    	Inventory inventoryPlayer = ep.getInventory();

	        for(int i = 0; i < 36; i ++) {
	        	if(inventoryPlayer.getItem(i) != ItemStack.EMPTY) 
	        	{
	        		ItemStack slotStack = inventoryPlayer.getItem(i);
		        	if(slotStack != ItemStack.EMPTY) {
		        		if(slotStack.getItem() == removeitem.getItem()) {
			        		inventoryPlayer.setItem(i, ItemStack.EMPTY);
			        		break;
		        		}
		        	}
	        	}
	        }
	    }
	    
		public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) { 
			list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petghast1") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
			Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodGhast.get()));
			// Without custom food, the tooltip names blaze rod or blaze powder, following
			// petsEatWholeItems. customFood here is whatever the last inventory tick left.
			if(!customFood && petFood != Items.AIR)
			{
				if(VelviRoConfig.petsEatWholeItems.get())
					list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.BLAZE_ROD.getDescriptionId())));
				else
					list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.BLAZE_POWDER.getDescriptionId())));
			}
			else
			{
				// When the configured food resolves to air, the tooltip shows the one-time-use
				// line instead of a food name.
				if(!petFood.getDescriptionId().contains("minecraft.air"))
					list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
				else
					list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
			}
			list.add(Component.translatable(ChatFormatting.RED + I18n.get("tooltip.ip.mob")));
			// A disabled ghast still shows its normal lines, with a warning added last.
			if(VelviRoConfig.disableGhast.get())
				list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
		}
}
