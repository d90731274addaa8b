/*
 * Sated chest pet. The empty inventoryTick replaces the double chest pet's per-tick handling, so
 * nothing here changes the stack's damage. use() opens the chest only on the server, building the
 * menu through createMenu, which the double form overrides. It also writes the chest's UUID and
 * type for the client side of the menu. Both sides report success. The tooltip shows only the
 * right-click line.
 */
package com.velviro.pets;

import com.velviro.container.SatedChestContainerMenu;
import com.velviro.inventory.Chest;
import com.velviro.inventory.ChestData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A sated chest is always fed: it eats nothing and never gets hungry. Right-click opens its chest,
 * which ChestManager keeps for the stack's CHEST_UUID like the chest pets' chests.
 */
public class petSatedChest extends petDoubleChest {

	/**
	 * The public constructor fixes the single sated type; the protected one lets
	 * petSatedDoubleChest pass SATED_DOUBLE_CHEST instead.
	 */
	public petSatedChest(Properties properties) {
		this(properties, Chest.SATED_CHEST);
	}

	protected petSatedChest(Properties properties, Chest chestType) {
		super(properties, chestType);
	}

	@Override
	public void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
	}

	/**
	 * The menu works on the handler of the stored chest data, so items moved in it go into the
	 * chest that ChestManager keeps for that UUID.
	 */
	protected AbstractContainerMenu createMenu(int windowId, Inventory playerInventory, ChestData data) {
		return new SatedChestContainerMenu(windowId, playerInventory, data.getUuid(), data.getHandler());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.getItemInHand(hand);
		if (player instanceof ServerPlayer) {
			// Data is looked up only on the server, inside the ServerPlayer check.
			ChestData data = getData(itemstack);
			// The menu reads the UUID, then the chest type ordinal, from this buffer.
			player.openMenu(new SimpleMenuProvider((windowId, playerInventory, playerEntity) -> createMenu(windowId, playerInventory, data), itemstack.getHoverName()),
				buffer -> buffer.writeUUID(data.getUuid()).writeInt(data.getChestType().ordinal()));
			// With a null player the sound reaches everyone nearby, the user included; the 0.8
			// pitch plays it slightly lower.
			world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CHEST_OPEN, SoundSource.PLAYERS, 1.0F, 0.8F);
		}
		// sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the hand swings
		// on the client.
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
		// The colour codes and the bracketed right-click hint are joined into one string before it
		// is passed on.
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petchestopen") + ChatFormatting.DARK_GREEN + " [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN + "]"));
	}
}
