/*
 * Hotbar pet item that lets a player ride a mob it is used on, with the stack's damage value
 * serving as hunger: three or more damage makes it hungry and refuses rides. inventoryTick runs
 * for a stack ticking in a hotbar slot and handles the name key on the client. On the server, when
 * pets must eat and the player is not in creative, it checks hunger each time its counter passes
 * 40. Each check feeds the pet first from a feed bag and then from loose food in the 36 main
 * slots, and a meal sets damage back to 0. use and interactLivingEntity share the same refusal
 * rules, and the tooltip reads the same food config.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

public class petFlyingSaddle extends Item
{
	/**
	 * These fields belong to the single registered item, so PetState keeps them for each player
	 * apart.
	 */
	private boolean eatFlag;
	/**
	 * Set once a hungry check finds no food and the complaint sound has played. Only the
	 * loose-food meal clears it, so the sound plays once per hungry stretch rather than at every
	 * check.
	 */
	private boolean complainFlag = false;
	/**
	 * Hunger-check counter, raised by one per new game tick and reset to 0 by the loose-food pass.
	 * A check runs on the 41st counted tick, about every two seconds at 20 ticks per second.
	 */
	private int chkEat = 0;
	/**
	 * Becomes true once the configured food is neither the default food nor air; nothing in this
	 * class sets it back to false.
	 */
	private boolean customFood = false;
	/**
	 * Filled on the first hotbar tick with the diamond nugget, then compared with the configured
	 * food to decide customFood.
	 */
	private Item defaultFood;
	private final PetState state = new PetState(this);

	public petFlyingSaddle(Item.Properties properties) 
	{
		super(properties);
	}

	/**
	 * Client-only; inventoryTick calls it only when the level is client side.
	 */
	@OnlyIn(Dist.CLIENT)
	public void petNamer(Player entityplayer) 
	{
		Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
	}

	/**
	 * synchronized serializes calls on the one shared item instance, so client and server threads
	 * running in the same process do not interleave updates to its fields.
	 */
	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected) 
	{
		// Runs before the player and slot checks, so it is called for every entity whose inventory
		// ticks this stack.
		state.swapTo(entityIn);
		if (!(entityIn instanceof Player))
			return;
		final Player entityplayer = (Player) entityIn;
		// Only hotbar slots 0 to 8 count; a saddle in the main inventory is neither hunger-checked
		// nor reacts to the name key.
		if (!Inventory.isHotbarSlot(slot))
			return;
		if (defaultFood == null)
			defaultFood = VelviRo.NUGGET_DIAMOND.get();
		
		// The name key sets a static flag. With this saddle selected on the client, the naming
		// screen opens and the flag clears, and an empty selected slot just clears it. Any other
		// selected item leaves the flag set.
		ItemStack petchk = entityplayer.getInventory().getSelected();
		// name by key press
		if (KeyHandler.nflag && worldIn.isClientSide && petchk != ItemStack.EMPTY && petchk.getItem() == VelviRo.PET_FLYING_SADDLE.get())
		{
			petNamer(entityplayer);
			KeyHandler.nflag = false;
		}
		else if (KeyHandler.nflag && petchk == ItemStack.EMPTY)
		{
			KeyHandler.nflag = false;
		}
		// The config string is parsed as a registry id on every tick; an id with no registered
		// item resolves to air, which turns off eating in both passes below.
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodFlyingSaddle.get()));
		if (petFood != defaultFood && petFood != Items.AIR)
			customFood = true;
		if (VelviRoConfig.disableFlyingSaddle.get())
			return;
		// This counts each game tick on both sides, once however many saddles tick, but the hunger
		// checks below act only on the server once it passes 40.
		if (state.newTick(entityplayer, worldIn.getGameTime()))
			chkEat++;
		// Feed bag pass, run only while hungry (damage 3 or more). Accepted food is the configured
		// item when customFood is set. Otherwise it is the diamond nugget, or the whole diamond
		// when petsEatWholeItems is on.
		if (!entityplayer.isCreative() && stack.getDamageValue() >= 3 && VelviRoConfig.petsMustEat.get() && chkEat > 40 && !worldIn.isClientSide && petFood != Items.AIR)
		{
			eatFlag = false;
			for (int k = 0; k < 36; k++)
			{
				ItemStack s2 = entityplayer.getInventory().getItem(k);
				if (s2 == ItemStack.EMPTY)
					continue;
				// Once a meal has been taken, eatFlag skips every later bag, so at most one item
				// is eaten per check.
				if (s2.getItem() != VelviRo.FEED_BAG.get() || eatFlag)
					continue;
				IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
				if (handler != null) 
				{
					int invsize = FeedBag.SLOTS;
					for (int l = 0; l < invsize; l++)
					{
						ItemStack s3 = handler.getStackInSlot(l);
						if ((s3.getItem() == petFood && customFood) || (s3.getItem() == VelviRo.NUGGET_DIAMOND.get() && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (s3.getItem() == Items.DIAMOND && VelviRoConfig.petsEatWholeItems.get() && !customFood))
						{
							handler.extractItem(l, 1, false);
							if (s3.getCount() <= 0)
								handler.extractItem(l, 1, false);
							// Damage 0 makes the loose-food block below skip this tick, so chkEat
							// stays above 40 and the next check runs as soon as damage again
							// reaches 3.
							setDamage(stack, 0);
							worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
							eatFlag = true;
							break;
						}
					}
				}
			}
		}

		// Loose-food pass: the same food rules are applied to the 36 main slots directly. It
		// resets the counter whether or not anything is eaten.
		if (VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide && !entityplayer.isCreative() && stack.getDamageValue() >= 3 && chkEat > 40)
		{
			chkEat = 0;
			eatFlag = false;
			for (int k = 0; k < 36; k++)
			{
				ItemStack s2 = entityplayer.getInventory().getItem(k);
				if (s2.isEmpty() || eatFlag)
					continue;
				if (petFood == Items.AIR)
					continue;
				// Example: with the nugget configured, petsEatWholeItems off and 3 diamond nuggets
				// in slot 10, the stack becomes 2 and damage drops from 3 to 0.
				if ((s2.getItem() == petFood && customFood) || (s2.getItem() == VelviRo.NUGGET_DIAMOND.get() && !VelviRoConfig.petsEatWholeItems.get() && !customFood) || (s2.getItem() == Items.DIAMOND && VelviRoConfig.petsEatWholeItems.get() && !customFood))
				{
					s2.shrink(1);
					if (s2.getCount() == 0)
						removeItem(entityplayer, s2);
					setDamage(stack, 0);
					worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5F, 1.3F);
					complainFlag = false;
					eatFlag = true;
					break;
				}
			}
			// No food was found: the complaint plays on the first failed check and then stays
			// silent until a loose-food meal clears complainFlag.
			if (!eatFlag)
			{
				// force damage from non-eat only on 1st damage
				int dmg = stack.getDamageValue();
				if (dmg == 0)
				{
					stack.setDamageValue(stack.getDamageValue() + 1);
					eatFlag = true;
					complainFlag = false;
				}
				if (!complainFlag)
				{
					// complain once
					worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), SoundEvents.SKELETON_HORSE_HURT, SoundSource.PLAYERS, 0.5F, 1.4F);
					complainFlag = true;
				}
			}
		}
	}

	/**
	 * Refusals come in order: the saddle is disabled, a fake player uses it while right-click
	 * machines are disabled, or damage is 3 or more. Only the hungry case plays the hurt sound.
	 * Otherwise it passes so the hand's usual handling goes on.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn)
	{
		ItemStack itemstack = playerIn.getItemInHand(handIn);
		if (VelviRoConfig.disableFlyingSaddle.get())
			return InteractionResultHolder.fail(itemstack);
		// feature not disabled but machine has been disabled
		if (playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get())
			return InteractionResultHolder.fail(itemstack);
		if ((itemstack.getDamageValue() >= 3))
		{
			worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.SKELETON_HORSE_HURT, SoundSource.PLAYERS, 0.5F, 1.4F);
			return InteractionResultHolder.fail(itemstack);
		}
		return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
	}

	/**
	 * Used on a mob, a fed flying saddle lets the player ride it; refused as use() refuses.
	 */
	@Override
	public InteractionResult interactLivingEntity(ItemStack stack, Player playerIn, LivingEntity target, InteractionHand hand)
	{
		// Reusing use() means a hungry saddle plays its hurt sound here too. Example: with pets
		// that must eat, three successful rides by a non-creative player take damage from 0 to 3,
		// and rides then fail until the pet is fed.
		if (use(playerIn.level(), playerIn, hand).getResult() == InteractionResult.FAIL)
			return InteractionResult.FAIL;
		// Each ride costs one hunger, as the end portal's trip does.
		if (!playerIn.level().isClientSide && playerIn.startRiding(target) && VelviRoConfig.petsMustEat.get() && !playerIn.isCreative())
			stack.setDamageValue(stack.getDamageValue() + 1);
		// sidedSuccess gives SUCCESS on the client and CONSUME on the server; it is returned even
		// when startRiding did not succeed.
		return InteractionResult.sidedSuccess(playerIn.level().isClientSide);
	}

	/**
	 * Clears the first of the 36 main slots whose stack is not the EMPTY instance and holds the
	 * same item as the given stack, then returns. With no match the inventory is left as it was.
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
				if (slotStack.getItem() == removeitem.getItem())
				{
					inventoryPlayer.setItem(i, ItemStack.EMPTY);
					return;
				}
		}
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag)
	{
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petflyingsaddle1") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petflyingsaddle2") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.jump") + ChatFormatting.DARK_GREEN + "]"));
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petflyingsaddle3") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.control") + ChatFormatting.DARK_GREEN + "]"));
		// customFood here is whatever the last inventoryTick left. The line names the default food
		// when not custom and not air, or else the configured item, and when the id resolves to
		// air it shows the one-time-use line.
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodFlyingSaddle.get()));
		if (!customFood && petFood != Items.AIR)
		{
			if (VelviRoConfig.petsEatWholeItems.get())
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(Items.DIAMOND.getDescriptionId())));
			else
				list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(VelviRo.NUGGET_DIAMOND.get().getDescriptionId())));
		}
		else if (!petFood.getDescriptionId().contains("minecraft.air"))
			list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
		else
			list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
		list.add(Component.translatable(ChatFormatting.BLUE + I18n.get("tooltip.ip.special")));
		// show if disabled in config
		if (VelviRoConfig.disableFlyingSaddle.get())
			list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
	}
}
