// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.enchantment.EnchantmentHelper: only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

/**
 * Only ENCHANTMENTS is used here; the real helpers also count stored enchantments and write them
 * on enchanted books.
 */
public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
    }

    public static boolean hasAnyEnchantments(ItemStack stack) {
        return !stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty();
    }

    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        updater.accept(m);
        ItemEnchantments result = m.toImmutable();
        stack.set(DataComponents.ENCHANTMENTS, result);
        return result;
    }

    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
        stack.set(DataComponents.ENCHANTMENTS, enchantments);
    }
}
