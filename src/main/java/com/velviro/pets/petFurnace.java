/*
 * Hotbar pet item whose right-click takes the first smeltable hotbar stack, puts one furnace
 * result into the inventory and charges one damage. The stack's damage serves as hunger.
 * inventoryTick runs for a stack in a hotbar slot and handles the name key on the client. On the
 * server, when pets must eat and the player is not in creative, it checks hunger each time its
 * counter passes 40. Each check feeds first from a feed bag, then from loose food in the 36 main
 * slots, and a meal resets damage to 0.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Hotbar pet that smelts one hotbar item per right-click. Any damage means it is hungry. Each
 * smelt adds one damage when pets must eat outside creative, so it needs a meal between smelts.
 * Its counters and flags are fields of the one item, so PetState keeps them for each player apart.
 */
public class petFurnace extends Item
{
	private boolean eatFlag;
	/**
	 * Set by use when a smelt happened, so the smelt sound plays once after the loop; it is
	 * cleared right after the sound.
	 */
	private boolean cookedFlag = false;
	/**
	 * Set after the hungry complaint plays; only the loose-food meal clears it, so the complaint
	 * plays once per hungry stretch.
	 */
	private boolean complainFlag = false;
	/**
	 * Hunger-check counter, raised per new game tick and reset to 0 by the loose-food pass; a
	 * check runs on the 41st counted tick.
	 */
	private int chkEat = 0;
	/**
	 * Per-slot scratch result, recomputed before each slot is tested. It is true when the slot
	 * matches VelviRo.COAL_NUGGET with petsEatWholeItems off, or VelviRo.COAL with it on.
	 */
	private boolean odFlag;
	/**
	 * Becomes true once the configured food is neither the default nor air; nothing in this class
	 * sets it back to false.
	 */
	private boolean customFood = false;
	/**
	 * Filled on the first hotbar tick with the coal nugget and compared with the configured food
	 * to decide customFood.
	 */
	private Item defaultFood;
	private final PetState state = new PetState(this);

