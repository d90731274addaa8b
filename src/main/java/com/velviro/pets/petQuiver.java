/*
 * Turns a hotbar item into a pet that eats on a timer, gets damaged when it finds no food, now and
 * then gives an arrow, and grants timed rapid shot on right click. Both inventoryTick and use call
 * state.swapTo on the entity before touching any field, so the shared counters belong to that
 * player while the method runs. inventoryTick counts ticktime down once per game tick. When the
 * timer runs out or a quiver is damaged, it first looks for food in feed bags and then in loose
 * inventory slots. It also copies rsFlag into the RAPIDSHOT data attachment. use starts rapid shot
 * and sets rsTimer, which inventoryTick then counts down.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.init.ModDataAttachments;
import com.velviro.init.ModSoundEvents;
import com.velviro.items.FeedBag;
import com.velviro.screens.PetNamerScreen;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * These counters and flags live on the Item itself, shared by every stack of this item, so
 * PetState keeps them for each player apart.
 */
public class petQuiver extends Item {


	/**
	 * Ticks left until the pet must eat; reset to 140 times petEatTimerFactor, so a factor of 2
	 * gives 280 ticks.
	 */
	private int ticktime;
	private boolean eatFlag = false;

	private boolean hbFlag = false;

	/**
	 * Ticks since the last feeding check; both feeding passes wait until it passes 40.
	 */
	private int chkEat = 0;

	/**
	 * Ticks since the last rapid-shot use; use needs more than 60, and starting at 60 makes the
	 * first use possible after one tick.
	 */
	private int useDelay = 60;


	private boolean rsFlag;

	/**
	 * Rapid-shot ticks left; use sets it to 500 and inventoryTick clears rsFlag when it reaches 0.
	 */
	private int rsTimer;

	/**
	 * Makes sure ticktime is set once, on the first hotbar tick of an undamaged quiver.
	 */
	private boolean newFlag = true;

	/**
	 * Set once the configured food is something other than feather or air; nothing in this class
	 * sets it back to false.
	 */
	private boolean customFood = false;



	private Item defaultFood = Items.FEATHER;

	public petQuiver(Properties properties) {
		super(properties);

	}

	/**
	 * Drives the 1-in-1000 chance for each call to hand out a spare arrow.
	 */
	Random rand = new Random();
	private final PetState state = new PetState(this);


