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
 * Leggings that receive a fixed enchantment set on the server while an unenchanted stack is in a
 * player's inventory.
 */
public class solsticeLeggings extends ArmorItem{

    public solsticeLeggings(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
    
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Only the registered leggings instance is affected.
        if(this == VelviRo.SOLSTICE_LEGGINGS.get() && !level.isClientSide) {
            // One enchantment of any kind is enough to skip this. That also prevents repeating the
            // set on every tick.
            if(!EnchantmentHelper.hasAnyEnchantments(stack)){
                // Runs on the server, whose level supplies the registry; the inventory sync shows it.
                Registry<Enchantment> reg = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                Holder<Enchantment> unbreaking = reg.getHolder(Enchantments.UNBREAKING).orElse(null);
                Holder<Enchantment> blastprotection = reg.getHolder(Enchantments.BLAST_PROTECTION).orElse(null);
                Holder<Enchantment> protection = reg.getHolder(Enchantments.PROTECTION).orElse(null);
                // A missing entry means nothing is applied, keeping the set whole or absent.
                if(unbreaking != null && blastprotection != null && protection != null) {
                    stack.enchant(unbreaking, 4);
                    stack.enchant(blastprotection, 4);
                    stack.enchant(protection, 4);
                }
            }
        }
    }
}
