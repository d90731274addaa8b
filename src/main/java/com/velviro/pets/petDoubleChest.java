/*
 * A hotbar pet item that doubles as portable chest storage. On each inventory tick, PetState first
 * switches the item's fields to the ticking player's values. Those fields drive an eating
 * countdown that feeds the pet from a feed bag or from loose food, and marks a hungry pet by
 * damaging its stack. Right-click resolves the stack's UUID through getData and opens the shared
 * chest kept by ChestManager for that UUID. The tooltip shows the food the pet currently accepts.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.init.ModDataComponents;
import com.velviro.init.ModSoundEvents;
import com.velviro.inventory.Chest;
import com.velviro.inventory.ChestData;
import com.velviro.inventory.ChestManager;
import com.velviro.inventory.IPContainer;
import com.velviro.items.FeedBag;
import com.velviro.screens.PetNamerScreen;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The timer and flags below are fields of the item, not of a stack, so PetState keeps them for each
 * player apart: a player's stacks of this pet share one countdown and one set of flags.
 */
public class petDoubleChest extends Item {

	/**
	 * Ticks left before the pet must eat again; it is reset to factor * 240 after a meal from a
	 * feed bag or after a hotbar check where the timer ran out.
	 */
	private int ticktime;
	/**
	 * Set once something has been eaten in the current scan, so later slots or bags are skipped
	 * and the damage step does not run.
	 */
	private boolean eatFlag = false;
	/**
	 * True when the stack being checked carries the logs tag; it is recomputed only while no
	 * custom food is set and whole items are off, otherwise it keeps its last value.
	 */
	private boolean odFlag = false;
	/**
	 * Lets the first undamaged hotbar tick start the countdown once.
	 */
	private boolean newFlag = true;
	/**
	 * Tick counter gating every eating check to values above 40; the hotbar section resets it to
	 * 0.
	 */
	private int chkEat = 0;
	private boolean hbFlag = false;
	/**
	 * Becomes true when the configured food is neither oak log nor air; the shown code never sets
	 * it back to false.
	 */
	private boolean customFood = false;
	private Item defaultFood = Items.OAK_LOG;
	final String name;
	/**
	 * Passed to ChestManager in getData, so each subclass gets its own chest type.
	 */
	final Chest chestType;
	private final PetState state = new PetState(this);
	
	public petDoubleChest(Properties properties) {
		super(properties);
		name = "";
		chestType = Chest.DOUBLE_CHEST;
	}

	/** For the chest pets kept like this one, each with its own chest type. */
	protected petDoubleChest(Properties properties, Chest chestType) {
		super(properties);
		name = "";
		this.chestType = chestType;
	}

