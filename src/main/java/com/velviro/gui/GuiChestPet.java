/*
 * Shows a chest inventory that lives inside an item stack. The constructor wraps the given
 * InventoryChestPet in a ChestContainer for slot handling. The background pass draws a 71-pixel
 * chest strip with the player inventory strip below it, and the foreground pass centres the parent
 * stack's name as a title. Closing the screen removes the "chestOpen" tag from the player's
 * inventory stacks.
 */
package com.velviro.gui;

import com.velviro.container.ChestContainer;
import com.velviro.container.InventoryChestPet;
import com.velviro.container.NBTHelper;
import com.velviro.pets.petChest;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiChestPet extends GuiContainer 
{   
    /** The ItemStack that hold the ContainerChestPet. */
    private final ItemStack parentItemStack;
    private final InventoryChestPet inventoryChest;

    public GuiChestPet(EntityPlayer entityPlayer, InventoryChestPet inventoryChest) 
    {
        super(new ChestContainer(entityPlayer, inventoryChest));
        // The GUI and its container both work on this one inventory object and its parent stack.
        this.parentItemStack = inventoryChest.parentItemStack;
        this.inventoryChest = inventoryChest;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("textures/gui/container/generic_54.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Half the spare space. For example, a screen value of 400 with a panel width of 176 gives
        // left = 112.
        int left = (this.field_146294_l - this.field_146999_f) / 2; //left
        int top = (this.field_146295_m - this.field_147000_g) / 2;  //top
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, 71); //title and chest slot rows
        // 54 + 17 = 71, so this strip starts exactly where the first one ends. It reads the
        // texture from row 126 down.
        this.func_73729_b(left, top + 54 + 17, 0, 126, this.field_146999_f, 96); //player inventory
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of theitems). Args : mouseX, mouseY
     */
    public void func_146979_b(int mouseX, int mouseY) {
    	String s = "";
    	if(this.parentItemStack.func_77973_b() != Items.field_190931_a){
    		// The item must be a petChest or this cast throws ClassCastException. Its result is
    		// not used.
    		petChest item =(petChest)this.parentItemStack.func_77973_b();
            s = this.parentItemStack.func_82833_r(); 
    	}
        // Centres the string: with width 176 and a 40-pixel string, x = 88 - 20 = 68.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 6, 4210752);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
    
    @Override
    public void func_146281_b()
    {
    	super.func_146281_b();
    	// The tag is removed from every non-empty stack in the list, not just the parent stack.
    	// Nothing happens when field_71439_g is null.
    	if(field_146297_k.field_71439_g != null)
        {
    		for(ItemStack it: field_146297_k.field_71439_g.field_71071_by.field_70462_a){
        		if(it != ItemStack.field_190927_a){
    				if(NBTHelper.hasTag(it, "chestOpen")){
    					NBTHelper.removeTag(it,"chestOpen");
    				}
        		}
        	}
        }
    }
}
