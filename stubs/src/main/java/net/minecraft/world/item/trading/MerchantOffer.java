// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.trading.MerchantOffer: only what the mod calls.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

/** One trade: one or two costs for a result, with a use limit. */
public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getBaseCostA() { return baseCostA.itemStack(); }

    public ItemCost getItemCostA() { return baseCostA; }

    public Optional<ItemCost> getItemCostB() { return costB; }

    public ItemStack getCostB() { return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY); }

    public ItemStack getResult() { return result; }

    public ItemStack assemble() { return result.copy(); }

    public int getUses() { return uses; }

    public int getMaxUses() { return maxUses; }

    public int getXp() { return xp; }

    public float getPriceMultiplier() { return priceMultiplier; }

    public void increaseUses() { uses++; }

    public boolean isOutOfStock() { return uses >= maxUses; }

    public boolean satisfiedBy(ItemStack a, ItemStack b) {
        // Compares against the unadjusted count of the first cost, while the game compares against
        // the price after demand and special-price changes.
        if (!baseCostA.test(a) || a.getCount() < baseCostA.count()) return false;
        if (costB.isEmpty()) return b.isEmpty();
        return costB.get().test(b) && b.getCount() >= costB.get().count();
    }
}
