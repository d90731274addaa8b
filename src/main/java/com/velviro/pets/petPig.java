/*
 * A pet pig item whose hunger and rewards run from inventoryTick while it sits in a hotbar slot. A
 * timer of 140 ticks times the config factor counts down each game tick. When it runs out, or a
 * pig is damaged, the pig is fed one configured food from a feed bag or the main inventory; with
 * no food, an undamaged pig takes one point of damage. While an undamaged pig is in the hotbar,
 * the player loses poison and hunger, and if GIVE_ITEMS is on, a porkchop drops when the timer
 * passes 10. A crouching use toggles GIVE_ITEMS, and the tooltip shows that setting and the food.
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

public class petPig extends Item {
	/**
	 * These fields belong to the single registered item, shared by every pig stack, so PetState
	 * keeps the timer, the eat counter and the customFood flag for each player apart.
	 */
	private int ticktime;
	/**
	 * Set once one food item has been taken, so a bag scan or an inventory scan feeds a pig at
	 * most one item.
	 */
	private boolean eatFlag = false;
	/**
	 * Marks that some pig in the hotbar pass was due because the timer ran out, not only because
	 * it was damaged; the timer and counter are reset after the pass.
	 */
	private boolean hbFlag = false;
	/**
	 * Counts game ticks since the last feeding check; feeding runs only above 40, so checks are at
	 * least 41 ticks apart.
	 */
	private int chkEat = 0;
	/**
	 * Stays true until the timer is first set from the config factor.
	 */
	private boolean newFlag = true;
	private boolean customFood = false;
	private Item defaultFood;
	/**
	 * swapTo is called with the ticking entity before anything else in inventoryTick, so every
	 * field above is read only after that call.
	 */
	private final PetState state = new PetState(this);

	public petPig(Item.Properties properties) {
		super(properties);
		// Carrot is the baseline; a configured food other than carrot and not air switches
		// matching to that food alone.
		this.defaultFood = Items.CARROT;
	}

	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer) {
		// Client only; the screen gets the player's inventory to find the pig to rename.
		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}

	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected) {
		// Runs before the Player check, so even non-player holders cause a swap.
		state.swapTo(entityIn);
		// 10 is past the last hotbar index and means no pig was found; the feeding check requires
		// slotNo < 10.
		int slotNo = 10;
		if (!(entityIn instanceof Player)) {
			return;
		}
		Player entityplayer = (Player) entityIn;
		// return if not hotbar slot
		if (!Inventory.isHotbarSlot(slot)) {
			return;
		}
		// return early if timer is 0, disabling eating
		if (VelviRoConfig.petEatTimerFactor.get() <= 0) {
			return;
		}
		// Runs once for each player. It is skipped while the first stack seen is damaged, so the
		// timer stays at its default until an undamaged pig ticks.
		if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !isDamaged(stack)) {
			// 60f + 80f = 140f ticks; a factor of 2 gives 280. It runs down once a game tick,
			// however many pigs are in the hotbar.
			ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + 80 * VelviRoConfig.petEatTimerFactor.get();
			newFlag = false;
		}
		// open the pet namer when the naming key was pressed with a pig selected
		ItemStack petchk = entityplayer.getInventory().getSelected();
		// The naming key flag is consumed only on the client with a pig selected; the else branch
		// clears it when the selected slot is empty, so a stale press cannot open the screen
		// later.
		if ((KeyHandler.nflag) && (worldIn.isClientSide) && (petchk != ItemStack.EMPTY) && (petchk.getItem() == VelviRo.PET_PIG.get())) {
			petNamer(entityplayer);
			KeyHandler.nflag = false;
		} else if ((KeyHandler.nflag) && (petchk == ItemStack.EMPTY)) {
			KeyHandler.nflag = false;
		}
		ResourceLocation resourcelocation = ResourceLocation.parse(VelviRoConfig.foodPig.get());
		// The defaulted item registry returns air for an unknown id, which the code treats as no
		// food.
		Item petFood = BuiltInRegistries.ITEM.get(resourcelocation);// if pet food changed
		if (petFood != defaultFood && petFood != Items.AIR) {
			customFood = true;
		}
		// return early if disabled by config
		if (VelviRoConfig.disablePig.get()) {
			return;
		}
		// A new stack starts with porkchop drops on.
		if (!stack.has(ModDataComponents.GIVE_ITEMS)) {
			stack.set(ModDataComponents.GIVE_ITEMS, true);
		}
		// ticks since last eaten, counted once a game tick
		if (state.newTick(entityplayer, worldIn.getGameTime())) {
			chkEat++;
			ticktime--;
		}

		// find the last hotbar slot holding a pig, stays 10 if none
		for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
			ItemStack itemchk = entityplayer.getInventory().getItem(i);
			if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_PIG.get()) {
				slotNo = i;
			}
		}
		// ***** eat for active pet, no living fuel bar at top of screen
		// *****//////////////////////////////////////////////////////////////////////////////////////////////////
		if (!(entityplayer.isCreative()) && (stack.getDamageValue() > 0 || ticktime <= 0) && VelviRoConfig.petsMustEat.get() && (chkEat > 40) && !worldIn.isClientSide && (slotNo < 10) && petFood != Items.AIR) {
			eatFlag = false;
			// check bag for feed for each pet
			for (int k = 0; k < 36; k++) {
				ItemStack s2 = entityplayer.getInventory().getItem(k);
				// Only the first bag holding matching food is used; eatFlag blocks later bags.
				if (s2 != ItemStack.EMPTY && (s2.getItem() == VelviRo.FEED_BAG.get() && !eatFlag)) {
					IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
					if (handler != null) {
						int invsize = FeedBag.SLOTS;
						for (int l = 0; l < invsize; l++) {
							ItemStack s3 = handler.getStackInSlot(l);
							// With custom food set to, say, an apple, only apples match; otherwise
							// carrots match when whole items is off and golden carrots when it is
							// on.
							if (((s3.getItem() == petFood && customFood) || (s3.getItem() == Items.CARROT && !customFood && !VelviRoConfig.petsEatWholeItems.get()) || (s3.getItem() == Items.GOLDEN_CARROT && !customFood && VelviRoConfig.petsEatWholeItems.get()))) {
								handler.extractItem(l, 1, false);
								if (s3.getCount() <= 0) {
									handler.extractItem(l, 1, false);
								}
								// Only the ticking stack is repaired. The timer reset leaves it
								// above zero, so in the hotbar pass below only damaged pigs still
								// count as due.
								setDamage(stack, 0);
								worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.2F);
								eatFlag = true;
								ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + 80 * VelviRoConfig.petEatTimerFactor.get();
								break;
							}
						}
					}
				}
			}
		}
		// ***** eatforall - if not creative or client
		// *****/////////////////////////////////////////greedypets//////////////////////////////////////////////////////
		if (!(entityplayer.isCreative()) && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {
			ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
			// get current hotbar
			for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
				hotbar[i] = entityplayer.getInventory().getItem(i);
			}
			hbFlag = false;
			// main hunger for pets code
			for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
				// for each pet in hotbar, check if it needs food
				if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_PIG.get() && (chkEat > 40) && (ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
					if (ticktime <= 0) {
						hbFlag = true;
					}
					// slotNo is the last pig slot, so with pigs in slots 2 and 5 the counter
					// survives slot 2 and is cleared at slot 5, letting every pig in the pass see
					// it above 40.
					if (i >= slotNo) {
						chkEat = 0;
					}
					eatFlag = false;
					for (int k = 0; k < 36; k++) {
						ItemStack s2 = entityplayer.getInventory().getItem(k);
						// eatFlag stops the scan after the first matching stack, so one item feeds
						// one pig.
						if ((!s2.isEmpty()) && (!eatFlag) && petFood != Items.AIR) {
							if ((s2.getItem() == petFood && customFood) || (s2.getItem() == Items.CARROT && !customFood && !VelviRoConfig.petsEatWholeItems.get()) || (s2.getItem() == Items.GOLDEN_CARROT && !customFood && VelviRoConfig.petsEatWholeItems.get())) {
								s2.shrink(1);
								if (s2.getCount() == 0) {
									// removeItem clears the first of the 36 main slots whose item
									// matches, whatever its count.
									removeItem(entityplayer, s2);
								}
								setDamage(hotbar[i], 0);
								worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.2F);
								eatFlag = true;
							}
						}
					}
					// With no food found, an undamaged pig drops to damage 1 and oinks once. A pig
					// that is already damaged keeps its damage, so hunger never goes past 1 here.
					if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
						int dmg = hotbar[i].getDamageValue();
						if (dmg == 0) {
							hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
							if (hotbar[i].getDamageValue() == 1) {
								worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.oink.get(), SoundSource.PLAYERS, 1, 1.5F);
							}
							eatFlag = true;
						}
					}
				}
			}
			// With factor 1 the timer restarts at 60 + 80 = 140 ticks.
			if (hbFlag) {
				chkEat = 0;
				ticktime = 60 * VelviRoConfig.petEatTimerFactor.get() + 80 * VelviRoConfig.petEatTimerFactor.get();
				hbFlag = false;
			}
		}
		// ***** foragetreat for active pet
		// *****/////////////////////////////////////////forage//////////////////////////////////////////////////////
		for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
			ItemStack itemchk = entityplayer.getInventory().getItem(i);
			// Only the first undamaged pig acts, on the server; a hungry (damaged) pig gives
			// neither the drop nor the cure.
			if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_PIG.get() && (itemchk.getDamageValue() == 0) && !worldIn.isClientSide) {
				// check if pet give item is turned on
				if (Boolean.TRUE.equals(itemchk.get(ModDataComponents.GIVE_ITEMS))) {
					// The extra decrement moves the timer off 10, so a second pig ticking in the
					// same game tick drops nothing and at most one porkchop drops per cycle.
					if (ticktime == 10) {
						ItemStack porkchop = new ItemStack(Items.PORKCHOP, 1);
						ItemEntity entityitem = new ItemEntity(entityplayer.level(), entityplayer.getX() + 0.5D, entityplayer.getY() + 0.5D, entityplayer.getZ() + 0.5D, porkchop);
						worldIn.addFreshEntity(entityitem);
						ticktime--;
					}
				}
				// cure poison / hunger
				entityplayer.removeEffect(MobEffects.POISON);
				entityplayer.removeEffect(MobEffects.HUNGER);
				i = 9; // only proceed once for all pets
			}
		}
	}

	/**
	 * Returns fail when the pig is disabled, leaving GIVE_ITEMS untouched.
	 */
	public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack itemstack = playerIn.getItemInHand(handIn);
		if (VelviRoConfig.disablePig.get()) {
			return InteractionResultHolder.fail(itemstack);
		}
		// A crouching use turns an undamaged pig's drops from on to off; when they are off, or the
		// pig is damaged, the else branch turns them on, so crouch use toggles and any use of a
		// damaged pig turns drops on.
		if ((itemstack.getDamageValue() < 1) && itemstack.has(ModDataComponents.GIVE_ITEMS) && Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS))) {
			if (playerIn.isCrouching()) {
				itemstack.set(ModDataComponents.GIVE_ITEMS, false);
			} else {
				itemstack.set(ModDataComponents.GIVE_ITEMS, true);
			}
		} else {
			itemstack.set(ModDataComponents.GIVE_ITEMS, true);
		}
		// The click sound is played by the server; off pitch 1.1 after turning drops off, on pitch
		// 1.3 otherwise.
		if ((itemstack.getDamageValue() < 1) && !worldIn.isClientSide && playerIn.isCrouching()) {
			if (!Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS)) && playerIn.isCrouching()) {
				worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.STONE_BUTTON_CLICK_OFF, SoundSource.PLAYERS, 0.7F, 1.1F);
			} else {
				worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.STONE_BUTTON_CLICK_ON, SoundSource.PLAYERS, 0.7F, 1.3F);
			}
		} else if (itemstack.getDamageValue() < 1 || playerIn.isCreative()) {
			if (playerIn.isCrouching()) {
				if (Boolean.TRUE.equals(itemstack.get(ModDataComponents.GIVE_ITEMS))) {
					playerIn.sendSystemMessage(Component.translatable("item.pig.on"));
				} else {
					playerIn.sendSystemMessage(Component.translatable("item.pig.off"));
				}
			}
		}
		return InteractionResultHolder.sidedSuccess(itemstack, worldIn.isClientSide());
	}

	/**
	 * Clears the whole matching stack, searching only the 36 main inventory slots and stopping at
	 * the first match.
	 */
	public void removeItem(Player ep, ItemStack removeitem) {
		Inventory inventoryPlayer = ep.getInventory();
		for (int i = 0; i < 36; ++i) {
			if (inventoryPlayer.getItem(i) != ItemStack.EMPTY) {
				ItemStack slotStack = inventoryPlayer.getItem(i);
				if (slotStack != ItemStack.EMPTY) {
					if (slotStack.getItem() == removeitem.getItem()) {
						inventoryPlayer.setItem(i, ItemStack.EMPTY);
						return;
					}
				}
			}
		}
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
		// Tooltips also give a stack its default drops-on value when none is set.
		if (!(stack.has(ModDataComponents.GIVE_ITEMS))) {
			stack.set(ModDataComponents.GIVE_ITEMS, true);
		}
		// The colour code and translated text are passed as the key; with no matching translation,
		// the key itself is shown, which here is the coloured text.
		list.add(Component.translatable(String.valueOf(ChatFormatting.GREEN) + I18n.get("tooltip.ip.petpig1")));
		list.add(Component.translatable(String.valueOf(ChatFormatting.GREEN) + I18n.get("tooltip.ip.petpig2")));
		if (stack.has(ModDataComponents.GIVE_ITEMS) && !Boolean.TRUE.equals(stack.get(ModDataComponents.GIVE_ITEMS))) {
			list.add(Component.translatable(String.valueOf(ChatFormatting.GREEN) + I18n.get("tooltip.ip.petpig3") + String.valueOf(ChatFormatting.DARK_GREEN) + " ["
			+ String.valueOf(ChatFormatting.DARK_GRAY) + I18n.get("tooltip.ip.off") + String.valueOf(ChatFormatting.DARK_GREEN) + "]"));
		} else {
			list.add(Component.translatable(String.valueOf(ChatFormatting.GREEN) + I18n.get("tooltip.ip.petpig3") + String.valueOf(ChatFormatting.DARK_GREEN) + " [" + String.valueOf(ChatFormatting.DARK_GRAY)
			+ I18n.get("tooltip.ip.on") + String.valueOf(ChatFormatting.DARK_GREEN) + "]"));
		}
		list.add(Component.translatable(String.valueOf(ChatFormatting.GREEN) + I18n.get("tooltip.ip.togglegiveitems") + String.valueOf(ChatFormatting.DARK_GREEN) + " [" + String.valueOf(ChatFormatting.DARK_GRAY)
		+ I18n.get("tooltip.ip.sneakrightclick") + String.valueOf(ChatFormatting.DARK_GREEN) + "]"));
		// show the default food unless a custom food is set; food set to air is shown as one time use
		ResourceLocation resourcelocation = ResourceLocation.parse(VelviRoConfig.foodPig.get());
		Item petFood = BuiltInRegistries.ITEM.get(resourcelocation);
		// customFood is the field left by the last PetState swap. When it is false and the food is
		// not air, carrot or golden carrot is shown according to whole items. If the food is air,
		// the air check below shows the one-time-use line.
		if (!customFood && (petFood != Items.AIR)) {
			if (VelviRoConfig.petsEatWholeItems.get()) {
				list.add(Component.translatable(String.valueOf(ChatFormatting.GRAY) + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.GOLDEN_CARROT.getDescriptionId())));
			} else {
				list.add(Component.translatable(String.valueOf(ChatFormatting.GRAY) + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.CARROT.getDescriptionId())));
			}
		} else {
			// Matches the description id of air, the registry result for an unknown or air food
			// id.
			if (!(petFood.getDescriptionId().contains("minecraft.air"))) {
				list.add(Component.translatable(String.valueOf(ChatFormatting.GRAY) + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
			} else {
				list.add(Component.translatable(String.valueOf(ChatFormatting.GRAY) + I18n.get("tooltip.ip.foodonetimeuse")));
			}
		}
		list.add(Component.translatable(String.valueOf(ChatFormatting.DARK_GREEN) + I18n.get("tooltip.ip.peaceful")));
		// The disabled line is added last, under all the normal lines.
		if (VelviRoConfig.disablePig.get()) {
			list.add(Component.translatable(String.valueOf(ChatFormatting.DARK_RED) + I18n.get("tooltip.ip.disabled")));
		}
	}
}
