package com.velviro.items;

import com.velviro.container.FeedBagContainer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The bag the pets eat from first. Its items live in its data component, offered to the pets as
 * its item handler; right-click opens its menu to fill it.
 */
public class FeedBag extends Item {
    /** The pets read 18 slots of the bag. */
    public static final int SLOTS = 18;

    public FeedBag(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        if (player instanceof ServerPlayer) {
            player.openMenu(new SimpleMenuProvider((windowId, playerInventory, playerEntity) -> new FeedBagContainer(windowId, playerInventory, itemstack), itemstack.getHoverName()));
        }
        return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide);
    }
}
