// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.enchantment.Enchantment: only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** A data-driven enchantment (lives in the level's registries): its name and level range. */
public record Enchantment(Component description, int minLevel, int maxLevel) {
    public int getMinLevel() { return minLevel; }

    public int getMaxLevel() { return maxLevel; }

    /** "Name" or "Name level" as in tooltips (level as "enchantment.level.N"). */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        MutableComponent name = enchantment.value().description().copy();
        if (level != 1 || enchantment.value().getMaxLevel() != 1) {
            name.append(" ").append(Component.translatable("enchantment.level." + level));
        }
        return name;
    }
}
