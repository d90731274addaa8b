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
 * Helmet that enchants an unenchanted stack when its tooltip is first shown.
 */
public class solsticeHelmet extends ArmorItem {

    public solsticeHelmet(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Restricted to the registered helmet instance.
        if(this == VelviRo.SOLSTICE_HELMET.get()) {
            // Stacks already carrying any enchantment are left alone, even if it is a different
            // one. This keeps the set from being reapplied on each redraw.
            if(!EnchantmentHelper.hasAnyEnchantments(stack)){
                // Tooltips run client side, so the registry is read from the client level.
                Level level = Minecraft.getInstance().level;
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
