/*
 * Defines an always-edible food item that adds itself to the Forge item registry when it is
 * constructed and plays the eating animation when used. After it is eaten, the player gets
 * Strength whenever the world's field_72995_K flag is false. The name field supplies both the
 * registry path and the translation key. The tooltip appends two translated lines to the list it
 * is given.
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

public class HolidayCookie extends ItemFood
{
	
    private final String name = "holiday_cookie";

    public HolidayCookie()
    {
        // Food value 5 and saturation modifier 5F, and the true flag marks it as wolf food.
        super(5, 5F, true);
        this.func_77848_i(); //setAlwaysEdible
        this.func_77637_a(null); //setCreativeTab
        // The registry name and translation key both come from name, giving
        // velviro:holiday_cookie and velviro_holiday_cookie.
        this.setRegistryName(new ResourceLocation("velviro", name));
        // Registration needs the registry name set just above, so these two lines must keep this
        // order.
        ForgeRegistries.ITEMS.register(this);
        this.func_77655_b("velviro_" + name);
    }
	
    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack itemstack)
    {
        return EnumAction.EAT;
    }
    
    protected void func_77849_c(ItemStack itemstack, World worldObj, EntityPlayer entityplayer)
    {
        if (!worldObj.field_72995_K)
        {
            // Strength lasts 3000 ticks, which is 150 seconds, and amplifier 1 shows as level II.
            entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 3000, 1)); //strength
        }
    }

    public String getName()
    {
    	return name;
    }

    /*
     * Adds tooltips for this custom item
     */
    public void func_77624_a(ItemStack stack, @Nullable World playerIn, List<String> list, ITooltipFlag advanced)
    {    	
    	 list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.eat") + 
         		TextFormatting.DARK_GREEN + " [" + 
         		TextFormatting.DARK_GRAY + I18n.func_74838_a("tooltip.ip.rightclick") + 
         		TextFormatting.DARK_GREEN  +	"]");  
    	 // A single item-specific line follows the eat and right-click hint.
    	 list.add(TextFormatting.GREEN + I18n.func_74838_a("tooltip.ip.holidaycookie1"));  
    }
}
