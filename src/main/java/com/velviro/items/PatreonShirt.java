/*
 * Keeps this armor item off players who are not patrons. The per-tick inventory update counts
 * calls in a field. On each 51st call it asks PatreonHandler about the holding player, and it
 * treats the func_184812_l_ case as allowed. A matching stack in armor index 2 is then added to
 * the main inventory and removeItem clears a slot. The constructor sets registration, name and
 * creative tab, and the tooltip adds one gold localized line.
 */
package com.velviro.items;

import com.velviro.VelviRo;
import com.velviro.handler.PatreonHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class PatreonShirt extends ItemArmor{

	private final String name = "patreon_shirt";
	
	/**
	 * The counter belongs to the item instance, so every stack of this item in every inventory
	 * advances the same value.
	 */
	private int chkDelay = 0;

	public PatreonShirt(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot) {
		super(material, renderIndex, equipmentSlot);
		this.setRegistryName(new ResourceLocation("velviro", this.name));
		ForgeRegistries.ITEMS.register(this);
		this.func_77655_b("velviro_"+name);
		this.func_77637_a(VelviRo.TabVelviRo);		
	}

	// Every 50 ticks, non-patreon players in survival lose the shirt from the chest slot
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		chkDelay++;
		// The counter must exceed 50, so it resets on its 51st increment and one check runs per 51
		// update calls.
		if(chkDelay > 50){
			chkDelay = 0;
			if(entityIn instanceof EntityPlayer){
				if(entityIn != null){
					EntityPlayer player = (EntityPlayer)entityIn;
					boolean patreonFlag = false;
					patreonFlag = PatreonHandler.isPlayerPatreon(player);
					
					if(player.func_184812_l_()){
						patreonFlag = true;
					}
					if(patreonFlag == false){	
						// Only the item type at armor index 2 is compared; tags and count are
						// ignored.
						if(((ItemStack)(player.field_71071_by.field_70460_b.get((2)))).func_77973_b() == stack.func_77973_b()){
							player.field_71071_by.func_70441_a((ItemStack)(player.field_71071_by.field_70460_b.get((2))));
							this.removeItem(player,(ItemStack)(player.field_71071_by.field_70460_b.get((2))));
						}
					}
				}
			}
		}
	}

	/**
	 * Clears only the first slot in index order whose item matches removeitem's item, then
	 * returns; with no match the inventory is unchanged.
	 */
	public void removeItem(EntityPlayer ep,ItemStack removeitem){
		InventoryPlayer inventoryPlayer = ep.field_71071_by;
		for (int i = 0; i < inventoryPlayer.func_70302_i_(); i++) {
			if (inventoryPlayer.func_70301_a(i) != ItemStack.field_190927_a) {

				ItemStack slotStack = inventoryPlayer.func_70301_a(i);
				if (slotStack != ItemStack.field_190927_a) {
					if(slotStack.func_77973_b() == removeitem.func_77973_b()){
						inventoryPlayer.func_70299_a(i, ItemStack.field_190927_a);
						return;
					}
				}
			}
		}
	}

	@Override
	public void func_77624_a(ItemStack itemstack, @Nullable World playerIn, List<String> list, ITooltipFlag advanced) {
		list.add(TextFormatting.GOLD + I18n.func_74838_a("tooltip.ip.patreonitem"));
	}

	public String getName(){
		return this.name;
	}
}
