/*
 * Defines an armor item that only players accepted by PatreonHandler, or players in creative mode,
 * may keep. The constructor registers the item with Forge under the velviro namespace and puts it
 * in the mod's creative tab. Inventory updates are throttled by a counter. When a check runs and
 * the player does not qualify, the item in armor index 3 is passed to the inventory's
 * func_70441_a, and removeItem then clears the first inventory slot that holds the same item.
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

public class patreonHead extends ItemArmor {
	
	private final String name = "patreon_head";
	/**
	 * The counter lives on the item object rather than on the stack, so updates from every stack
	 * of this item advance one shared count.
	 */
	private int chkDelay = 0;
			
			
	public patreonHead(ArmorMaterial material, int renderIndex, EntityEquipmentSlot part) { 
		super(material, renderIndex, part);
		this.setRegistryName (new ResourceLocation("velviro", "patreon_head"));
		ForgeRegistries.ITEMS.register(this);
		this.func_77655_b("velviro_patreon_head");
		this.func_77637_a(VelviRo.TabVelviRo); 
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		chkDelay++;
		// Starting from 0, the 51st call raises chkDelay to 51, which runs the check and sets the
		// counter back to 0.
		if (chkDelay>50){ // only check every 50 updates
			chkDelay=0;
			if (entityIn instanceof EntityPlayer){
				if (entityIn!=null){
					EntityPlayer player = (EntityPlayer)entityIn;
					boolean patreonFlag=false;
					
					patreonFlag = PatreonHandler.isPlayerPatreon(player);
					if (player.func_184812_l_()) patreonFlag = true; // creative players may keep it
					if (!patreonFlag){
						//find this item in the players armor and remove it
						if (player.field_71071_by.field_70460_b.get(3).func_77973_b() == stack.func_77973_b()) {
							player.field_71071_by.func_70441_a(player.field_71071_by.field_70460_b.get(3));
							removeItem(player,player.field_71071_by.field_70460_b.get(3));
						}
					}
				}
			}
		}
	}
	
	public void removeItem(EntityPlayer ep,ItemStack removeitem) 
    {
        InventoryPlayer inventoryPlayer = ep.field_71071_by;
        // Scans every slot up to func_70302_i_ and returns right after clearing the first slot
        // whose item matches removeitem, so any later matching slots are left as they are.
        for(int i = 0; i < inventoryPlayer.func_70302_i_(); ++i)
        {
            if (inventoryPlayer.func_70301_a(i) != ItemStack.field_190927_a)
            {
            	ItemStack j = inventoryPlayer.func_70301_a(i);
                if(j != ItemStack.field_190927_a)
                {
                    if(j.func_77973_b() == removeitem.func_77973_b())
                    {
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
		return "patreon_head";
	}
}
