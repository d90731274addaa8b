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
 * Leggings that receive a fixed enchantment set when the tooltip of an unenchanted stack is drawn.
 */
public class solsticeLeggings extends ArmorItem{

    public solsticeLeggings(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Only the registered leggings instance is affected.
        if(this == VelviRo.SOLSTICE_LEGGINGS.get()) {
            // One enchantment of any kind is enough to skip this. That also prevents repeating the
            // set on every tooltip frame.
            if(!EnchantmentHelper.hasAnyEnchantments(stack)){
                // Runs on the client, so the client level supplies the registry.
                Level level = Minecraft.getInstance().level;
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
