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
 * Helmet that the server enchants while an unenchanted stack is in a player's inventory.
 */
public class solsticeHelmet extends ArmorItem {

    public solsticeHelmet(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
    
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Restricted to the registered helmet instance.
        if(this == VelviRo.SOLSTICE_HELMET.get() && !level.isClientSide) {
            // Stacks already carrying any enchantment are left alone, even if it is a different
            // one. This keeps the set from being reapplied on each tick.
            if(!EnchantmentHelper.hasAnyEnchantments(stack)){
                // Server side only: the client gets the enchanted stack when the inventory syncs.
                Registry<Enchantment> reg = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                Holder<Enchantment> unbreaking = reg.getHolder(Enchantments.UNBREAKING).orElse(null);
                Holder<Enchantment> respiration = reg.getHolder(Enchantments.RESPIRATION).orElse(null);
                Holder<Enchantment> aquaaffinity = reg.getHolder(Enchantments.AQUA_AFFINITY).orElse(null);
                // Applied only when all three resolve, never as a partial set.
                if(unbreaking != null && respiration != null && aquaaffinity != null) {
                    stack.enchant(unbreaking, 4);
                    stack.enchant(respiration, 3);
                    stack.enchant(aquaaffinity, 1);
                }
            }
        }
    }
}