	/**
	 * Client side only; opens the naming screen on the player's inventory.
	 */
	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer) {
		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}

	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
		// Must come before any field is read, so every field below belongs to entityIn's state.
		state.swapTo(entityIn);
		if (entityIn instanceof Player) {
			Player entityplayer = (Player) entityIn;

			// A pet outside the hotbar neither renames, eats nor counts down.
			if (!Inventory.isHotbarSlot(slot))
				return;

			// With refinedstorage loaded, an unnamed stack gets its translated item name as a
			// custom name.
			if (ModList.get().isLoaded("refinedstorage") && !stack.has(DataComponents.CUSTOM_NAME)) {
				stack.set(DataComponents.CUSTOM_NAME, Component.translatable(this.getDescriptionId()));
			}

			// A factor of zero or less turns feeding off entirely.
			if (VelviRoConfig.petEatTimerFactor.get() <= 0) 
				return;
				
			if (newFlag && VelviRoConfig.petEatTimerFactor.get() > 0 && !this.isDamaged(stack)) {
				// The timer is factor * 240 game ticks; a factor of 5 gives 1200.
				ticktime = VelviRoConfig.petEatTimerFactor.get() * 60 + VelviRoConfig.petEatTimerFactor.get() * (3 * 60);
				newFlag = false;
			}

			// The name key opens the screen only on the client with this pet selected; with an
			// empty hand the key flag is cleared so it cannot fire later.
			ItemStack petchk = entityplayer.getInventory().getSelected();
			if (KeyHandler.nflag && worldIn.isClientSide && (petchk != ItemStack.EMPTY)
					&& (petchk.getItem() == this)) {
				petNamer(entityplayer);
				KeyHandler.nflag = false;
			} else if (KeyHandler.nflag && petchk == ItemStack.EMPTY)
				KeyHandler.nflag = false;

			// The food id is read from config on every tick; an id that is not registered resolves
			// to air, which blocks eating.
			Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodDoubleChest.get()));

			if (petFood != defaultFood && petFood != Items.AIR)
			    customFood = true; 
			// A disabled pet still handles naming but does not count down or eat.
			if (VelviRoConfig.disableDoubleChest.get())
				return;
			// The counters move once a game tick, however many stacks of this pet tick.
			if (state.newTick(entityplayer, worldIn.getGameTime())) {
				chkEat++;
				ticktime--;
			}
			// 10 means no pet in the hotbar; otherwise the loop leaves the highest hotbar slot
			// holding this item, e.g. pets in slots 2 and 5 give 5.
			int slotNo = 10;

			for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
				ItemStack itemchk = entityplayer.getInventory().getItem(i);
				if (itemchk != ItemStack.EMPTY && (itemchk.getItem() == this)) {
					slotNo = i;
				}
			}

			// CODE FOR HANDHELD PETS

			if (!entityplayer.isCreative()) {
				// Feed-bag feeding runs on the server when this stack is damaged or the timer has
				// run out, at most once every 41 ticks, and only if a pet is in the hotbar.
				if (((stack.getDamageValue() > 0 || (ticktime <= 0)) && (VelviRoConfig.petsMustEat.get()))) {
					if (chkEat > 40) {
						if (!worldIn.isClientSide && slotNo < 10 && petFood != Items.AIR) {
							eatFlag = false;
							// Slots 0–35 are checked; the first feed bag holding matching food
							// feeds the pet, and eatFlag stops later bags.
							for (int k = 0; k < 36; k++) {
								ItemStack s2 = entityplayer.getInventory().getItem(k);
								if ((s2 != ItemStack.EMPTY) && (s2.getItem() == VelviRo.FEED_BAG.get())
										&& !eatFlag) {
									IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
									if (handler != null) {
										int invsize = FeedBag.SLOTS;
										for (int l = 0; l < invsize; l++) {
											ItemStack s3 = handler.getStackInSlot(l);
											if (!customFood && !VelviRoConfig.petsEatWholeItems.get()) {
												odFlag = false;
												if (s3.is(ItemTags.LOGS))
													odFlag = true;
											}
											// Matches any log by default, a gold nugget when whole
											// items are on, or the configured item when a custom
											// food is set.
											if ((odFlag && !customFood) || (!eatFlag && VelviRoConfig.petsEatWholeItems.get()
													&& s3.getItem() == Items.GOLD_NUGGET && !customFood)
													|| (s3.getItem() == petFood && customFood)) {
												// Takes one item out of bag slot l, repairs this
												// stack and restarts the timer; the break ends the
												// scan of this bag.
												handler.extractItem(l, 1, false);
												if (s3.getCount() <= 0)
													handler.extractItem(l, 1, false);
												this.setDamage(stack, 0);
												worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(),
														entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS,
														0.5F, 1.0F);
												eatFlag = true;
												ticktime = VelviRoConfig.petEatTimerFactor.get() * 60 + VelviRoConfig.petEatTimerFactor.get()
														* (3 * 60);
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}

			// CODE FOR HOTBAR PETS

			if (!entityplayer.isCreative()) {
				// The hotbar pass runs on the server and checks every pet stack in the hotbar, not
				// only the one ticking.
				if ((VelviRoConfig.petsMustEat.get())) {
					if (!worldIn.isClientSide) {
						ItemStack[] hotbar = new ItemStack[ItemHelper.getHotbarSize() + 1];
						for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
							hotbar[i] = entityplayer.getInventory().getItem(i);
						}
						hbFlag = false;
						for (int i = 0; i <= ItemHelper.getHotbarSize() - 1; i++) {
							if (hotbar[i] != ItemStack.EMPTY && hotbar[i].getItem() == this) {
								if (chkEat > 40) {
									// If the timer ran out, hbFlag defers the timer reset to after
									// the loop. chkEat is cleared only at the last pet slot, so
									// earlier pets in the same tick still pass the >40 check.
									// Example: pets in slots 2 and 5 are both checked at 41, then
									// the counter goes to 0.
									if ((ticktime <= 0 || hotbar[i].getDamageValue() > 0)) {
										if (ticktime <= 0)
											hbFlag = true;
										if (i >= slotNo)
											chkEat = 0;
										eatFlag = false;
										// Scans slots 0–35; the first matching stack loses one
										// item and the pet stack is repaired.
										for (int k = 0; k < 36; k++) {
											ItemStack s2 = entityplayer.getInventory().getItem(k);
											if (!customFood && !VelviRoConfig.petsEatWholeItems.get()) {
												odFlag = false;
												if (s2.is(ItemTags.LOGS))
													odFlag = true;
											}
											if (!s2.isEmpty()) {
												if (!eatFlag && (petFood != Items.AIR
														&& ((s2.getItem() == petFood && customFood)
																|| (odFlag && !customFood)
																|| (VelviRoConfig.petsEatWholeItems.get()
																		&& s2.getItem() == Items.GOLD_NUGGET
																		&& !customFood)
																		|| (!VelviRoConfig.petsEatWholeItems.get()
																				&& s2.getItem() == Blocks.OAK_LOG.asItem()
																				&& !customFood)))) {
													s2.shrink(1);
													// An emptied stack is cleared through removeItem,
													// which removes the first slot holding that item
													// type.
													if (s2.getCount() == 0)
														removeItem(entityplayer, s2);
													this.setDamage(hotbar[i], 0);
													worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(),
															entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS,
															0.5F, 1.0F);
													eatFlag = true;
												}
											}
										}
										// With no food found, an undamaged pet goes to damage 1
										// and plays the chest sound; a pet that is already damaged
										// is left as it is.
										if (!eatFlag && hotbar[i] != ItemStack.EMPTY) {
											int dmg = hotbar[i].getDamageValue();
											if (dmg == 0) {
												{
													hotbar[i].setDamageValue(hotbar[i].getDamageValue() + 1);
													if (hotbar[i].getDamageValue() == 1) {
														worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(),
																entityplayer.getZ(), ModSoundEvents.chest.get(), SoundSource.PLAYERS,
																0.7F, 1.2F);

													}
													eatFlag = true;
												}
											}
										}
									}
								}
							}
						}
						// The reset happens once after the loop, so every pet checked in this tick
						// saw the same ticktime.
						if (hbFlag) {
							chkEat = 0;
							ticktime = VelviRoConfig.petEatTimerFactor.get() * 60 + VelviRoConfig.petEatTimerFactor.get() * (3 * 60);
							hbFlag = false;
						}
					}
				}
			}
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.getItemInHand(hand);
		
		// Fake players are refused when right-click machines are disabled in config.
		if (player instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get()) {
			return InteractionResultHolder.fail(itemstack);
		}

		if (VelviRoConfig.disableDoubleChest.get()) {
			return InteractionResultHolder.fail(itemstack);
		}
		// When pets must eat and the player is not in creative mode, the client always passes, and
		// the server passes while the pet is damaged (hungry), playing a refusal sound.
		if ((world.isClientSide || itemstack.getDamageValue() != 0) && !player.isCreative()
				&& (VelviRoConfig.petsMustEat.get())) {
			if (!world.isClientSide && itemstack.getDamageValue() != 0)
				world.playSound(null, player.getX(), player.getY(), player.getZ(), ModSoundEvents.chest.get(),
						SoundSource.PLAYERS, 0.7F, 1.5F);
			return InteractionResultHolder.pass(player.getItemInHand(hand));
		}
		// Only a server player opens the menu. The buffer writes the UUID and then the chest type
		// ordinal, so the client side must read them in that order.
		if (player instanceof ServerPlayer serverPlayer) {
			ChestData data = getData(itemstack);
			UUID uuid = data.getUuid();
			player.openMenu(new SimpleMenuProvider((windowId, playerInventory, playerEntity) -> new IPContainer(windowId, playerInventory, uuid, data.getChestType(), data.getHandler()), itemstack.getHoverName()),
				buffer -> buffer.writeUUID(uuid).writeInt(data.getChestType().ordinal()));
			world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CHEST_OPEN, SoundSource.PLAYERS, 1.0F, 0.8F);
			return InteractionResultHolder.success(itemstack);
		}
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	/**
	 * Returns null for other items. The UUID comes from the CHEST_UUID component. If that is
	 * missing, a legacy "UUID" custom-data entry is moved into the component and removed from
	 * custom data. Otherwise a random UUID is generated and stored, so this call can change the
	 * stack.
	 */
	public static ChestData getData(ItemStack stack) {
		if (!(stack.getItem() instanceof petDoubleChest))
			return null;
        UUID uuid;
		if (stack.has(ModDataComponents.CHEST_UUID)) {
            uuid = stack.get(ModDataComponents.CHEST_UUID);
		}
		else if (stack.has(DataComponents.CUSTOM_DATA)) {
			CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
			if (tag.contains("UUID")) {
				uuid = tag.getUUID("UUID");
				stack.set(ModDataComponents.CHEST_UUID, uuid);
				stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, $ -> $.update($$ -> $$.remove("UUID")));
			}
			else {
				uuid = UUID.randomUUID();
				stack.set(ModDataComponents.CHEST_UUID, uuid);
			}
		}
		else {
			uuid = UUID.randomUUID();
			stack.set(ModDataComponents.CHEST_UUID, uuid);
		}
        return ChestManager.get().getOrCreateChest(uuid, ((petDoubleChest)stack.getItem()).chestType);
    }

	/**
	 * Clears the whole first slot in 0–35 whose item matches, whatever its count, and then stops.
	 */
	public void removeItem(Player ep, ItemStack removeitem) {
		Inventory inventoryPlayer = ep.getInventory();
		for (int i = 0; i < 36; i++) {
			if (inventoryPlayer.getItem(i) != ItemStack.EMPTY) {
				ItemStack slotStack = inventoryPlayer.getItem(i);
				if ((slotStack != ItemStack.EMPTY) && (slotStack.getItem() == removeitem.getItem())) {
					inventoryPlayer.setItem(i, ItemStack.EMPTY);
					return;
				}
			}
		}
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petchestopen") + ChatFormatting.DARK_GREEN + " " + "[" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodDoubleChest.get()));
		if (!customFood && petFood != Items.AIR) {
			if (!VelviRoConfig.petsEatWholeItems.get())
				list.add(Component.translatable(
					ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get("tooltip.ip.logs")));
			else
				list.add(Component.translatable(
						ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.GOLD_NUGGET.getDescriptionId())));
		} else {
			// This branch also runs when customFood is false but the food is air, so the air check
			// picks the one-time-use line.
			if (!(petFood.getDescriptionId().contains("minecraft.air")))
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " "
					+ I18n.get(petFood.getDescriptionId())));
			else
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
		}
		list.add(Component.translatable(ChatFormatting.GOLD + I18n.get("tooltip.ip.utility")));
		if (VelviRoConfig.disableDoubleChest.get())
			list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
	}

}
