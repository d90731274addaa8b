/*
 * Shows a double chest inventory held in an item stack. The constructor builds a
 * DoubleChestContainer over the given InventoryDoubleChestPet. The background is drawn as a
 * 125-pixel chest strip starting 25 pixels above the centred top, plus the player inventory strip.
 * The title is drawn above the usual panel origin so that it sits inside that raised strip.
 * Closing the screen removes the "chestOpen" tag from the player's inventory stacks, the same way
 * the single chest screen does.
 */
package com.velviro.gui;

import com.velviro.container.DoubleChestContainer;
import com.velviro.container.InventoryDoubleChestPet;
import com.velviro.container.NBTHelper;
import com.velviro.pets.petDoubleChest;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiDoubleChestPet  extends GuiContainer 
{   
    /** The ItemStack that hold the ContainerChestPet. */
    private final ItemStack parentItemStack;
    private final InventoryDoubleChestPet inventoryChest;

    public GuiDoubleChestPet(EntityPlayer entityPlayer, InventoryDoubleChestPet inventoryChest) 
    {
        super(new DoubleChestContainer(entityPlayer, inventoryChest));
        // The GUI and its container share this inventory object and its parent stack.
        this.parentItemStack = inventoryChest.parentItemStack;
        this.inventoryChest = inventoryChest;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("textures/gui/container/generic_54.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int left = (this.field_146294_l - this.field_146999_f) / 2; //left
        int top = (this.field_146295_m - this.field_147000_g) / 2;  //top
        // The strip runs from top - 25 to top + 100, because it is 125 tall. 108 - (18 - 10) is
        // also 100, so the inventory strip joins it with no gap.
        this.func_73729_b(left, top - 25, 0, 0, this.field_146999_f, 125); //title and chest slot rows
        this.func_73729_b(left, top + 108 - (18 - 10), 0, 126, this.field_146999_f, 96); //player inventory
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of theitems). Args : mouseX, mouseY
     */
    public void func_146979_b(int mouseX, int mouseY) {
    	String s = "";
    	if(this.parentItemStack.func_77973_b() != Items.field_190931_a){
    		// Any item other than Items.field_190931_a must be a petDoubleChest or the cast
    		// throws. The cast result is unused.
    		petDoubleChest item =(petDoubleChest)this.parentItemStack.func_77973_b();
            s = this.parentItemStack.func_82833_r(); 
    	}
        // At -19 the title sits 6 pixels below the strip's top edge (-25 + 6). The single chest
        // uses the same 6-pixel offset.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2,  -19, 4210752);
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
    	// Every non-empty stack in the player's list loses the tag, not only the parent stack.
    	// Nothing happens if field_71439_g is null.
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