	/**
	 * Client only: opens the naming screen on the player's inventory when the naming key has been
	 * pressed.
	 */
	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer) {

		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));

	}

	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn,		int slot, boolean isSelected) {
		state.swapTo(entityIn);

		if (entityIn instanceof Player) {
			Player entityplayer = (Player) entityIn;

			// Quivers outside the hotbar take no part in feeding, arrows or rapid shot.
			if (!Inventory.isHotbarSlot(slot)) {
				return;
			}

			// A factor of zero or less switches off everything below, including naming and rapid
			// shot.
			if (VelviRoConfig.petEatTimerFactor.get() <= 0) {
				return;
			}

			if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !isDamaged(stack)) {
				ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
				newFlag = false;
			}

			ItemStack petchk = entityplayer.getInventory().getSelected();
			// The naming key flag is used only while a quiver is selected on the client, and it is
			// dropped when the hand is empty so it does not fire later.
			if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_QUIVER.get()) {
				petNamer(entityplayer);
				KeyHandler.nflag = false;
			} else {
				if (KeyHandler.nflag && petchk == ItemStack.EMPTY) {
					KeyHandler.nflag = false;
				}
			}

			// The food comes from a config id; an id the registry does not know gives air, the
			// defaulted registry's fallback.
			Item petFood = (BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodQuiver.get())));


			if (petFood != defaultFood && petFood != Items.AIR) {
				customFood = true;
			}

			// This check comes after the naming handling, so a disabled quiver can still be
			// renamed, but its counters stop.
			if (VelviRoConfig.disableQuiver.get()) {
				return;
			}
			// The counters move once a game tick, however many quivers are in the hotbar.
			boolean newTick = state.newTick(entityplayer, worldIn.getGameTime());
			if (newTick) {
				useDelay++;
				chkEat++;

				ticktime--;
			}

			// The value 10 means no quiver was found. The loop keeps the last match, so slotNo
			// ends up as the highest hotbar slot that holds a quiver.
			int slotNo = 10;
			for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {

				ItemStack itemchk = entityplayer.getInventory().getItem(i);
				if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_QUIVER.get()) {
					slotNo = i;

				}
			}


			// First pass, server side only: if the pet is hungry or damaged, it eats one matching
			// item out of the first feed bag that has one.
			if (!entityplayer.isCreative() && (((stack.getDamageValue() > 0) || (ticktime <= 0)) && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && (slotNo < 10) && petFood != Items.AIR)) {

				eatFlag = false;


				for (int k = 0; k < 36; k++) {

					ItemStack slotStack = entityplayer.getInventory().getItem(k);
					if (slotStack != ItemStack.EMPTY && slotStack.getItem() == VelviRo.FEED_BAG.get() && !eatFlag) {
						IItemHandler handler = slotStack.getCapability(Capabilities.ItemHandler.ITEM);
						if (handler != null) {
							int invsize = FeedBag.SLOTS;
							for (int l = 0; l < invsize; l++) {
								ItemStack foodStack = handler.getStackInSlot(l);
								// What counts as food: the custom item if one is set, otherwise
								// feather, or hopper when petsEatWholeItems is on.
								if ((foodStack.getItem() == petFood && customFood) || (foodStack.getItem() == Items.FEATHER && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (foodStack.getItem() == Blocks.HOPPER.asItem() && VelviRoConfig.petsEatWholeItems.get() && !customFood)) {
									handler.extractItem(l, 1, false);
									if (foodStack.getCount() <= 0) {
										handler.extractItem(l, 1, false);
									}
									// Eating repairs this stack and restarts the timer; eatFlag
									// then keeps later bags from feeding it again.
									setDamage(stack, 0);
									worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
									eatFlag = true;
									ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
										break;

								}
							}
						}
					}
				}
			}

			// Second pass, over every hotbar quiver: it eats straight from the 36 main slots, and
			// a quiver that finds no food is damaged instead.
			if (!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide) {

				ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
				for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
					hotbar[i] = entityplayer.getInventory().getItem(i);
				}
				hbFlag = false;
				for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
					// The hotbar array is read before the loop, so every quiver is checked against
					// the same chkEat and ticktime values.
					if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == VelviRo.PET_QUIVER.get() && chkEat > 40 && ((this.ticktime <= 0 || hotbar[i].getDamageValue() > 0))) {
						if (this.ticktime <= 0) {
							hbFlag = true;
						}
						// chkEat is cleared only at the last quiver slot, so quivers in lower
						// slots still get their check on this tick.
						if (i >= slotNo) {
							chkEat = 0;
						}
						eatFlag = false;

						for (int k = 0; k < 36; k++) {
							ItemStack slotStack = entityplayer.getInventory().getItem(k);

							// The !eatFlag test means at most one item is eaten per quiver, even
							// though the scan goes on.
							if (!slotStack.isEmpty() && !eatFlag && petFood != Items.AIR && ((slotStack.getItem() == petFood && customFood) || (slotStack.getItem() == Items.FEATHER && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (slotStack.getItem() == Blocks.HOPPER.asItem() && VelviRoConfig.petsEatWholeItems.get() && !customFood))) {
								slotStack.shrink(1);
								if (slotStack.getCount() == 0) {
									// When the stack shrinks to 0, removeItem clears the first
									// slot holding that item.
									this.removeItem(entityplayer, slotStack);
								}
								setDamage(hotbar[i], 0);
								worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
								eatFlag = true;

							}
						}
						// With no food found, an undamaged quiver takes 1 damage and plays the
						// snap sound; a quiver that is already damaged is not damaged further
						// here.
						if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
							int dmg = hotbar[i].getDamageValue();
							if (dmg == 0) {
								hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
								if (hotbar[i].getDamageValue() == 1) {
									worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.stringsnap.get(), SoundSource.PLAYERS, 0.5F, 1.1F);
								}
								eatFlag = true;
							}


						}

					}
				}
				// An expired timer is reset only once, after all the quivers have been handled.
				// With a factor of 1 it goes back to 140 ticks.
				if (hbFlag) {

					chkEat = 0;
					ticktime = (60 * VelviRoConfig.petEatTimerFactor.get()) + (80 * VelviRoConfig.petEatTimerFactor.get());
					hbFlag = false;
				}

			}
			// An arrow is given only when an undamaged quiver is present and there is no arrow of
			// any kind in the 36 main slots.
			if (rand.nextInt(1000) < 1) {
				boolean hasArrow = false;
				for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
					ItemStack itemchk = entityplayer.getInventory().getItem(i);
					if (itemchk != ItemStack.EMPTY && itemchk.getItem() == VelviRo.PET_QUIVER.get()) {

						if (itemchk.getDamageValue() == 0 && !worldIn.isClientSide) {
							for (int k = 0; k < 36; k++) {

								ItemStack slotStack = entityplayer.getInventory().getItem(k).copy();
								if (slotStack != ItemStack.EMPTY && slotStack.getItem() instanceof ArrowItem) {
									hasArrow = true;
									// Setting k to 36 ends the slot scan at the first arrow, and
									// hasArrow stays true for any later quivers.
									k = 36;
									i = 9;
								}
							}
							if (!hasArrow) {
								entityplayer.addItem(new ItemStack(Items.ARROW, 1));
							}
						}

					}

				}
			}
			// Writes the RAPIDSHOT attachment only when it differs from rsFlag: 1 while rapid shot
			// is active, 0 otherwise.
			if (!rsFlag) {
				if (entityplayer.getData(ModDataAttachments.RAPIDSHOT) == 1) {
					entityplayer.setData(ModDataAttachments.RAPIDSHOT, 0);
				}
			} else {
				if (rsFlag && entityplayer.getData(ModDataAttachments.RAPIDSHOT) == 0) {
					entityplayer.setData(ModDataAttachments.RAPIDSHOT, 1);
				}
			}
			// rsTimer counts down on the server only, once a game tick; when it reaches 0, rapid
			// shot turns off.
			if (rsFlag && rsTimer > 0) {
				if (!worldIn.isClientSide && newTick) {
					rsTimer--;
					if (rsTimer <= 0) {
						rsFlag = false;
					}
				}
			}

		}
	}

	/**
	 * Clears the whole first slot among the 36 main slots whose item matches, whatever its count,
	 * and then stops.
	 */
	public void removeItem(Player ep, ItemStack removeitem) {

		Inventory inventoryPlayer = ep.getInventory();

		for (int i = 0; i < 36; i++) {
			if (inventoryPlayer.getItem(i) != ItemStack.EMPTY) {

				ItemStack invStack = inventoryPlayer.getItem(i);

				if (invStack != ItemStack.EMPTY && invStack.getItem() == removeitem.getItem()) {
					inventoryPlayer.setItem(i, ItemStack.EMPTY);
					return;
				}

			}


		}
	}

	/**
	 * Rapid shot starts only on the server, with an undamaged stack or in creative, while rsTimer
	 * is below 100 and useDelay is above 60. So it can be started again during the last 99 ticks
	 * of an active run.
	 */
	@Override

	public synchronized InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn) {
		state.swapTo(playerIn);

		ItemStack itemstack = playerIn.getItemInHand(handIn);

		if (playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get()) {
			return InteractionResultHolder.fail(itemstack);
		}

		if (VelviRoConfig.disableQuiver.get()) {

			return InteractionResultHolder.fail(itemstack);
		}

		if ((itemstack.getDamageValue() == 0 || playerIn.isCreative()) && !worldIn.isClientSide && rsTimer < 100 && useDelay > 60) {

			worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.medieval.get(), SoundSource.PLAYERS, 100.0F, 1.0F);
			// 500 ticks of rapid shot; when pets must eat, each use also costs one point of
			// damage, so the pet has to be fed before the next use.
			rsTimer = 500;
			rsFlag = true;

			useDelay = 0;
			if (VelviRoConfig.petsMustEat.get() && !playerIn.isCreative() && !worldIn.isClientSide) {
				itemstack.setDamageValue(itemstack.getDamageValue() + 1);
			}
		}


		// Every case that does not fail returns pass, whether or not rapid shot started.
		return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petquiver1") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petquiver2")));

		Item petFood = (BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodQuiver.get())));


		// customFood is a shared field updated in inventoryTick, so the tooltip shows the state
		// from the last hotbar tick.
		if (!customFood && petFood != Items.AIR) {

			if (!VelviRoConfig.petsEatWholeItems.get()) {
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.FEATHER.getDescriptionId())));

			} else {
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Blocks.HOPPER.getDescriptionId())));

			}
		} else {
			// This branch also runs when the configured food is air; air's description id contains
			// minecraft.air, so the one-time-use line is shown instead of a food name.
			if (!petFood.getDescriptionId().contains("minecraft.air")) {


				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));

			} else {
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));

			}


		}
		list.add(Component.translatable(ChatFormatting.BLUE + I18n.get("tooltip.ip.special")));

		if (VelviRoConfig.disableQuiver.get()) {

			list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));

		}

	}

}
