/*
 * Shows a one-row inventory stored in a feed bag item stack. The constructor hands the
 * InventoryFeedBag to a FeedBagContainer. The background is a 35-pixel strip (title plus one slot
 * row) followed directly by the player inventory strip. The foreground centres the bag's name.
 * Closing the screen removes "chestOpen" tags from the player's inventory stacks.
 */
package com.velviro.gui;

import com.velviro.container.FeedBagContainer;
import com.velviro.container.InventoryFeedBag;
import com.velviro.container.NBTHelper;
import com.velviro.items.FeedBag;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiFeedBag extends GuiContainer {
	
	/** The ItemStack that holds the feed bag inventory. */
    private final ItemStack parentItemStack;
    private final InventoryFeedBag inventoryChest;

    public GuiFeedBag(EntityPlayer entityPlayer, InventoryFeedBag inventoryChest) 
    {
        super(new FeedBagContainer(entityPlayer, inventoryChest));
        // The GUI and the FeedBagContainer work on this one inventory object and its parent stack.
        this.parentItemStack = inventoryChest.parentItemStack;
        this.inventoryChest = inventoryChest;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    	// This cast runs on every background draw, with no check for Items.field_190931_a. The
    	// parent stack must therefore hold a FeedBag, or the draw throws ClassCastException.
    	FeedBag item =(FeedBag)this.parentItemStack.func_77973_b();
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("textures/gui/container/generic_54.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int left = (this.field_146294_l - this.field_146999_f) / 2; //left
        // Centres the panel. For example, a screen value of 300 with a panel value of 222 gives
        // top = 39.
        int top = (this.field_146295_m - this.field_147000_g) / 2;  //top
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, 35); //title and one slot row
        // 18 + 17 = 35, matching the first strip's height, so the player inventory starts right at
        // its bottom edge.
        this.func_73729_b(left, top + 18 + 17, 0, 126, this.field_146999_f, 96); //player inventory
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of theitems). Args : mouseX, mouseY
     */
    public void func_146979_b(int mouseX, int mouseY) {
    	String s = "";
    	if(this.parentItemStack.func_77973_b() != Items.field_190931_a){
    		// The title stays empty for Items.field_190931_a. Any other item must be a FeedBag for
    		// this cast to succeed.
    		FeedBag item =(FeedBag)this.parentItemStack.func_77973_b();
            s = this.parentItemStack.func_82833_r(); 
    	}
        // The x value is half the width minus half the string width, for example 88 - 30 = 58 for
        // a 60-pixel name.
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
    	// Removes the tag from each non-empty stack in the player's list whenever a player is
    	// present. This includes stacks that are not the bag.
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