	public petFurnace(Item.Properties properties)
	{
		super(properties);
	}

	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer) 
	{
		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}

	/**
	 * synchronized serializes calls on the one shared item instance, so threads in the same
	 * process do not interleave updates to its fields.
	 */
	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected) 
	{
		state.swapTo(entityIn);
		if (!(entityIn instanceof Player))
			return;
		final Player entityplayer = (Player) entityIn;
		// Only hotbar slots 0 to 8 count; a furnace in the main inventory is never hunger-checked.
		if (!Inventory.isHotbarSlot(slot))
			return;
		if (defaultFood == null)
			defaultFood = VelviRo.NUGGET_COAL.get();

		// With this furnace selected on the client, the name key's static flag opens the naming
		// screen and clears. An empty selected slot just clears it, and any other item leaves it
		// set.
		ItemStack petchk = entityplayer.getInventory().getSelected();
		// name by key press
		if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_FURNACE.get())
		{
			petNamer(entityplayer);
			KeyHandler.nflag = false;
		}
		else if (KeyHandler.nflag && petchk == ItemStack.EMPTY)
		{
			KeyHandler.nflag = false;
		}
		// The config id is parsed on every tick; an unregistered id resolves to air, which turns
		// off eating in both passes below.
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodFurnace.get()));
		if (petFood != defaultFood && petFood != Items.AIR)
			customFood = true;
		if (VelviRoConfig.disableFurnace.get())
			return;
		// This counts each game tick on both sides, once however many furnaces tick, but the hunger
		// checks below act only on the server once it passes 40.
		if (state.newTick(entityplayer, worldIn.getGameTime()))
			chkEat++;
		// Feed bag pass; it needs only damage above 0, unlike the saddle's threshold of 3.
		if (!entityplayer.isCreative() && stack.getDamageValue() > 0 && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && petFood != Items.AIR)
		{
			eatFlag = false;
			for (int k = 0; k < 36; k++)
			{
				ItemStack s2 = entityplayer.getInventory().getItem(k);
				if (s2 == ItemStack.EMPTY)
					continue;
				if (s2.getItem() != VelviRo.FEED_BAG.get() || eatFlag)
					continue;
				IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
				if (handler != null) 
				{
					int invsize = FeedBag.SLOTS;
					for (int l = 0; l < invsize; l++)
					{
						ItemStack s3 = handler.getStackInSlot(l);
						// The default-food match is ignored whenever customFood is set; then only
						// the configured item is accepted.
						odFlag = false;
						if (!customFood)
						{
							if (!VelviRoConfig.petsEatWholeItems.get())
							{
								if (s3.is(VelviRo.COAL_NUGGET))
									odFlag = true;
							}
							else 
							{
								if (s3.is(VelviRo.COAL))
									odFlag = true;
							}
						}
						if ((s3.getItem() == petFood && customFood) || (odFlag && !customFood))
						{
							handler.extractItem(l, 1, false);
							if (s3.getCount() <= 0)
								handler.extractItem(l, 1, false);
							// Damage 0 makes the loose-food block below skip this tick, so chkEat
							// stays above 40 and the next check runs on the next tick with damage.
							setDamage(stack, 0);
							worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.4F, 1.2F);
							eatFlag = true;
							break;
						}
					}
				}
			}
		}

		// Loose-food pass over the 36 main slots; it resets the counter whether or not anything is
		// eaten.
		if (VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide && !entityplayer.isCreative() && stack.getDamageValue() > 0 && chkEat > 40)
		{
			chkEat = 0;
			eatFlag = false;
			for (int k = 0; k < 36; k++)
			{
				ItemStack s2 = entityplayer.getInventory().getItem(k);
				if (!VelviRoConfig.petsEatWholeItems.get())
				{
					odFlag = false;
					if (s2.is(VelviRo.COAL_NUGGET))
						odFlag = true;
				} 
				else
				{
					odFlag = false;
					if (s2.is(VelviRo.COAL))
						odFlag = true;
				}
				// Once eatFlag is set, every later slot is skipped, which stands in for a break:
				// at most one item per check.
				if (s2.isEmpty() || eatFlag)
					continue;
				if (petFood == Items.AIR)
					continue;
				if ((s2.getItem() == petFood && customFood) || (odFlag && !customFood))
				{
					// Example: one accepted food item left in slot 4 shrinks to 0, removeItem
					// empties the slot, and damage goes from 1 to 0.
					s2.shrink(1);
					if (s2.getCount() == 0)
						removeItem(entityplayer, s2);
					setDamage(stack, 0);
					worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.4F, 1.2F);
					complainFlag = false;
					eatFlag = true;
				}
			}
			// No food was found: the furnace sound complains on the first failed check and then
			// stays silent until a loose-food meal clears complainFlag.
			if (!eatFlag)
			{
				// force damage from non-eat only on 1st damage
				int dmg = stack.getDamageValue();
				if (dmg == 0) 
				{
					stack.setDamageValue(stack.getDamageValue() + 1);
					complainFlag = false;
					eatFlag = true;
				}
				if (!complainFlag)
				{
					worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.furnace.get(), SoundSource.PLAYERS, 0.5F, 1.2F);
					complainFlag = true;
				}
			}
		}
	}

	/**
	 * Clears the first of the 36 main slots whose stack is not the EMPTY instance and holds the
	 * same item as the given stack, then returns; with no match nothing changes.
	 */
	public void removeItem(Player ep, ItemStack removeitem)
	{
		Inventory inventoryPlayer = ep.getInventory();
		for (int i = 0; i < 36; i++)
		{
			if (inventoryPlayer.getItem(i) == ItemStack.EMPTY)
				continue;
			ItemStack slotStack = inventoryPlayer.getItem(i);
			if (slotStack != ItemStack.EMPTY)
			{
				if (slotStack.getItem() == removeitem.getItem())
				{
					inventoryPlayer.setItem(i, ItemStack.EMPTY);
					return;
				}
			}
		}
	}

	/**
	 * Runs on both sides; the refusals come first, and only the server smelts.
	 */
	@Override
	public synchronized InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn)
	{
		state.swapTo(playerIn);
		ItemStack itemstack = playerIn.getItemInHand(handIn);
		// feature not disabled but machine has been disabled
		if (playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get())
			return InteractionResultHolder.fail(itemstack);
		if (VelviRoConfig.disableFurnace.get())
			return InteractionResultHolder.fail(itemstack);
		// One damage is enough to refuse here and play the furnace sound.
		if (itemstack.getDamageValue() >= 1)
		{
			worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.furnace.get(), SoundSource.PLAYERS, 0.5F, 1.2F);
			return InteractionResultHolder.fail(itemstack);
		}
		if (!worldIn.isClientSide() && (itemstack.getDamageValue() == 0 || playerIn.isCreative()) )
		{
			// Scans hotbar slots from 0 up, skipping empty slots and tiered items such as tools.
			// It smelts only the first slot that has a furnace result, then breaks.
			for (int k = 0; k <= ItemHelper.getHotbarSize() - 1; k++)
			{
				ItemStack s2 = playerIn.getInventory().getItem(k);
				if (s2 == ItemStack.EMPTY)
					continue;
				if (s2.getItem() instanceof TieredItem)
					continue;
				// Example: a hotbar slot of 5 smeltable items becomes 4 and one result is placed
				// in the inventory. For a non-creative player with pets that must eat, damage goes
				// from 0 to 1 and the next use refuses until the pet is fed.
				ItemStack result = ItemHelper.getFurnaceResult(worldIn, s2);
				if (!result.isEmpty())
				{
					ItemStack itemstack2 = result.copy();
					if (itemstack2 != ItemStack.EMPTY)
					{
						ItemStack itemstack3 = itemstack2.copy();
						// What the inventory has no room for is dropped to the ground.
						playerIn.getInventory().placeItemBackInInventory(itemstack3);
						s2.shrink(1);
						if (!playerIn.isCreative() && VelviRoConfig.petsMustEat.get())
							itemstack.setDamageValue(itemstack.getDamageValue() + 1);
						cookedFlag = true;
						if (s2.getCount() == 0)
							removeItem(playerIn, s2);
						break;
					}
				}
			}
		}
		// The sound plays once per use after the loop, and the flag is reset so a later refused
		// use stays silent.
		if (!worldIn.isClientSide() && cookedFlag)
		{
			worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.smelt.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
			cookedFlag = false;
		}
		// Returns pass even after a smelt, so the hand's usual handling goes on.
		return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag)
	{
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petfurnace1")));
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petfurnace2") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
		// customFood here is whatever the last inventoryTick left. The line names coal or the coal
		// nugget by petsEatWholeItems, or the configured item, and shows the one-time-use line
		// when the id resolves to air.
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodFurnace.get()));
		if (!customFood && petFood != Items.AIR)
		{
			if (VelviRoConfig.petsEatWholeItems.get())
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.COAL.getDescriptionId())));
			else
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(VelviRo.NUGGET_COAL.get().getDescriptionId())));
		}
		else if (!petFood.getDescriptionId().contains("minecraft.air"))
			list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
		else
			list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
		list.add(Component.translatable(ChatFormatting.GOLD + I18n.get("tooltip.ip.utility")));
		// show if disabled in config
		if (VelviRoConfig.disableFurnace.get())
			list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
	}
}
