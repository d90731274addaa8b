package com.velviro.items;

import com.velviro.VelviRo;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SolsticeChestplate extends ItemArmor{

	private final String name = "solstice_chestplate";

	public SolsticeChestplate(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot) {
		super(material, renderIndex, equipmentSlot);
		this.setRegistryName(new ResourceLocation("velviro", this.name));
		ForgeRegistries.ITEMS.register(this);
		this.func_77655_b("velviro_"+name);
		this.func_77637_a(null);		
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Only the instance held in VelviRo.solsticeChestplate enchants stacks. Any other
		// instance of this class does nothing here.
		if(this == VelviRo.solsticeChestplate && !worldIn.field_72995_K){
			boolean hasProjectileProtection = false;
			if(itemstack.func_77942_o()){
				NBTTagList enchants = (NBTTagList)itemstack.func_77978_p().func_74781_a("ench");				
				if(enchants != null){
					for(int i = 0 ; i < enchants.func_74745_c();i++){
						// Any entry with id 4 marks the stack as already done, so the three
						// enchantments are not added again.
						if(enchants.func_150305_b(i).func_74765_d("id") == 4){
							hasProjectileProtection = true;
						}
					}
				}else if(enchants == null){
					hasProjectileProtection = false;
				}
			}
			// The server writes enchantments onto the stack in the inventory. A stack with no tags
			// or no "ench" list gets all three.
			if(!hasProjectileProtection){
				itemstack.func_77966_a(Enchantment.func_180305_b("fire_protection"),4);
				itemstack.func_77966_a(Enchantment.func_180305_b("projectile_protection"), 4);
				itemstack.func_77966_a(Enchantment.func_180305_b("thorns"), 3);
			}
		}
	}

	public String getName(){
		return this.name;
	}
}
