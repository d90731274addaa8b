// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Tiers: only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only three tiers exist here; the real enum also has wood, stone and netherite.
 */
public enum Tiers implements Tier {
    IRON(250, 6.0F, 2.0F, 14, () -> Ingredient.of(Items.IRON_INGOT)),
    DIAMOND(1561, 8.0F, 3.0F, 10, () -> Ingredient.of(Items.DIAMOND)),
    GOLD(32, 12.0F, 0.0F, 22, () -> Ingredient.of(Items.GOLD_INGOT));

    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    Tiers(int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override public int getUses() { return uses; }
    @Override public float getSpeed() { return speed; }
    @Override public float getAttackDamageBonus() { return damage; }
    @Override public int getEnchantmentValue() { return enchantmentValue; }
    @Override public Ingredient getRepairIngredient() { return repairIngredient.get(); }
}
