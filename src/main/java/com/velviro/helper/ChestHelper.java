package com.velviro.helper;

import com.velviro.VelviRo;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ChestHelper {
    /**
     * The older chest and feed bag slot rules: no chest pet and no feed bag may go into a pet
     * chest or the feed bag. Every other stack, empty or not, is accepted.
     */
    public static boolean filterItem(ItemStack stack) {
        Item item = stack.getItem();
        return !(item == VelviRo.FEED_BAG.get() || item == VelviRo.PET_CHEST.get() || item == VelviRo.PET_DOUBLE_CHEST.get()
                || item == VelviRo.PET_ENDER_CHEST.get());
    }
}
