package com.velviro.entities;

import com.velviro.VelviRo;

import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;

/**
 * The CEO traders' listings by tier. Tier 1 holds Steve Ballmer's basic trades (he takes listings
 * 0, 1 and 2), tier 2 his rare ones (he picks one of them at random).
 */
public class CEOTrades {
    public static final Map<Integer, ItemListing[]> STEVE_BALLMER = Map.of(
            1, new ItemListing[] {
                    new ItemsForEmeralds(VelviRo.NUGGET_COAL, 8, 1, 0, 16),
                    new ItemsForEmeralds(VelviRo.NUGGET_ENDER, 4, 2, 0, 12),
                    new ItemsForEmeralds(VelviRo.NUGGET_DIAMOND, 2, 4, 0, 12)},
            2, new ItemListing[] {
                    new ItemsForEmeralds(VelviRo.NUGGET_NETHERITE, 1, 16, 0, 4),
                    new ItemsForEmeralds(VelviRo.PET_LOOT, 1, 24, 1, 1)});

    /** Makes one offer for a trader; null means no offer. */
    public interface ItemListing {
        @Nullable
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    /** Sells count of an item for emeralds, with diamonds as the second cost when diamonds is above 0. */
    record ItemsForEmeralds(Supplier<? extends ItemLike> item, int count, int emeralds, int diamonds, int maxUses) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            Optional<ItemCost> costB = diamonds > 0 ? Optional.of(new ItemCost(Items.DIAMOND, diamonds)) : Optional.empty();
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeralds), costB, new ItemStack(item.get(), count), maxUses, 1, 0.05F);
        }
    }
}
