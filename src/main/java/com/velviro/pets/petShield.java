/*
 * An item that, when used off cooldown, gives Resistance II to nearby same-team players and to
 * tamed animals allied with or owned by the user, then grows hungrier. Its damage value counts
 * hunger: with petsMustEat on, each cast adds one, casts fail at 4 or more, and hotbar ticks feed
 * it from a feed bag or from the main inventory, resetting damage to 0. inventoryTick advances the
 * cooldown and hunger counters once per game tick, and use reads them to enforce a 1240-tick wait
 * between casts. Both entry points call state.swapTo before touching the instance fields. The
 * tooltip names the favourite food taken from config.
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

public class petShield extends Item
{

	/**
	 * These fields live on the Item, which is registered once and shared by every petShield stack,
	 * so PetState keeps the cooldown, hunger timer and food state for each player apart.
	 */
	private boolean eatFlag;
	/**
	 * Starts at the cooldown limit, so the shield can be used right away, before its first hotbar
	 * tick.
	 */
	private int shieldDelay = 1240;
	/**
	 * True when the slot being examined holds the default food: an iron nugget, or an iron ingot
	 * when petsEatWholeItems is on.
	 */
	private boolean odFlag;
	/**
	 * Set after the hungry clang plays and cleared when a meal is found, so the clang sounds once
	 * per hungry spell rather than on every check.
	 */
	private boolean complainFlag = false;
	/**
	 * Ticks since the last inventory hunger check; feeding is tried only once it exceeds 40.
	 */
	private int chkEat = 0;
    /**
     * Set when the configured food is an item other than the iron nugget and not air; then only
     * that item counts as food.
     */
    private boolean customFood = false;
    /**
     * Baseline compared with the configured food to decide whether customFood applies.
     */
    private Item defaultFood = Items.IRON_NUGGET;
    /**
     * Swapped to the acting entity at the start of inventoryTick and use.
     */
    private final PetState state = new PetState(this);

	public petShield(Item.Properties properties)
	{
		super(properties);
	}
	
	/**
	 * Called only from inventoryTick under an isClientSide check, so the Minecraft screen is
	 * opened on the client alone.
	 */
	@SuppressWarnings("resource")
	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer)
	{
		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}

	/*
	 * Every tick in the hotbar: handle the pet namer key, count up the shield
	 * cooldown and run the hunger and feeding system.
	 */
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected)
	{
		// Must come before any field is read or written, because the fields sit on the item shared
		// by every stack.
		state.swapTo(entityIn);
		
		if (entityIn instanceof Player)
			{
				Player entityplayer = (Player)entityIn;
							
				// Stop if not in the hotbar
				if (!(Inventory.isHotbarSlot(slot))) {	return; }
				
				ItemStack petchk = entityplayer.getInventory().getSelected();
				
				// The naming key flag is cleared only when the selected stack is a pet shield
				// (opening the screen on the client) or is the EMPTY constant; otherwise it stays
				// set for a later tick.
				if (KeyHandler.nflag)
				{
					if((worldIn.isClientSide) && (petchk != ItemStack.EMPTY) && (petchk.getItem() == VelviRo.PET_SHIELD.get()))
					{				
						petNamer(entityplayer);
						KeyHandler.nflag = false;
					}
					else if ((KeyHandler.nflag) && (petchk == ItemStack.EMPTY)) {KeyHandler.nflag = false;}
				}
			// ITEM is a defaulted registry, so a configured id that names no item resolves to air,
			// which turns off feeding below.
			Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodShield.get()));
			
			if (petFood != defaultFood && petFood != Items.AIR) { customFood = true; }
			
			// Returning before the counters means cooldown and hunger freeze while the shield is
			// disabled.
			if(VelviRoConfig.disableShield.get()) {return;}
			
			// once a game tick, however many shields are in the hotbar
			if (state.newTick(entityplayer, worldIn.getGameTime())) {
				// At 20 ticks per second, shieldDelay needs 1240 increments, about 62 seconds, to
				// leave cooldown after a cast.
				shieldDelay++;
				chkEat++;
			}
			// auto-feed from a feed bag if pets must eat according to the config
			
			if((!entityplayer.isCreative()) && (stack.getDamageValue() >= 4) && VelviRoConfig.petsMustEat.get() && (chkEat > 40) && !(worldIn.isClientSide) && (petFood != Items.AIR)) 
			{
				// Shield needs feedBag in inventory to auto-eat.
				eatFlag = false;
				
				// Feed bags are searched first, and only for a hungry shield (damage 4 or more)
				// held by a non-creative player; eatFlag skips every bag after the one that yields
				// a meal.
				for(int k=0;k<36;k++)
				{
					ItemStack s2 = entityplayer.getInventory().getItem(k);
					if((s2 != ItemStack.EMPTY) && (s2.getItem() == VelviRo.FEED_BAG.get()) && (!eatFlag)) 
					{
						
						// We found a feedbag, now grab it's inventory
						
						IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
						if (handler != null)
						{
							// Within a bag the first matching slot is eaten and the loop breaks,
							// so one item is taken per check.
							int invsize = FeedBag.SLOTS;	// feedBag container size
							for (int l=0; l < invsize; l++)
							{
								ItemStack s3 = handler.getStackInSlot(l);
								odFlag = false;
								
								// With no custom food, the accepted item depends on
								// petsEatWholeItems: nugget when off, ingot when on.
								if (!customFood) // Vanilla method for feeding, item (or iron nugget .. if so desired)
								{
									if (!VelviRoConfig.petsEatWholeItems.get())
									{
										if (s3.is(Items.IRON_NUGGET)) { odFlag = true;}
									}
									else
									{
										if (s3.is(Items.IRON_INGOT)) { odFlag = true;}
									}
								}
								// A custom food must match exactly; otherwise the nugget or ingot
								// test from odFlag decides.
								if (((s3.getItem() == petFood) && customFood) || (odFlag && !customFood))
								{
									handler.extractItem(l, 1, false);
									if (s3.getCount() <= 0) {handler.extractItem(l, 1, false);}
									// Damage 0 means fully fed; since the next block needs damage
									// 4 or more, a bag meal also skips the inventory search on
									// this tick.
									setDamage(stack,0);
									worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 0.6F);
									eatFlag = true;
									break;
								}
							}
						}
					}
				}
				
			}
			
			// Fallback to loose food in the main inventory; it resets chkEat, so while hungry and
			// unfed the check repeats every 41 ticks.
			if (VelviRoConfig.petsMustEat.get() && !(worldIn.isClientSide) && (!entityplayer.isCreative()) && (stack.getDamageValue() >= 4 ) && (chkEat > 40))
			{
				
				chkEat = 0;

				eatFlag = false;

				// Every slot is visited, but eatFlag lets only the first match be eaten.
				for(int k=0;k<36;k++){
					

					ItemStack s2 = entityplayer.getInventory().getItem(k);
					
					if (!VelviRoConfig.petsEatWholeItems.get())
					{
						odFlag = false;
						if (s2.is(Items.IRON_NUGGET)) { odFlag = true;}
					}
					else 
					{
						odFlag = false;
						if (s2.is(Items.IRON_INGOT)) { odFlag = true;}
					}

					if (!(s2.isEmpty()) && !eatFlag && petFood != Items.AIR && (((s2.getItem() == petFood) && customFood) || (odFlag && !customFood)))
					{
						// One item is taken; a slot left at count 0 is handed to removeItem.
						s2.shrink(1);
						if (s2.getCount() == 0) {removeItem(entityplayer,s2);}
						setDamage(stack,0);
						worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(),ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 0.6F);

						complainFlag = false;
						eatFlag = true;
					}

				}
				//if nothing was eaten
				if (!eatFlag)
				{
					// Starving branch: the clang plays once and complainFlag keeps later checks
					// silent until a meal clears it.
					int dmg = stack.getDamageValue();
					if (dmg == 0) {stack.setDamageValue((stack.getDamageValue()+1));eatFlag=true;complainFlag=false;}
					if (!complainFlag)
					{
						worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.clang.get(), SoundSource.PLAYERS, 0.1F, 1.1F);
						complainFlag = true;
					}
				}
			}
		}
	}	
    
		//When the shield is used off cooldown, give resistance to allied players and tamed pets nearby.
		public synchronized InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn)
		{
			state.swapTo(playerIn);
			ItemStack itemstack = playerIn.getItemInHand(handIn);
			
			// With this config set, fake players such as machines cannot cast.
			if ((playerIn instanceof FakePlayer) && (VelviRoConfig.disableRightClickMachines.get())) {return InteractionResultHolder.fail(itemstack);}
			if((VelviRoConfig.disableShield.get())) {return InteractionResultHolder.fail(itemstack);}

			
			// Checked on both sides, before the cooldown. Example: from damage 0 with petsMustEat
			// on, four casts bring damage to 4 and the fifth fails here.
			if (itemstack.getDamageValue() >= 4)
			{
				worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(),ModSoundEvents.clang.get(), SoundSource.PLAYERS, 0.1F, 1.1F);
				return InteractionResultHolder.fail(itemstack);
			}

			// Only the server casts; damage is already below 4 here, so in effect the test is
			// whether shieldDelay has reached 1240.
			if (!(worldIn.isClientSide) && ((itemstack.getDamageValue() < 4 && shieldDelay >= 1240) || (playerIn.isCreative() && shieldDelay >= 1240)))
			{ //if we are on the server side
				
				//first play a sound
				worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.shield.get(), SoundSource.PLAYERS, 100.0F, 1.0F);

				// The 50-block box only gathers candidates; the narrower distance test below
				// decides who is buffed.
				AABB range = new AABB(playerIn.getX()-50,playerIn.getY()-50,playerIn.getZ()-50,playerIn.getX()+50,playerIn.getY()+50,playerIn.getZ()+50);
				
				List<? extends LivingEntity> entities = worldIn.getEntitiesOfClass(LivingEntity.class, range);

				double xt;
				double yt;
				double zt;
				double x2;
				double y2;
				double z2;
				Player entityally;
				Team allyTeam;
				Team ownTeam;
				LivingEntity ent;
				TamableAnimal chkAnimal;
				
				int x1 = Mth.floor(playerIn.getX());
				int y1 = Mth.floor(playerIn.getY());
				int z1 = Mth.floor(playerIn.getZ());

				int esize = entities.size();
				
				
		        for(int k=0;k<= esize-1;k++)
		        {
					ent = entities.get(k);
					if(ent != null && ent instanceof Player || ent instanceof TamableAnimal)
					{

						xt = ent.getX();
						yt = ent.getY();
						zt = ent.getZ();
						
						// Offsets are measured from the player's floored block position.
						x2 = xt - x1;
				        y2 = yt - y1;
				        z2 = zt - z1;
						
				        boolean chkFlag = false;
				        
				        if (ent instanceof Player)
				        {
				        	entityally = (Player)ent;
				        	allyTeam = entityally.getTeam();
							ownTeam = playerIn.getTeam(); 
							// Teams are compared by reference, so two players with no team count
							// as allies, and the user always matches their own team.
							if (allyTeam == ownTeam) {chkFlag = true;}
								
				        }
				        else
				        {
				        	chkAnimal = (TamableAnimal)ent;
				        	// Pets qualify when allied to the user's team or owned by the user.
				        	if (chkAnimal.isAlliedTo(playerIn.getTeam()) || chkAnimal.isOwnedBy(playerIn)) {chkFlag=true;}
				        }
				        

				        // The int casts truncate toward zero, so a pet 31.9 blocks east passes (31
				        // < 32) while one 32.0 away fails; the vertical limit is 24.
				        if (Mth.abs((int)x2) < 32 && Mth.abs((int)z2) < 32 && Mth.abs((int)y2) < 24 && chkFlag)
				        {
				        	// Resistance at amplifier 1 (level II) for 1240 ticks, the same length
				        	// as the cooldown, marked ambient and with particles visible.
				        	ent.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1240, 1, true, true));
				        }

					}
		        }

		        // Resetting the delay starts the cooldown that inventoryTick counts back up;
		        // without petsMustEat a cast adds no damage.
		        shieldDelay = 0;
		        if (VelviRoConfig.petsMustEat.get()) 
		        { 
		        	itemstack.setDamageValue(itemstack.getDamageValue() + 1); 
		        }
		        
			}
			else if (!(worldIn.isClientSide) && ((itemstack.getDamageValue() < 4 && shieldDelay < 1240) || (playerIn.isCreative() && shieldDelay < 1240)))
			{
				// On cooldown the user hears a high clang and receives the item's name followed by
				// the translated cooldown text.
				String cooldownText = Component.translatable("tooltip.ip.illuminaticooldown").getString();
				
	        worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(),ModSoundEvents.clang.get(), SoundSource.PLAYERS, 0.2F, 2.5F);
				
			playerIn.sendSystemMessage(Component.literal(itemstack.getDisplayName().getString()+cooldownText));
			
			}
			// Pass is returned on every path reaching here, including the client side and a
			// successful cast.
			return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));

		}


		/**
		 * Clears only the first of the 36 main slots whose item equals that of removeitem,
		 * whatever its count, then stops.
		 */
		public void removeItem(Player ep, ItemStack removeitem)
		{
			ItemStack slotStack;
			Inventory inventoryPlayer = ep.getInventory();

			for (int i = 0; i < 36; i++){
				if (inventoryPlayer.getItem(i) != ItemStack.EMPTY)
				{
					slotStack = inventoryPlayer.getItem(i);
					if((slotStack != ItemStack.EMPTY) && (slotStack.getItem() == removeitem.getItem()))
					{
						inventoryPlayer.setItem(i, ItemStack.EMPTY);
						return;
					}
				}

			}
		}
	/**
	 * Tooltip lines: description with a right-click hint, the favourite food, an area-of-effect
	 * line, and a warning when the config disables the shield.
	 */
	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
	list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petshield1")+ChatFormatting.DARK_GREEN + " ["+ChatFormatting.DARK_GRAY+I18n.get("tooltip.ip.rightclick")+ChatFormatting.DARK_GREEN+"]"));
	Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodShield.get()));
	// Default food branch: shows the iron ingot or nugget according to petsEatWholeItems.
	if (!customFood && petFood != Items.AIR)
	{
		if (VelviRoConfig.petsEatWholeItems.get()) { list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.IRON_INGOT.getDescriptionId()))); }
		else 
		{
			list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.IRON_NUGGET.getDescriptionId()))); }
		}
	else
	{
		// When the description id contains minecraft.air, the one-time-use line replaces the food
		// name.
		if (!petFood.getDescriptionId().contains("minecraft.air")) {
			list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
		} else {
						list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
		}
	}
	list.add(Component.translatable(ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.aoe")));
	if (VelviRoConfig.disableShield.get()) list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
}
}
