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

/**
 * Pets can have a custom name!  This is the input used to get that name.
 */
public class GuiPetNamer extends GuiContainer
{
    private final static ResourceLocation resourceLocation = new ResourceLocation("velviro:textures/gui/container/pet_namer.png");
    private GuiTextField petName;
    /** The current name of the pet*/
    private String currentName;
    /** The updated name of the pet*/
    private String newName;
    private ItemStack currentItem;
    private ContainerPetNamer anvil;

    public GuiPetNamer(EntityPlayer entityplayer, InventoryPlayer inventoryplayer)
    {
        // The held stack is read once here, so later changes to the player's hand are not seen by
        // this screen.
        super(new ContainerPetNamer(inventoryplayer));
        currentName = inventoryplayer.func_70448_g().func_82833_r();
        currentItem = inventoryplayer.func_70448_g();
        // This cast holds because the constructor passed a ContainerPetNamer to super.
        this.anvil = (ContainerPetNamer) this.field_147002_h;
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of the items)
     */
    protected void func_146979_b(int mouseX, int mouseY)
    {
        GL11.glDisable(2896);
        GL11.glDisable(3042);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.nameyourpet", new Object[0]), 10, 10, 4210752);
        GL11.glEnable(2896);
    }

    /**
     * Args : renderPartialTicks, mouseX, mouseY
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(resourceLocation);
        // Centers the panel by splitting the spare space evenly; for example, a 256-wide screen
        // and a 176-wide panel give an offset of 40.
        int k = (this.field_146294_l - this.field_146999_f) / 2;
        int l = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(k, l, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    /**
     * Adds the buttons (and other controls) 
     * to the screen in question. 
     * Called when the GUI is displayed and when the window resizes,
     *  the Buttonlist is cleared beforehand.
     */
    public void func_73866_w_()
    {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        // Both buttons are 72 wide, at center-78 and center+4, so there is a 10-pixel gap between
        // them whose middle sits 1 pixel left of center.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 78, this.field_146295_m / 2 - 14, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 4, this.field_146295_m / 2 - 14, 72, 20, I18n.func_135052_a("gui.accept", new Object[1])));
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        // The field uses the same centered origin as the background. This method reruns on resize,
        // so the field is rebuilt and its text is reset to the stack's name, losing any typed
        // text.
        this.petName = new GuiTextField(0, this.field_146289_q, i + 10, j + 34, 103, 12);
        this.petName.func_146193_g(-1);
        this.petName.func_146204_h(-1);
        this.petName.func_146185_a(true);
        this.petName.func_146203_f(40);
        this.petName.func_146195_b(true);
        this.petName.func_146180_a(currentItem.func_82833_r());
    }

    /**
     * Draws the screen and all the components in it.
     * Args : mouseX, mouseY, renderPartialTicks
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GL11.glDisable(2896);
        GL11.glDisable(3042);
        this.petName.func_146194_f();
    }

    /**
     * Handles the changes that each key pressed make
     * 
     * @param typedChar the character just typed
     * @param keyCode the code for the key pressed
     */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Keys the text field consumes never reach the parent handler, so typing in the field
        // cannot trigger the parent's screen actions.
        if (this.petName.func_146201_a(typedChar, keyCode))
        {
            this.renameItem();
        }
        else
        {
            try
            {
                super.func_73869_a(typedChar, keyCode);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the changes into the string vars
     */
    private void renameItem()
    {
        this.newName = this.petName.func_146179_b();
        ItemStack getPet = this.currentItem;

        // If the text equals the stack's shown name and func_82837_s is false, an empty name is
        // stored.
        if (getPet != null && !getPet.func_82837_s() && this.newName.equals(getPet.func_82833_r()))
        {
            this.newName = "";
        }
    }
    /**
     * Called back when the buttons are pushed.
     * 
     * @param button the GuiButton that was pressed
     */
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
        case 0:
            //cancel
            this.field_146297_k.func_147108_a((GuiScreen) null);
            break;
        case 1:
            //accept rename
            this.newName = this.petName.func_146179_b();
            ItemStack getPet = this.currentItem;

            if (getPet != null && !getPet.func_82837_s() && this.newName.equals(getPet.func_82833_r()))
            {
                this.newName = "";
            }
            
            //sending a packet with the name
            NBTTagCompound caps = new NBTTagCompound();
            this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(caps);
            // The local stack is renamed before the packet carrying the same name is sent.
            getPet.func_151001_c(newName);

            // The length is counted in UTF-8 bytes, not characters, so a non-ASCII character takes
            // more than one byte.
            byte[] nameData = newName.getBytes(Charsets.UTF_8);
            // int + byte + short header, then the name bytes
            PacketBuffer data = new PacketBuffer(Unpooled.buffer(0, 7 + nameData.length));
            data.writeInt(this.field_146297_k.field_71439_g.func_145782_y());
            // The cast keeps only the low 8 bits of field_71093_bK, so values outside -128 to 127
            // wrap.
            data.writeByte((byte)this.field_146297_k.field_71439_g.field_71093_bK);
            // Only the low 16 bits of the byte count are written, and the name bytes follow
            // directly.
            data.writeShort(nameData.length);
            data.writeBytes(nameData);
            CPacketCustomPayload packet = new CPacketCustomPayload("ip.petnamer", data);
            this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
            
            // The screen closes only after the packet has been handed to func_147297_a.
            this.field_146297_k.func_147108_a(null);
            break;
        }
    }

	    public void onGuiClose()
	    {
	        this.func_146281_b();
	        // This turns off the key repeat that func_73866_w_ turned on.
	        Keyboard.enableRepeatEvents(false);
	    }
}
