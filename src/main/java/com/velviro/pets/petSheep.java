/*
 * Defines a pet sheep item that, while it sits in a player's hotbar, runs a hunger timer and eats
 * the configured food from feed bags or the main inventory. When it finds no food it becomes
 * hungry, shown as damage 1; while fed it gives white wool and, when falling, has
 * ProxyHelper.resetFallDistance called for the player. inventoryTick does all of this:
 * state.swapTo comes first, the game-time check advances chkEat and ticktime once a tick, then
 * feeding, hunger and rewards run in that order on the server. use toggles the GIVE_ITEMS data
 * component that gates wool, and appendHoverText reads that component and the food config for the
 * tooltip.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.helper.ProxyHelper;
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
import net.minecraft.world.entity.Entity;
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
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class petSheep extends Item {
/**
 * These fields live on the Item, not the stack, so every sheep stack shares them; PetState keeps
 * the timer and flags for each player apart.
 */
private boolean fallingFlag = false;
	/**
	 * Ticks left until the sheep needs food; each reset sets it to 140 times petEatTimerFactor
	 * (factor 3 gives 420 ticks), and it drops by one on each new game tick.
	 */
	private int ticktime;
	
	public petSheep(Properties properties) {
		super(properties);
	}
	private boolean eatFlag = false;
	private boolean hbFlag = false;
	/**
	 * Ticks since the last hunger check; the feeding and hunger blocks only run once it passes 40,
	 * and it is zeroed by the rightmost hotbar sheep or when the timer expires.
	 */
	private int chkEat = 0;
	/**
	 * Set until the first tick with a positive timer factor and an undamaged stack, so ticktime is
	 * initialised once rather than on every tick.
	 */
	private boolean newFlag = true;
	/**
	 * Client-only, so it is reached only from the worldIn.isClientSide branch below.
	 */
	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer)
	{
		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}	
	/**
	 * Becomes true once foodSheep names an item other than wheat or air; the tooltip reads it too,
	 * so it shows the state left by the last inventory tick.
	 */
	private boolean customFood = false;
	private Item defaultFood = Items.WHEAT;
	@Override
	public synchronized void inventoryTick(ItemStack stack , Level worldIn, Entity entityIn, int slot,
			boolean isSelected) {
		// Runs before any field is read, because the flags and counters below sit on the Item and
		// are shared by every sheep stack.
		state.swapTo(entityIn);
		if ( entityIn instanceof Player ) {
			Player entityplayer = (Player)entityIn;

			// Sheep outside hotbar slots do nothing.
			if(!Inventory.isHotbarSlot(slot))
				return;
			// A factor of zero or less switches off the whole tick, including naming, feeding and
			// wool.
			if(VelviRoConfig.petEatTimerFactor.get() <=0)
				return;
			if (newFlag && VelviRoConfig.petEatTimerFactor.get() >0 && (!isDamaged(stack))){
				ticktime = 60*VelviRoConfig.petEatTimerFactor.get()+(80*VelviRoConfig.petEatTimerFactor.get());
				newFlag = false;
			}
			ItemStack petchk = entityplayer.getInventory().getSelected();

			// The name key opens the screen only on the client and only when the selected stack is
			// a sheep; with an empty hand the request is dropped, while holding any other item
			// leaves the flag set.
			if(KeyHandler.nflag && worldIn.isClientSide && petchk!=ItemStack.EMPTY && petchk.getItem()==VelviRo.PET_SHEEP.get())
			{
				petNamer(entityplayer);
				KeyHandler.nflag=false;
			}
			else if(KeyHandler.nflag && petchk==ItemStack.EMPTY)
			{
				KeyHandler.nflag=false;
			}
			// foodSheep is parsed as a registry id on every tick; an id that is not registered
			// yields air, the registry default, and air stops all eating below.
			Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSheep.get()));
			if(petFood!=defaultFood && petFood!=Items.AIR)
			customFood = true;

			if(VelviRoConfig.disableSheep.get()) {
				return;
			}
			// A stack without the component starts with wool giving on.
			if (!stack.has(ModDataComponents.GIVE_ITEMS)) {
				stack.set(ModDataComponents.GIVE_ITEMS, true);
    		}
			if(fallingFlag)
				ProxyHelper.resetFallDistance(entityplayer);
			// chkEat and ticktime move once a game tick, however many sheep are in the hotbar.
			boolean newTick = state.newTick(entityplayer, worldIn.getGameTime());
			if (newTick) {
				chkEat++;
				ticktime--;
			}
			// 10 means no sheep in the hotbar; the loop keeps the last match, so slotNo ends as
			// the rightmost sheep slot.
			int slotNo = 10;
			for(int i=0; i <= ItemHelper.getHotbarSize()-1; i++) {
				ItemStack itemchk = entityplayer.getInventory().getItem(i);
				if(itemchk!=ItemStack.EMPTY){
					if(itemchk.getItem()==VelviRo.PET_SHEEP.get())
					{
						slotNo=i;
					}
				}
			}

			// Feed-bag pass: a damaged or timed-out sheep, at most once per 40-tick window, eats
			// one item from the first matching slot of the first feed bag holding one. The default
			// food is wheat, or the mod's bread when petsEatWholeItems is set; a custom foodSheep
			// replaces it.
			if(!entityplayer.isCreative() && (stack.getDamageValue()>0 || ticktime<=0) && VelviRoConfig.petsMustEat.get() && (chkEat > 40) && !worldIn.isClientSide && slotNo<10 && petFood!=Items.AIR) {
				eatFlag = false;
				for(int i=0; i<36; i++) {
					ItemStack s2 = entityplayer.getInventory().getItem(i);
					if(s2!=ItemStack.EMPTY && s2.getItem()==VelviRo.FEED_BAG.get() && !eatFlag) {
						IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
				        if (handler != null) {
				        	int invsize = FeedBag.SLOTS;
	 
				            for (int j = 0; j < invsize; j++) {
				            	ItemStack s3 = handler.getStackInSlot(j);
				            	odFlag=false;
				            	if(!customFood) {
					            	if(!VelviRoConfig.petsEatWholeItems.get()) {
						            	if(s3.is(Items.WHEAT))
						            		odFlag = true;
									}
									else if(s3.is(VelviRo.BREAD)) {
										odFlag = true;
									}
				            	}
				            	// On a match one item is taken, this stack's damage is cleared and
				            	// the timer reset; break and eatFlag stop the search in further
				            	// slots and bags.
				            	if(s3.getItem() == petFood && customFood || odFlag && !customFood) {
				            		handler.extractItem(j, 1, false);
				            		if(s3.getCount()<=0)
										handler.extractItem(j,1,false);
				            		setDamage(stack,0);
									worldIn.playSound( null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get() , SoundSource.PLAYERS, 0.5F, 1.4F);
									eatFlag = true;
									ticktime = 60*VelviRoConfig.petEatTimerFactor.get()+(80*VelviRoConfig.petEatTimerFactor.get());
					            	break;
				            	}
				            }
				        }
					}
				}
		    }
			// Main-inventory pass: each hungry hotbar sheep tries to eat one food item from the 36
			// main slots, and turns hungry if none is found.
			if(!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
				// One spare element stays null and is never read by the loops.
				ItemStack hotbar[] = new ItemStack[ItemHelper.getHotbarSize()+1];
				for(int i=0; i <= ItemHelper.getHotbarSize()-1; i++) {
					hotbar[i] = entityplayer.getInventory().getItem(i);
				}
				hbFlag = false;
				for(int i=0; i <= ItemHelper.getHotbarSize()-1; i++) {
					if(hotbar[i]!=ItemStack.EMPTY) {
						if(hotbar[i].getItem()==VelviRo.PET_SHEEP.get() && (chkEat > 40) && (ticktime<=0 || hotbar[i].getDamageValue()>0))	{
							if(ticktime<=0)
								hbFlag = true;
							// Only the rightmost sheep zeroes chkEat, so sheep to its left still
							// pass the chkEat > 40 test on this same tick.
							if(i>=slotNo)
								chkEat=0;
							// Cleared for each sheep, so every hungry sheep can eat one item, even
							// after the feed-bag pass has fed one.
							eatFlag = false;
							for(int j=0; j<36; j++) {
								ItemStack s2 = entityplayer.getInventory().getItem(j);
								odFlag=false;
								if(!customFood) {
					            	if(!VelviRoConfig.petsEatWholeItems.get()) {
						            	if(s2.is(Items.WHEAT))
						            		odFlag = true;
									}
									else if(s2.is(VelviRo.BREAD)) {
										odFlag = true;
									}
				            	}
								if(!s2.isEmpty() && !eatFlag && petFood!=Items.AIR && (s2.getItem() == petFood && customFood || odFlag && !customFood) ) {
									// s2 is the slot's own stack, so shrink changes the inventory
									// directly; removeItem then clears the first slot holding that
									// item.
									s2.shrink(1);
									if ( s2.getCount()==0 )
										removeItem(entityplayer,s2);
									setDamage(hotbar[i], 0);
									worldIn.playSound( null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get() , SoundSource.PLAYERS, 0.5F, 0.9F);
									eatFlag = true;
								}
							}
							// With no food, an undamaged sheep goes to damage 1 and bleats once; a
							// sheep that is already hungry is left as it is.
							if(!eatFlag && hotbar[i]!=ItemStack.EMPTY) {
								int dmg = hotbar[i].getDamageValue();
								if(dmg==0)
								{
									hotbar[i].setDamageValue(hotbar[i].getDamageValue()+1);
									if(hotbar[i].getDamageValue()==1) {
										worldIn.playSound( null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.baa.get() , SoundSource.PLAYERS, 1F, 1.4F);
									}
									eatFlag = true;
								}
							}
						}
					}
				}
				// An expired timer is reset only after every sheep has been checked, so a missed
				// meal still starts a new full cycle.
				if(hbFlag) {
					chkEat = 0;
					ticktime = 60*VelviRoConfig.petEatTimerFactor.get()+(80*VelviRoConfig.petEatTimerFactor.get());
					hbFlag = false;
				}
			}
			// Rewards come from the first fed sheep in hotbar order; setting i to 9 ends the loop
			// there.
			for(int i=0; i <= ItemHelper.getHotbarSize()-1; i++) {
				ItemStack itemchk = entityplayer.getInventory().getItem(i);
				if(itemchk!=ItemStack.EMPTY) {
					if(itemchk.getItem()==VelviRo.PET_SHEEP.get() && itemchk.getDamageValue()==0) {
						fallingFlag = false;
						// Downward speed over 0.5 sets fallingFlag, which triggers the
						// fall-distance reset near the top of the next tick.
						if(entityplayer.getDeltaMovement().y<-0.5) {
							fallingFlag = true;
						}
						// Wool is given once per timer cycle, on the tick the timer reaches
						// exactly 10, by the first sheep stack to tick in it.
						if(itemchk.has(ModDataComponents.GIVE_ITEMS) && Boolean.TRUE.equals(itemchk.get(ModDataComponents.GIVE_ITEMS)) && ticktime == 10 && newTick) {
							entityplayer.getInventory().add(new ItemStack(Blocks.WHITE_WOOL));
						}
						i=9;
					}
				}
			}
		}
	}
	private boolean odFlag = false;
	private final PetState state = new PetState(this);
	/**
	 * Sneak-use on an undamaged sheep whose wool giving is on turns it off; any other use turns it
	 * on. The server plays the click sound for the new state, and the message path reports it to
	 * the player.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn)
	{
		ItemStack itemstack = playerIn.getItemInHand(handIn);
		if(VelviRoConfig.disableSheep.get()) {
			return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
		}
		if(itemstack.getDamageValue()<1 && itemstack.has(ModDataComponents.GIVE_ITEMS) && Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS)) && playerIn.isCrouching()) {
			itemstack.set(ModDataComponents.GIVE_ITEMS, false);
		}
		else {
			itemstack.set(ModDataComponents.GIVE_ITEMS, true);
		}
		// The sound plays only on the server for an undamaged sheep; the else branch covers the
		// client and a damaged sheep on the server, sending the on/off message only while sneaking
		// with an undamaged sheep or in creative.
		if((itemstack.getDamageValue()<1) && !worldIn.isClientSide )
		{
			if(itemstack.has(ModDataComponents.GIVE_ITEMS) && !Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS)) && playerIn.isCrouching()) {
				worldIn.playSound( null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.STONE_BUTTON_CLICK_OFF, SoundSource.PLAYERS, 0.7F, 1.1F);
			}
			else {
				worldIn.playSound( null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.STONE_BUTTON_CLICK_ON, SoundSource.PLAYERS, 0.7F, 1.3F);
			}
		}
		else if((itemstack.getDamageValue()<1 || playerIn.isCreative()) && playerIn.isCrouching())
		{
			if( itemstack.has(ModDataComponents.GIVE_ITEMS) &&  Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS))) {
				playerIn.sendSystemMessage( Component.translatable("item.sheep.on"));
			}
			else {
				playerIn.sendSystemMessage( Component.translatable("item.sheep.off"));
			}
		}
		return InteractionResultHolder.sidedSuccess(itemstack, worldIn.isClientSide());
	}
	/**
	 * Clears the whole first slot among the 36 main slots whose item matches, and only that one.
	 */
	public void removeItem(Player ep, ItemStack removeitem)
	{
		Inventory inventoryPlayer = ep.getInventory();
		for(int i = 0; i < 36; i++)
		{
			if(inventoryPlayer.getItem(i) != ItemStack.EMPTY)
			{
				ItemStack slotStack = inventoryPlayer.getItem(i);
				if(slotStack != ItemStack.EMPTY && slotStack.getItem() == removeitem.getItem())
				{
					inventoryPlayer.setItem(i, ItemStack.EMPTY);
					return;
				}
			}
		}
	}
	/**
	 * Builds the tooltip from the GIVE_ITEMS state and the food config; I18n resolves the text on
	 * the client.
	 */
	@Override
	public void appendHoverText(ItemStack stack, @NotNull TooltipContext context, @NotNull final List<Component> list, @NotNull final TooltipFlag tooltipFlag) {
		 // initialize to on the first time, checking here as it might not have been added to inventory on creation
		if(!stack.has(ModDataComponents.GIVE_ITEMS)) {
			stack.set(ModDataComponents.GIVE_ITEMS, true);
    	}
		list.add(Component.translatable(ChatFormatting.GREEN+I18n.get("tooltip.ip.petsheep1")));
		if(stack.has(ModDataComponents.GIVE_ITEMS) && !Boolean.TRUE.equals(stack.get(ModDataComponents.GIVE_ITEMS))) {
			list.add(Component.translatable(ChatFormatting.GREEN+I18n.get("tooltip.ip.petsheep2")+ChatFormatting.DARK_GREEN+" ["+ChatFormatting.DARK_GRAY+I18n.get("tooltip.ip.off")+ChatFormatting.DARK_GREEN+"]"));
		}
		else {
			list.add(Component.translatable(ChatFormatting.GREEN+I18n.get("tooltip.ip.petsheep2")+ChatFormatting.DARK_GREEN+" ["+ChatFormatting.DARK_GRAY+I18n.get("tooltip.ip.on")+ChatFormatting.DARK_GREEN+"]"));
		}
		list.add(Component.translatable(ChatFormatting.GREEN+I18n.get("tooltip.ip.togglegiveitems")+ChatFormatting.DARK_GREEN+" ["+ChatFormatting.DARK_GRAY+I18n.get("tooltip.ip.sneakrightclick")+ChatFormatting.DARK_GREEN+"]"));
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodSheep.get()));
		// Default food shows as bread or wheat by petsEatWholeItems; a custom food shows its own
		// name; an air food, detected by its description id, shows the one-time-use line instead.
		if(!customFood && petFood!=Items.AIR) {
			if(VelviRoConfig.petsEatWholeItems.get()) {
				list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood")+" "+I18n.get(Items.BREAD.getDescriptionId())));
			}
			else {
				list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood")+" "+I18n.get(Items.WHEAT.getDescriptionId())));
			}
		}
		else if(!petFood.getDescriptionId().contains("minecraft.air")) {
			list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood")+" "+I18n.get(petFood.getDescriptionId())));
		}
		else {
			list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.foodonetimeuse")));
		}
		list.add(Component.translatable(ChatFormatting.DARK_GREEN+I18n.get("tooltip.ip.peaceful")));
		if(VelviRoConfig.disableSheep.get())
			list.add(Component.translatable(ChatFormatting.DARK_RED+I18n.get("tooltip.ip.disabled")));
	}
}
