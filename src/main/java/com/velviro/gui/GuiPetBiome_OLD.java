/*
 * A container screen over a ContainerPetNamer: it draws a centred background texture and a "Search
 * for Biome" label, then adds three buttons and a text field holding the held stack's func_82833_r
 * name. Key presses go to the text field first, and when it takes one, func_147090_g copies its
 * text into newName, blanking it where it matches the stack's plain name. Button 1 repeats that
 * check, renames the stack, sends the "ip.petnamer" payload and closes the screen, while button 0
 * only closes it. onGuiClose turns off the key repeat that func_73866_w_ turns on.
 */
package com.velviro.gui;

import com.velviro.container.ContainerPetNamer;

import io.netty.buffer.Unpooled;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.CPacketCustomPayload;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiPetBiome_OLD extends GuiContainer
{
	private static final ResourceLocation resourceLocation = new ResourceLocation("velviro:textures/gui/container/pet_namer.png");
	private GuiTextField petName;
	private String currentName;
	private String newName;
	private ItemStack currentItem;
	private ContainerPetNamer field_147092_v;
	
	public GuiPetBiome_OLD(EntityPlayer player, InventoryPlayer playerInv) {
		super(new ContainerPetNamer(playerInv));
		// Both name and stack are read from the same func_70448_g call once, so later changes to
		// the inventory are not seen.
		currentName = playerInv.func_70448_g().func_82833_r();
		currentItem = playerInv.func_70448_g();
		// The cast relies on the container kept by the superclass being the ContainerPetNamer
		// passed to super above.
		field_147092_v= (ContainerPetNamer)this.field_147002_h;
	}
	
	@Override
    protected void func_146979_b(int p_146979_1_, int p_146979_2_)
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        this.field_146289_q.func_78276_b("Search for Biome", 10, 10, 4210752);
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    @Override
	protected void func_146976_a(float p_146976_1_, int p_146976_2_, int p_146976_3_) {
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(resourceLocation);
        // Centres the texture, for example with field_146294_l 400 and field_146999_f 176, l is
        // (400 - 176) / 2 = 112.
        int l = (this.field_146294_l - this.field_146999_f) / 2;
        int i1 = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(l, i1, 0, 0, this.field_146999_f, this.field_147000_g);
	}
    
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        // Button positions are offsets from the screen centre, not from the texture corner.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 + 4, this.field_146295_m / 2 - 14, 72, 20, I18n.func_135052_a("gui.go", new Object[1])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 78, this.field_146295_m / 2 - 56, 14, 20, I18n.func_135052_a("<", new Object[2])));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 + 64, this.field_146295_m / 2 - 56, 14, 20, I18n.func_135052_a(">", new Object[3])));
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        // The field sits at offset (30, 34) from the same centred corner used for the background.
        this.petName = new GuiTextField(0, this.field_146289_q, i + 30, j + 34, 103, 12);
        this.petName.func_146193_g(-1);
        this.petName.func_146204_h(-1);
        this.petName.func_146185_a(true);
        this.petName.func_146203_f(40);
        this.petName.func_146195_b(true);
        this.petName.func_146180_a(this.currentItem.func_82833_r());
    }

    @Override
    public void func_73863_a(int p_73863_1_, int p_73863_2_, float p_73863_3_)
    {
        super.func_73863_a(p_73863_1_, p_73863_2_, p_73863_3_);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        this.petName.func_146194_f();
    }
    
    @Override
    protected void func_73869_a(char intme, int key) {
    	// When the field consumes the key, newName is refreshed; otherwise the superclass handles
    	// it and any IOException is only printed.
    	if (this.petName.func_146201_a(intme, key)) { func_147090_g(); }
    	else {
    		try {
    			super.func_73869_a(intme, key);
    		} catch (IOException e) { e.printStackTrace(); }
    	}
    }
    
    private void func_147090_g() {
		newName = this.petName.func_146179_b();
		ItemStack itemstack = this.currentItem;
		// For example, a stack shown as "Stone" with func_82837_s false and field text "Stone"
		// leaves newName as "", while any other text is kept.
		if (itemstack != null && !itemstack.func_82837_s() && newName.equals(itemstack.func_82833_r())) { newName = ""; }
    }

    @Override
    protected void func_146284_a(GuiButton p_146284_1_)
    {
        // Button 2 has no case, so it reaches default and does nothing.
        switch (p_146284_1_.field_146127_k)
        {
            case 0:
                this.field_146297_k.func_147108_a((GuiScreen)null);
                break;
            case 1:
                newName = this.petName.func_146179_b();
                ItemStack itemstack = this.currentItem;
                if (itemstack != null && !itemstack.func_82837_s() && newName.equals(itemstack.func_82833_r())) { newName = ""; }
            	NBTTagCompound extraTag = new NBTTagCompound();
            	field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(extraTag);
            	// The stack is renamed locally before the payload is built, with an empty newName
            	// passed as it is.
            	itemstack.func_151001_c(newName);
            	// payload: entity id, dimension, name length, UTF-8 name bytes
            	byte[] namebytes = newName.getBytes(Charsets.UTF_8);
            	// The buffer starts empty and grows to fit: the payload is 7 bytes plus the name's
            	// UTF-8 bytes, up to 120 for a 40-character name.
            	PacketBuffer mainpacket = new PacketBuffer(Unpooled.buffer());
				mainpacket.writeInt(field_146297_k.field_71439_g.func_145782_y());
				// The dimension is narrowed to one byte, so values outside -128..127 wrap.
				mainpacket.writeByte((byte) field_146297_k.field_71439_g.field_71093_bK);
				mainpacket.writeShort(namebytes.length);
				mainpacket.writeBytes(namebytes);
				CPacketCustomPayload newpacket = new CPacketCustomPayload("ip.petnamer", mainpacket);
				field_146297_k.field_71439_g.field_71174_a.func_147297_a(newpacket);
                // Closing runs only after the packet has been handed to the connection.
                this.field_146297_k.func_147108_a((GuiScreen)null);
                break;
            default:
                break;
        }
    }

    public void onGuiClose()
    {
        super.func_146281_b();
        // This undoes the enableRepeatEvents(true) made in func_73866_w_.
        Keyboard.enableRepeatEvents(false);
    }
}
