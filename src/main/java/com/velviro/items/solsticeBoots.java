package com.velviro.items;

import com.velviro.VelviRo;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/**
 * Armor piece that the server enchants while an unenchanted stack is in a player's inventory.
 */
public class solsticeBoots extends ArmorItem{

    public solsticeBoots(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
    
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Only the registered boots instance gets the set.
        if(this == VelviRo.SOLSTICE_BOOTS.get() && !level.isClientSide) {
            // Any existing enchantment skips the whole set. This also stops the set being applied
            // again on each tick.
            if(!EnchantmentHelper.hasAnyEnchantments(stack)){
                // Server only: the enchantment registry comes from the server level.
                Registry<Enchantment> reg = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                Holder<Enchantment> unbreaking = reg.getHolder(Enchantments.UNBREAKING).orElse(null);
                Holder<Enchantment> fireprotection = reg.getHolder(Enchantments.FIRE_PROTECTION).orElse(null);
                Holder<Enchantment> protection = reg.getHolder(Enchantments.PROTECTION).orElse(null);
                // If one of the three is missing, none is applied, so the set stays
                // all-or-nothing.
                if(unbreaking != null && fireprotection != null && protection != null) {
                    stack.enchant(unbreaking, 4);
                    stack.enchant(fireprotection, 4);
                    stack.enchant(protection, 4);
                }
            }
        }
    }
}
