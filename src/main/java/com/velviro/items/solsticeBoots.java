package com.velviro.items;

import com.velviro.VelviRo;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Armor piece that enchants itself the first time a tooltip is drawn for an unenchanted stack.
 */
public class solsticeBoots extends ArmorItem{

    public solsticeBoots(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Only the registered boots instance gets the set.
        if(this == VelviRo.SOLSTICE_BOOTS.get()) {
            // Any existing enchantment skips the whole set. This also stops the set being applied
            // again on each tooltip redraw.
            if(!EnchantmentHelper.hasAnyEnchantments(stack)){
                // Client only: the enchantment registry comes from the client level.
                Level level = Minecraft.getInstance().level;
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
