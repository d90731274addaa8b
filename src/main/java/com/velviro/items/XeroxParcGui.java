package com.velviro.items;

import com.velviro.VelviRo;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Item with no block action, whose only visible effect is a green tooltip line.
 */
public class XeroxParcGui extends Item
{
	
	private final String name ="xerox_parc_gui";

	/**
	 * Registers itself with ForgeRegistries.ITEMS as "velviro:xerox_parc_gui" when built, so
	 * each new instance is registered again under the same name.
	 */
	public XeroxParcGui()
	{
		this.setRegistryName(new ResourceLocation("velviro", name));
		ForgeRegistries.ITEMS.register(this);
		this.func_77655_b("velviro_"+name);
		
	}
	
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Returns FAIL for every block, hand and face, and changes nothing.
		return EnumActionResult.FAIL;
	}
	
	public String getName()
	{
		return name;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World playerIn, List<String> list, ITooltipFlag advanced)
	{
		// Only the instance held in VelviRo.xeroxParcGui adds the line; any other instance
		// leaves the list unchanged.
		if(this == VelviRo.xeroxParcGui)
		{
			list.add(TextFormatting.GREEN+I18n.func_74838_a("tooltip.ip.xeroxparcgui"));
		}
	}
}
