/*
 * Defines a drinkable food item that registers itself with Forge's item registry when it is
 * constructed. The constructor sets the food values, the registry name under the velviro namespace
 * and the translation key. The overrides make the item use the drink action, add a potion effect
 * to the player when it is consumed, and build a two-line tooltip from localized keys.
 */
package com.velviro.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class mugEggNog extends ItemFood {
	private String name		= "mug_egg_nog";

	public mugEggNog(){
		super(7, 7.5F, true); //halfhearts, saturation, wolf meat
		this.func_77625_d(2);
		this.func_77848_i();
		this.func_77637_a(null); // not listed in any creative tab
		this.setRegistryName(new ResourceLocation("velviro", "mug_egg_nog"));
		// Registration happens inside the constructor, so creating a second instance would
		// register the same name again.
		ForgeRegistries.ITEMS.register(this);
		this.func_77655_b("velviro_mug_egg_nog"); //setUnlocalizedName
	}
	
	@Override
	public EnumAction func_77661_b(ItemStack itemstack) {
		return EnumAction.DRINK;
	}
	
	@Override
	protected void func_77849_c(ItemStack itemstack, World worldObj, EntityPlayer entityplayer) {
		
		if (!worldObj.field_72995_K) {
			// This runs only when the world's field_72995_K flag is false. 100 ticks is five
			// seconds at 20 ticks per second, amplifier 1 means level II, and the two false flags
			// make the effect non-ambient and hide its particles.
			entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 100, 1, false, false));
		}
	}

	public String getName(){
		return "mug_egg_nog";
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World playerIn, List<String> list, ITooltipFlag advanced) {
		list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.drink") + TextFormatting.DARK_GREEN + " [" + TextFormatting.DARK_GRAY + I18n.func_74838_a("tooltip.ip.rightclick") + TextFormatting.DARK_GREEN + "]");
		list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.eggnog1"));
	}
}
