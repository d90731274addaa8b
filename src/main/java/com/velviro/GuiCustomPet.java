/*
 * A two-page client screen edits the custom-pet stack the player is holding. Page 0 sets three
 * ability slots with their levels, a food item and the name, and it buys level unlocks by taking
 * one cost item from the player's inventory. Page 1 sets a template shape and an RGB tint, shown
 * on a large tinted preview of the stack. The constructor keeps the held stack and builds a sorted
 * food list, initialisation loads each setting from the stack's NBT into fields, and clicks change
 * those fields, rebuilding the control list whenever the page flips. Accept sends every field in
 * one custom payload on channel "ip.custompet" and writes them into the stack's NBT, while cancel
 * restores only the template.
 */
package com.velviro;

import cpw.mods.fml.client.config.GuiSlider;
import cpw.mods.fml.common.registry.GameData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Besides being the container screen, it registers as a listener of its own container, so slot-0
 * changes reach the name box through the slot-update callback further down.
 */
public class GuiCustomPet extends GuiContainer implements ICrafting
{
    /**
     * Background sheet bound in the background drawer each frame; only its top-left 210 by 200
     * pixel region is drawn.
     */
    private static final ResourceLocation resourceLocation = new ResourceLocation("velviro:textures/gui/container/custom_pet.png");
    private GuiTextField petName;
	/**
	 * Working copies of the pet's NBT settings. Effects are option indexes: slot 1 wraps over
	 * 0–11, and slots 2 and 3 over 0–19. Levels are the chosen level per slot, and unlock levels
	 * count purchased levels up to 3. Colours are percentages from 0 to 100, petFood is an index
	 * into foodList, and petTemplate stays in 1–10 once an arrow has changed it. Apart from the
	 * purchase and template handlers, these values reach the item only on accept.
	 */
	private int petEffect1, petEffect2, petEffect3, petLevel1, petLevel2, petLevel3, unlockLevel1, unlockLevel2, unlockLevel3, petRed, petGreen, petBlue, petFood, petTemplate;
	/**
	 * currentName is taken from the held stack's display name. typedName holds the name-box text
	 * used on accept, and it is blanked while it still equals an unrenamed item's default name.
	 */
	private String currentName, typedName;
	private ItemStack currentItem;
	/**
	 * The inherited container reference cast to its concrete type and kept in its own field.
	 */
	private ContainerPetNamer field_147092_v;
	/**
	 * Capacity is fixed at 500, and only indexes below foodCount are filled. Entries follow the
	 * sorted order of the matching registry names, so petFood is a position in that order, not an
	 * item ID.
	 */
	private ItemStack[] foodList = new ItemStack[500];
	/**
	 * page is 0 for the abilities, food and name page and 1 for the shape and colour page.
	 * origTemplate is the template read from NBT at construction, and it is written back when the
	 * screen is cancelled.
	 */
	private int foodCount, page, origTemplate;
	private GuiSlider redSlider, greenSlider, blueSlider;
	/**
	 * Lets the page-1 preview apply its 50/50/50 default colour only once per screen. A user who
	 * later drags all three sliders to zero therefore keeps zero.
	 */
	private boolean firstTimeFlag = true;
	/**
	 * Set to the client player when a purchase is attempted and used as the owner of the inventory
	 * being charged.
	 */
	private EntityPlayer entityplayer;
	/**
	 * Static flag, cleared each time this screen is constructed.
	 */
	public static boolean notifycp = false;

    public GuiCustomPet(VelviRoInventory ipInventory, EntityPlayer player, InventoryPlayer playerInventory)
    {
        // The superclass stores the new container; the cast to ContainerPetNamer below reads it
        // back from the inherited field.
        super(new ContainerPetNamer(ipInventory, playerInventory));
        // The held stack is kept as returned, and every later NBT read and write in this screen
        // goes through that one object.
        this.currentName = playerInventory.func_70448_g().func_82833_r();
        this.currentItem = playerInventory.func_70448_g();
        this.field_147092_v = (ContainerPetNamer)this.field_147002_h;
        notifycp = false;
        
        
		// Builds the food list. Every item registry name is sorted alphabetically, so the index
		// saved in petFood maps to the same item as long as the registry holds the same set of
		// names.
		Set sourceItems = GameData.getItemRegistry().func_148742_b();
		String[] allItems = (String[])sourceItems.toArray(new String[sourceItems.size()]);
		String[] filteredItems = new String[sourceItems.size()];
		Arrays.sort(allItems);

		foodCount = 0;
		// filteredItems is sized for the worst case in which every registry name matches.
		for (int i=0; i<sourceItems.size(); i++){
	    	// A name qualifies if it contains both "VelviRo" and "Nugget", or if it contains
	    	// "gold_nugget", and matches are packed to the front of filteredItems. Example: sorted
	    	// names [a, b:gold_nugget, c] give foodCount 1 and filteredItems[0] = "b:gold_nugget".
	    	if (allItems[i].toString().contains("VelviRo") && allItems[i].toString().contains("Nugget")){
    				filteredItems[foodCount] = allItems[i];
    				foodCount++;
	    	} else if (allItems[i].toString().contains("gold_nugget")){
   				filteredItems[foodCount] = allItems[i];
   				foodCount++;
	    	}	
		}
		// Each matched name is turned back into an item through its registry ID. Block items are
		// rebuilt from their block, so the stored stack refers to the block form, and other items
		// are stored as a copy.
		for (int i=0; i<foodCount; i++){
			int itemId = GameData.getItemRegistry().getId(filteredItems[i]);
			ItemStack itemStack = new ItemStack((Item)Item.func_150899_d(itemId));
			ItemStack foodStack = null;
			if (itemStack.func_77973_b() instanceof ItemBlock) {
				foodStack = new ItemStack(Block.func_149634_a(itemStack.func_77973_b()));
			} else {
				foodStack = itemStack.func_77946_l();
			}
			this.foodList[i] = foodStack;
		}
		
		// Gives a tagless stack an empty compound so the template read below and later writes have
		// a tag to use. A missing petTemplate key reads as 0.
		if (this.currentItem.field_77990_d == null) {
			this.currentItem.func_77982_d(new NBTTagCompound());
		}
		// Remembered because page 1 writes template changes into NBT immediately; cancel needs the
		// starting value to undo them.
		this.origTemplate = this.currentItem.func_77978_p().func_74762_e("petTemplate");
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    	// Lighting and blending are switched off so text and icons draw flat, and lighting is
    	// switched back on before returning.
    	GL11.glDisable(GL11.GL_LIGHTING);
    	GL11.glDisable(GL11.GL_BLEND);
    	// Label coordinates are relative to the GUI corner, so negative values place text left of
    	// or above the background image.
    	if (this.page == 0){
        	this.field_146289_q.func_78276_b("Custom Pet Options", 33, -10, 0);
        	this.field_146289_q.func_78276_b("Name: ", -20, 8, 0);

        	GL11.glPushMatrix();
        	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        	this.field_146296_j.field_77023_b = 100.0F;
        	// Each slot still below unlock level 3 shows its cost item beside its buy button. Slot
        	// 1 costs Items.field_151043_k, slot 2 costs Items.field_151045_i and slot 3 costs
        	// Items.field_151166_bC, the same items the buy handlers take. The item renderer's z
        	// level is raised to 100 for these icons and then reset to 0.
        	if (this.unlockLevel1 < 3){
                renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151043_k), 161, 27);
        	}
        	if (this.unlockLevel2 < 3){
                renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151045_i), 161, 51);
        	}
        	if (this.unlockLevel3 < 3){
                renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151166_bC), 161, 75);
        	}
        	this.field_146296_j.field_77023_b = 0.0F;
        	GL11.glPopMatrix();
    	} else {
    		
    		this.field_146289_q.func_78276_b("Custom Pet Options", 33, -10, 0);
    		this.field_146289_q.func_78276_b("Shape: ", -16, 21, 0);
    		
        	GL11.glPushMatrix();
        	// Everything inside this matrix is scaled by 3, so an item drawn at (24, 1) lands at
        	// (72, 3) in GUI space and is 48 pixels across.
        	GL11.glScalef(3.0F, 3.0F, 3.0F);
        	float red = 0.0f;
        	float green = 0.0f;
        	float blue = 0.0f;
        	if (this.currentItem.field_77990_d == null) {
    			this.currentItem.func_77982_d(new NBTTagCompound());
    		}
    		// Default colour for a fresh pet. The condition requires all colours and effects to be
    		// 0, no custom name on the stack, and that this default has not run yet; then the
    		// colours and all three sliders become 50. This needs the sliders that page2 builds,
    		// and page2 has always run when page is 1.
    		if (this.petRed == 0 && this.petGreen == 0 && this.petBlue == 0 && this.petEffect1 == 0 && this.petEffect2 == 0 && this.petEffect3 == 0 && !this.currentItem.func_82837_s() && this.firstTimeFlag){
    			   this.petRed = 50;
    			   this.petGreen = 50;
    			   this.petBlue = 50;
    			   this.firstTimeFlag = false;
			       // The sliders are moved as well, so page 1 shows 50% rather than the 0 they
			       // were built with.
			       redSlider.setValue(50);
			       greenSlider.setValue(50);
			       blueSlider.setValue(50);
    		} 
    		
    		// Percent to GL colour: petRed 50 gives 0.5. The colour set here is current when the
    		// preview icon is drawn next.
    		red = ((float)this.petRed/100.0f);
			green = ((float)this.petGreen/100.0f);
			blue = ((float)this.petBlue/100.0f);
			GL11.glColor3f(red, green, blue);
    		// Only currentItem is drawn, so the preview shows the held stack, including any
    		// template value page 1 has just written into its NBT.
    		renderItemIntoGUI(this.field_146289_q, this.field_146297_k.func_110434_K(), this.currentItem, 24, 1);
        	GL11.glPopMatrix();
    		this.field_146289_q.func_78276_b("Red: ", -16, 57, 0x404040);
    		this.field_146289_q.func_78276_b("Green: ", -16, 81, 0x404040);
    		this.field_146289_q.func_78276_b("Blue: ", -16, 105, 0x404040);
    	}
    	GL11.glEnable(GL11.GL_LIGHTING);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(this.resourceLocation);
        // The origin is centred using 230 and 202 rather than the drawn 210 by 200. For a 480 by
        // 300 screen this gives (125, 49).
        int guiLeft = (field_146294_l - 230) / 2;
        int guiTop = (field_146295_m - 202) / 2;
        this.func_73729_b(guiLeft, guiTop, 0, 0, 210, 200);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_() {
        // Runs on every opening and resize. It resets to page 0, loads each setting from NBT, and
        // rebuilds the page-0 controls. Key repeat is turned on for the name box, and onGuiClose
        // turns it off again.
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        this.page = 0;
        
        ItemStack petStack = this.currentItem;
        
		if (petStack.field_77990_d == null) {
			petStack.func_77982_d(new NBTTagCompound());
		}		
		
		// A missing key leaves its field at its current value, which is 0 on a first opening. The
		// exceptions are slot 1's level and unlock level, which default to 1, and the unlock
		// levels of slots 2 and 3, which default to 0. These defaults are written back to the item
		// immediately.
		if (petStack.field_77990_d.func_74764_b("petEffect1")) {
			this.petEffect1 = petStack.func_77978_p().func_74762_e("petEffect1");
		}
		if (petStack.field_77990_d.func_74764_b("petEffect2")) {
			this.petEffect2 = petStack.func_77978_p().func_74762_e("petEffect2");
		}
		if (petStack.field_77990_d.func_74764_b("petEffect3")) {
			this.petEffect3 = petStack.func_77978_p().func_74762_e("petEffect3");
		}
		if (petStack.field_77990_d.func_74764_b("petLevel1")) {
			this.petLevel1 = petStack.func_77978_p().func_74762_e("petLevel1");
		} else {
			// The defaults are on the stack even if the screen is then cancelled, because cancel
			// restores only the template.
			this.petLevel1 = 1;
			petStack.field_77990_d.func_74768_a("petLevel1", 1);
		}
		if (petStack.field_77990_d.func_74764_b("petLevel2")) {
			this.petLevel2 = petStack.func_77978_p().func_74762_e("petLevel2");
		}
		if (petStack.field_77990_d.func_74764_b("petLevel3")) {
			this.petLevel3 = petStack.func_77978_p().func_74762_e("petLevel3");
		}
		if (petStack.field_77990_d.func_74764_b("unlockLevel1")) {
			this.unlockLevel1 = petStack.func_77978_p().func_74762_e("unlockLevel1");
		} else {
			this.unlockLevel1 = 1;
			petStack.field_77990_d.func_74768_a("unlockLevel1", 1);
		}
		
		if (petStack.field_77990_d.func_74764_b("unlockLevel2")) {
			this.unlockLevel2 = petStack.func_77978_p().func_74762_e("unlockLevel2");
		} else {
			this.unlockLevel2 = 0;
			petStack.field_77990_d.func_74768_a("unlockLevel2", 0);
			
		}if (petStack.field_77990_d.func_74764_b("unlockLevel3")) {
			this.unlockLevel3 = petStack.func_77978_p().func_74762_e("unlockLevel3");
		} else {
			this.unlockLevel3 = 0;
			petStack.field_77990_d.func_74768_a("unlockLevel3", 0);
			
		}
		if (petStack.field_77990_d.func_74764_b("petFood")) {
			this.petFood = petStack.func_77978_p().func_74762_e("petFood");
		}
		// The saved food index picks the label for the food button, so it has to point into the
		// filled part of foodList.
		ItemStack chkStack = this.foodList[this.petFood];
		String chkString = chkStack.func_82833_r();
		
		if (petStack.field_77990_d.func_74764_b("petRed")) {
			this.petRed = petStack.func_77978_p().func_74762_e("petRed");
		}
		if (petStack.field_77990_d.func_74764_b("petGreen")) {
			this.petGreen = petStack.func_77978_p().func_74762_e("petGreen");
		}
		if (petStack.field_77990_d.func_74764_b("petBlue")) {
			this.petBlue = petStack.func_77978_p().func_74762_e("petBlue");
		}
		// A template of 0 means none was ever chosen; the forward arrow on page 1 treats it as 1.
		if (petStack.field_77990_d.func_74764_b("petTemplate")) {
			this.petTemplate = petStack.func_77978_p().func_74762_e("petTemplate");
		}

        
		// IDs 0–20 are added in ascending order, so each button's list index equals its ID. The
		// tooltip code and the click handlers rely on this when they call get(16), get(11) and
		// similar.
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 78, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 4, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.accept", new Object[1])));
  	  	// Ability labels are translation keys built from the option index, so petEffect1 = 3 gives
  	  	// "gui.ability.3". Slots 2 and 3 at option 0 show "gui.ability.locked" instead.
  	  	this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 57, 124, 20, I18n.func_135052_a("gui.ability."+this.petEffect1, new Object[2])));
  	  	if (this.petEffect2 == 0){
	  	  	this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 33, 124, 20, I18n.func_135052_a("gui.ability.locked", new Object[3])));
  	  	} else {
	  	  	this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 33, 124, 20, I18n.func_135052_a("gui.ability."+this.petEffect2, new Object[3])));
  	  	}
  	  	if (this.petEffect3 == 0){
	  	  	this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("gui.ability.locked", new Object[4])));
  	  	} else {
  	  		this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("gui.ability."+this.petEffect3, new Object[4])));
  	  	}
  	  	
		// Arrow pairs for each ability row: 5/6 step slot 1, 7/8 step slot 2 and 9/10 step slot 3.
		// Clicking a label itself (IDs 2–4) also steps it forward.
		this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 57, 14, 20, I18n.func_135052_a("<", new Object[5])));
		this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 57, 14, 20, I18n.func_135052_a(">", new Object[6])));
  	  	
		this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a("<", new Object[7])));
		this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a(">", new Object[8])));

		this.field_146292_n.add(new GuiButton(9, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a("<", new Object[9])));
		this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a(">", new Object[10])));

		
		// The food button shows the translated display name of the selected food; 12 and 13 step
		// through foodList backward and forward.
		this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 - 93, this.field_146295_m / 2 + 15, 124, 20, I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[11])));
		this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 - 110, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a("<", new Object[12])));
		this.field_146292_n.add(new GuiButton(13, this.field_146294_l / 2 + 34, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a(">", new Object[13])));
  	  	
		// "Next" swaps the whole control list for page 1 through page2.
		this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 + 4, this.field_146295_m / 2 +48, 50, 20, I18n.func_135052_a("Next", new Object[14])));
		
  	  	// In each slot row, the narrow numbered button shows and cycles the chosen level, and the
  	  	// blank button beside it buys the next unlock.
  	  	this.field_146292_n.add(new GuiButton(15, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 57, 18, 20, I18n.func_135052_a(""+this.petLevel1, new Object[15])));
  	  	this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 57, 18, 20, I18n.func_135052_a("", new Object[16])));
  	  	// Index 16 is the buy button just added, because list index equals ID. It is hidden once
  	  	// slot 1 is fully unlocked.
  	  	if (this.unlockLevel1 == 3){
  	  		GuiButton chk = (GuiButton)this.field_146292_n.get(16);
  	  		chk.field_146125_m = false;
  	  	} else if (this.unlockLevel1 == 0) {
  	  		this.unlockLevel1 = 1;
  	  		this.petLevel1 = 1;
  	  	}
  	  	this.field_146292_n.add(new GuiButton(17, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a(""+this.petLevel2, new Object[17])));
  	  	this.field_146292_n.add(new GuiButton(18, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a("", new Object[18])));
  	  	if (this.unlockLevel2 == 3){
  	  		GuiButton chk = (GuiButton)this.field_146292_n.get(18);
  	  		chk.field_146125_m = false;
  	  	}
  	  	this.field_146292_n.add(new GuiButton(19, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a(""+this.petLevel3, new Object[19])));
  	  	this.field_146292_n.add(new GuiButton(20, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a("", new Object[20])));
  	  	if (this.unlockLevel3 == 3){
  	  		GuiButton chk = (GuiButton)this.field_146292_n.get(20);
  	  		chk.field_146125_m = false;
  	  	}
		
        // The box is positioned from the inherited GUI size rather than the 230 by 202 used for
        // the background.
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
        this.petName = new GuiTextField(this.field_146289_q, guiLeft + 15, guiTop + 6, 142, 12);
        this.petName.func_146193_g(-1);
        this.petName.func_146204_h(-1);
        this.petName.func_146185_a(true);
        // The name box takes up to 40 characters, starts focused, and shows the held stack's
        // display name, which for an unrenamed item is its default name.
        this.petName.func_146203_f(40);
        this.petName.func_146195_b(true);
        this.petName.func_146180_a(this.currentItem.func_82833_r());
        // Detaches this screen from the container and then reattaches it as a listener.
        // Initialising again on a resize therefore does not try to add the same listener twice.
        this.field_147002_h.func_82847_b(this);
        this.field_147002_h.func_75132_a(this);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int par1, int par2, float par3) {
        // The container screen is drawn first; the name box and any tooltip are drawn on top of
        // it.
        super.func_73863_a(par1, par2, par3);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        // The box is drawn every frame; on page 1, page2 has made it invisible.
        this.petName.func_146194_f();	
    	// Tooltips find buttons by list index, which equals the button ID only on page 0. Every
    	// branch also checks for page 0, because on page 1 the same indexes hold other controls.
    	for (int i = 0; i < this.field_146292_n.size(); ++i){
         	 if (this.field_146292_n.get(i) instanceof GuiButton){
              	final GuiButton btn = (GuiButton)this.field_146292_n.get(i);
              	// Buy buttons 16, 18 and 20 show "Unlock next level" while their slot is below
              	// unlock level 3. Level buttons 15, 17 and 19 say "Select level" once their slot
              	// is unlocked and "Locked" while it is at 0.
              	if (btn.func_146115_a() && (i == 16 && this.unlockLevel1 < 3 || i == 18 && this.unlockLevel2 < 3 || i == 20 && this.unlockLevel3 < 3) && this.page == 0){
            	      String[] desc = {"Unlock next level"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	} else if (btn.func_146115_a() && (i == 15 && this.unlockLevel1 > 0 || i == 17 && this.unlockLevel2 > 0 || i == 19 && this.unlockLevel3 > 0) && this.page == 0){
            	      String[] desc = {"Select level"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	} else if (btn.func_146115_a() && (i == 15 && this.unlockLevel1 == 0 || i == 17 && this.unlockLevel2 == 0 || i == 19 && this.unlockLevel3 == 0) && this.page == 0){
            	      String[] desc = {"Locked"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	} else if (btn.func_146115_a() && i == 2 && this.page == 0){
      	    		this.field_146289_q.field_78288_b = 6;
            	      String[] desc = {"Passive only"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	} else if (btn.func_146115_a() && i == 3 && this.page == 0){
      	    		this.field_146289_q.field_78288_b = 6;
            	      String[] desc = {"Passive, On Attack, and World"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	} else if (btn.func_146115_a() && i == 4 && this.page == 0){
      	    		this.field_146289_q.field_78288_b = 6;
            	      String[] desc = {"Passive, On Attack, World, Active, and AOE"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	} else if (btn.func_146115_a() && i == 11 && this.page == 0){
      	    		this.field_146289_q.field_78288_b = 6;
            	      String[] desc = {"Choose what this pet will eat"};
            		  List temp = Arrays.asList(desc);
                      drawHoveringText(temp, par1, par2, this.field_146289_q);
              	}
         	 }
    	}
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    protected void func_73869_a(char par1, int par2) {
        // Keys go to the name box first, and only keys it does not consume reach the superclass's
        // default key handling.
        if (this.petName.func_146201_a(par1, par2)) {
            this.func_147090_g();
        } else {
            super.func_73869_a(par1, par2);
        }
    }

    /**
     * Stores the text typed in the name box, clearing it while it still equals the item's default name.
     */
    private void func_147090_g() {
        // Example: an unrenamed item whose default name is "Egg", with the box still reading
        // "Egg", gives typedName "". Any other text is kept exactly as typed.
        this.typedName = this.petName.func_146179_b();
        ItemStack getPet = this.currentItem;
        if (getPet != null && !getPet.func_82837_s() && this.typedName.equals(getPet.func_82833_r()))
        {
            this.typedName = "";
        }
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void func_146284_a(GuiButton p_146284_1_) {
    	// Clicks are dispatched by page first and then by ID, because IDs 0–8 exist on both pages
    	// with different meanings. On page 1, 3 and 4 are template arrows, 5 is Prev and 6–8 are
    	// sliders.
    	if (this.page == 0){
	    	switch (p_146284_1_.field_146127_k) {
	        case 0:
	            // Cancel closes the screen and then restores the original template. Anything else
	            // already written to NBT stays, including unlocks paid for during this opening.
	            this.field_146297_k.func_147108_a(null);
	            if (this.origTemplate != this.petTemplate){
	            	this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
	            }
	            break;
	        case 1:
	        	// The text is read straight from the box, so the name sent matches what is shown
	        	// even if typedName was not recomputed.
	        	this.typedName = this.petName.func_146179_b();
	            ItemStack getPet = this.currentItem;
	            // An unrenamed pet whose colours are all 0 is given 50/50/50. A pet accepted
	            // without visiting page 1 is therefore not stored with a zero tint.
	            if (!getPet.func_82837_s() && this.petRed == 0 && this.petGreen == 0 && this.petBlue == 0){
	            	this.petRed = 50;
	            	this.petGreen = 50;
	            	this.petBlue = 50;
	            }
	            // An unrenamed item whose box still shows its default name is named "Custom Pet".
	            // Any other text, including an empty box, is used as it stands.
	            if (getPet != null && !getPet.func_82837_s() && this.typedName.equals(getPet.func_82833_r()))
	            {
	                this.typedName = "Custom Pet";
	            }
	            NBTTagCompound abilityTag = new NBTTagCompound();
	            this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(abilityTag);
	            // The name is set on the stack, and the stack is placed back in equipment index 0
	            // before the payload is built.
	            getPet.func_151001_c(this.typedName);
	            this.field_146297_k.field_71439_g.func_70062_b(0, getPet);
	            // Payload order: player entity ID (int), then the dimension (byte), then 13 bytes
	            // holding effects 1–3, levels 1–3, unlock levels 1–3, red, green, blue and
	            // template. After those come the food index (short), the name length in bytes
	            // (short) and the UTF-8 name. A name "Rex" gives 4+1+13+2+2+3 = 25 bytes.
	            byte[] nameData = this.typedName.getBytes(Charsets.UTF_8);
	            ByteBuf data = Unpooled.buffer();
	            data.writeInt(field_146297_k.field_71439_g.func_145782_y());//player
	            data.writeByte((byte) field_146297_k.field_71439_g.field_71093_bK);//dimension ID
	            // Each byte write keeps only the low 8 bits of its int, which is enough for the
	            // ranges the handlers keep: effects below 20, levels and unlocks at most 3,
	            // colours at most 100 and templates at most 10.
	            data.writeByte((byte) this.petEffect1);
	            data.writeByte((byte) this.petEffect2);
	            data.writeByte((byte) this.petEffect3);
	            data.writeByte((byte) this.petLevel1);
	            data.writeByte((byte) this.petLevel2);
	            data.writeByte((byte) this.petLevel3);
	            data.writeByte((byte) this.unlockLevel1);
	            data.writeByte((byte) this.unlockLevel2);
	            data.writeByte((byte) this.unlockLevel3);
	            data.writeByte((byte) this.petRed);
	            data.writeByte((byte) this.petGreen);
	            data.writeByte((byte) this.petBlue);
	            data.writeByte((byte) this.petTemplate);
	            // Written as a short; any index into the 500-entry foodList fits.
	            data.writeShort(this.petFood);
	
	            // The prefix counts encoded bytes, not characters. "é" is one character but two
	            // UTF-8 bytes, so a 40-character name can exceed 40 bytes.
	            data.writeShort(nameData.length);
	            data.writeBytes(nameData);
	            C17PacketCustomPayload packet = new C17PacketCustomPayload("ip.custompet", data);
	            this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
	                                 
	            // The same values go into the held stack's NBT, so the next initialisation reads
	            // them back.
	            this.currentItem.field_77990_d.func_74768_a("petEffect1",this.petEffect1);
	            this.currentItem.field_77990_d.func_74768_a("petEffect2",this.petEffect2);
	            this.currentItem.field_77990_d.func_74768_a("petEffect3",this.petEffect3);
	            this.currentItem.field_77990_d.func_74768_a("petLevel1",this.petLevel1);
	            this.currentItem.field_77990_d.func_74768_a("petLevel2",this.petLevel2);
	            this.currentItem.field_77990_d.func_74768_a("petLevel3",this.petLevel3);
	            this.currentItem.field_77990_d.func_74768_a("unlockLevel1",this.unlockLevel1);
	            this.currentItem.field_77990_d.func_74768_a("unlockLevel2",this.unlockLevel2);
	            this.currentItem.field_77990_d.func_74768_a("unlockLevel3",this.unlockLevel3);
	            this.currentItem.field_77990_d.func_74768_a("petRed",this.petRed);
	            this.currentItem.field_77990_d.func_74768_a("petGreen",this.petGreen);
	            this.currentItem.field_77990_d.func_74768_a("petBlue",this.petBlue);
	            this.currentItem.field_77990_d.func_74768_a("petTemplate",this.petTemplate);
	            this.currentItem.field_77990_d.func_74768_a("petFood",this.petFood);
	
	            // The screen closes only after the NBT writes.
	            this.field_146297_k.func_147108_a(null);
	            break;
	        case 2:
	        	// Clicking the slot-1 label steps it forward like the > arrow; the clicked button
	        	// is button 2, so its own label is replaced.
	        	this.petEffect1++;
	    		// Slot 1 has 12 options, so 11 steps to 12 and wraps to 0.
	    		if (this.petEffect1 == 12){this.petEffect1 = 0;} //number of options
	    		GuiButton chk = (GuiButton)this.field_146292_n.get(2);
	    		p_146284_1_.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect1, new Object[] {p_146284_1_});
	            break;
	        case 3:
	        	// Slots 2 and 3 change only while their unlock level is above 0. Each has 20
	        	// options, so 19 wraps to 0.
	        	if (this.unlockLevel2 > 0){
		        	this.petEffect2++;
		    		if (this.petEffect2 == 20){this.petEffect2 = 0;} //number of options
		    		p_146284_1_.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect2, new Object[] {p_146284_1_});
	        	}
	            break;
	        case 4:
	        	if (this.unlockLevel3 > 0){
		        	this.petEffect3++;
		    		if (this.petEffect3 == 20){this.petEffect3 = 0;} //number of options
		    		p_146284_1_.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect3, new Object[] {p_146284_1_});
	        	}
	            break;
	        case 5:
	        	this.petEffect1--;
	    		// Stepping back from 0 wraps slot 1 to its last option, 11.
	    		if (this.petEffect1 == -1){this.petEffect1 = 11;} //number of options
	    		chk = (GuiButton)this.field_146292_n.get(2);
	    		chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect1, new Object[] {chk});
	            break;
	        case 6:
	        	this.petEffect1++;
	    		if (this.petEffect1 == 12){this.petEffect1 = 0;} //number of options
	    		chk = (GuiButton)this.field_146292_n.get(2);
	    		chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect1, new Object[] {chk});
	            break;
	        case 7:
	        	if (this.unlockLevel2 > 0){
		        	this.petEffect2--;
		    		// Stepping back from 0 wraps slot 2 to 19; slot 3 below behaves the same.
		    		if (this.petEffect2 == -1){this.petEffect2 = 19;} //number of options
		    		chk = (GuiButton)this.field_146292_n.get(3);
		    		chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect2, new Object[] {chk});
	        	}
	            break;
	        case 8:
	        	if (this.unlockLevel2 > 0){
		        	this.petEffect2++;
		    		if (this.petEffect2 == 20){this.petEffect2 = 0;} //number of options
			    	chk = (GuiButton)this.field_146292_n.get(3);
		    		chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect2, new Object[] {chk});
	        	}
	            break;
	        case 9:
	        	if (this.unlockLevel3 > 0){
		        	this.petEffect3--;
		    		if (this.petEffect3 == -1){this.petEffect3 = 19;} //number of options
		    		chk = (GuiButton)this.field_146292_n.get(4);
		    		chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect3, new Object[] {chk});
	        	}
	            break;
	        case 10:
	        	if (this.unlockLevel3 > 0){
		        	this.petEffect3++;
		    		if (this.petEffect3 == 20){this.petEffect3 = 0;} //number of options
		    		chk = (GuiButton)this.field_146292_n.get(4);
		    		chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect3, new Object[] {chk});
	        	}
	            break;
	        case 11:
	        	// Food cycling wraps over foodCount entries. With foodCount 3, forward clicks go
	        	// 0, 1, 2, 0 and backward clicks go 0, 2, 1, 0.
	        	this.petFood++;
	    		if (this.petFood == this.foodCount){this.petFood = 0;} //number of options
	    		ItemStack chkStack = this.foodList[this.petFood];
	    		// The label always lives on button 11, whichever of 11–13 was clicked.
	    		chk = (GuiButton)this.field_146292_n.get(11);
	    		String chkString = chkStack.func_82833_r();
	    		chk.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk});
	            break;
	        case 12:
	        	this.petFood--;
	    		if (this.petFood == -1){this.petFood = (this.foodCount - 1);} //number of options
	    		chkStack = this.foodList[this.petFood];
	    		chk = (GuiButton)this.field_146292_n.get(11);
	    		chkString = chkStack.func_82833_r();
	    		chk.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk});
	            break;
	        case 13:
	        	this.petFood++;
	    		if (this.petFood == this.foodCount){this.petFood = 0;} //number of options
	    		chkStack = this.foodList[this.petFood];
	    		chk = (GuiButton)this.field_146292_n.get(11);
	    		chkString = chkStack.func_82833_r();
	    		chk.field_146126_j = I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[] {chk});
	            break;
	        case 14:
	        	this.page2();
	            break;
	        case 15:
	        	// A fully unlocked slot cycles its level through 1, 2, 3, 1. Otherwise the level
	        	// advances only while it is below the unlock level, and a buzzer plays when it
	        	// cannot. Example: unlock 2 and level 1 step to 2, and the next click buzzes.
	        	if (this.unlockLevel1 == 3){
	    			this.petLevel1++;
	    			if (this.petLevel1 == 4){this.petLevel1 = 1;}
	    		} else {
	    			if (this.unlockLevel1 > this.petLevel1){
		    			this.petLevel1++;
		    			if (this.petLevel1 == 4){this.petLevel1 = 1;}
	    			} else {
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:buzzer"), 1.0F));
	    			}
	    		}
	    		chk = (GuiButton)this.field_146292_n.get(15);
				chk.field_146126_j = I18n.func_135052_a(""+this.petLevel1, new Object[] {chk});
	            break;
	        case 16:
	        	// Buys slot 1's next level. It scans the client player's inventory from slot 0
	        	// upward for the first stack of Items.field_151043_k and takes one item from it.
	        	if (this.unlockLevel1 < 3){
	        		this.entityplayer = Minecraft.func_71410_x().field_71439_g;
	        		boolean payFlag = false;
	        		ItemStack invStack;
	    			for (int i = 0; i < this.entityplayer.field_71071_by.func_70302_i_(); i++) {
	    				if ((this.entityplayer.field_71071_by.func_70301_a(i) != null)){
	    					invStack = this.entityplayer.field_71071_by.func_70301_a(i);
	    					if (invStack == null){
	    						continue;
	    					} else {
	    						if (invStack.func_77973_b() == Items.field_151043_k){
	    							// A stack this payment brings to 0 is cleared from its slot
	    							// through removeItem, which matches the exact stack object.
	    							invStack.field_77994_a--;
	    							if (invStack.field_77994_a == 0){
	        		        			this.removeItem(this.entityplayer, invStack);
	    							}
	    							// Unlock level and level both rise by 1, so unlock 1 with
	    							// level 1 becomes 2 and 2. Both are written to NBT at once,
	    							// and cancel leaves them in place.
	    							this.unlockLevel1++;
	    							this.petLevel1++;
	    							this.currentItem.field_77990_d.func_74768_a("unlockLevel1",this.unlockLevel1);
	    							this.currentItem.field_77990_d.func_74768_a("petLevel1",this.petLevel1);
	        		    			payFlag = true;
	    				    		// Both the level button and the ability label are refreshed;
	    				    		// the ability keeps its current option.
	    				    		chk = (GuiButton)this.field_146292_n.get(15);
	    							chk.field_146126_j = I18n.func_135052_a(""+this.petLevel1, new Object[] {chk});
	    				    		chk = (GuiButton)this.field_146292_n.get(2);
	    							chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect1, new Object[] {chk});
	    			    			// Both breaks leave the slot loop, so a click takes at most
	    			    			// one item even when several matching stacks exist. The buy
	    			    			// button hides when unlock level 3 is reached.
	    			    			if (this.unlockLevel1 >= 3) {
	    			    		  		chk = (GuiButton)this.field_146292_n.get(16);
	    			    		  		chk.field_146125_m = false;
	    			    		  		break;
	    			    			} 
	    			    			break;
	    						}
	    					}
	    				}
	    			}
	        		// Plays cha_ching after a payment and the buzzer when no cost item was found.
	        		if (payFlag){
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:cha_ching"), 1.0F));
	        		} else {
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:buzzer"), 1.0F));
	        		}
	        	}
	            break;
	        case 17:
	        	// Level selection for slot 2 follows the same rules as slot 1.
	        	if (this.unlockLevel2 == 3){
	    			this.petLevel2++;
	    			if (this.petLevel2 == 4){this.petLevel2 = 1;}
	    		} else {
	    			if (this.unlockLevel2 > this.petLevel2){
		    			this.petLevel2++;
		    			if (this.petLevel2 == 4){this.petLevel2 = 2;}
	    			} else {
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:buzzer"), 1.0F));
	    			}
	    		}
	    		chk = (GuiButton)this.field_146292_n.get(17);
				chk.field_146126_j = I18n.func_135052_a(""+this.petLevel2, new Object[] {chk});
	            break;
	        case 18:
	        	// Purchase for slot 2: the same steps as slot 1, paid with Items.field_151045_i
	        	// and updating buttons 17, 3 and 18.
	        	if (this.unlockLevel2 < 3){
	        		this.entityplayer = Minecraft.func_71410_x().field_71439_g;
	        		boolean payFlag = false;
	        		ItemStack invStack;
	    			for (int i = 0; i < this.entityplayer.field_71071_by.func_70302_i_(); i++) {
	    				if ((this.entityplayer.field_71071_by.func_70301_a(i) != null)){
	    					invStack = this.entityplayer.field_71071_by.func_70301_a(i);
	    					if (invStack == null){
	    						continue;
	    					} else {
	    						if (invStack.func_77973_b() == Items.field_151045_i){
	    							invStack.field_77994_a--;
	    							if (invStack.field_77994_a == 0){
	        		        			this.removeItem(this.entityplayer, invStack);
	    							}
	    							this.unlockLevel2++;
	    							this.petLevel2++;
	    							this.currentItem.field_77990_d.func_74768_a("unlockLevel2",this.unlockLevel2);
	    							this.currentItem.field_77990_d.func_74768_a("petLevel2",this.petLevel2);
	        		    			payFlag = true;
	    				    		chk = (GuiButton)this.field_146292_n.get(17);
	    							chk.field_146126_j = I18n.func_135052_a(""+this.petLevel2, new Object[] {chk});
	    				    		chk = (GuiButton)this.field_146292_n.get(3);
	    							chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect2, new Object[] {chk});
	    			    			if (this.unlockLevel2 >= 3) {
	    			    		  		chk = (GuiButton)this.field_146292_n.get(18);
	    			    		  		chk.field_146125_m = false;
	    			    		  		break;
	    			    			} 
	    			    			break;
	    						}
	    					}
	    				}
	    			}
	        		if (payFlag){
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:cha_ching"), 1.0F));
	        		} else {
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:buzzer"), 1.0F));
	        		}
	        	}
	            break;
	        case 19:
	        	// Level selection for slot 3 follows the same rules as slot 1.
	        	if (this.unlockLevel3 == 3){
	    			this.petLevel3++;
	    			if (this.petLevel3 == 4){this.petLevel3 = 1;}
	    		} else {
	    			if (this.unlockLevel3 > this.petLevel3){
		    			this.petLevel3++;
		    			if (this.petLevel3 == 4){this.petLevel3 = 2;}
	    			} else {
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:buzzer"), 1.0F));
	    			}
	    		}
	    		chk = (GuiButton)this.field_146292_n.get(19);
				chk.field_146126_j = I18n.func_135052_a(""+this.petLevel3, new Object[] {chk});
	            break;
	        case 20:
	        	// Purchase for slot 3: paid with Items.field_151166_bC and updating buttons 19, 4
	        	// and 20.
	        	if (this.unlockLevel3 < 3){
	        		this.entityplayer = Minecraft.func_71410_x().field_71439_g;
	        		boolean payFlag = false;
	        		ItemStack invStack;
	    			for (int i = 0; i < this.entityplayer.field_71071_by.func_70302_i_(); i++) {
	    				if ((this.entityplayer.field_71071_by.func_70301_a(i) != null)){
	    					invStack = this.entityplayer.field_71071_by.func_70301_a(i);
	    					if (invStack == null){
	    						continue;
	    					} else {
	    						if (invStack.func_77973_b() == Items.field_151166_bC){
	    							invStack.field_77994_a--;
	    							if (invStack.field_77994_a == 0){
	        		        			this.removeItem(this.entityplayer, invStack);
	    							}
	    							this.unlockLevel3++;
	    							this.petLevel3++;
	    							this.currentItem.field_77990_d.func_74768_a("unlockLevel3",this.unlockLevel3);
	    							this.currentItem.field_77990_d.func_74768_a("petLevel3",this.petLevel3);
	        		    			payFlag = true;
	    				    		chk = (GuiButton)this.field_146292_n.get(19);
	    							chk.field_146126_j = I18n.func_135052_a(""+this.petLevel3, new Object[] {chk});
	    				    		chk = (GuiButton)this.field_146292_n.get(4);
	    							chk.field_146126_j = I18n.func_135052_a("gui.ability."+this.petEffect3, new Object[] {chk});
	    			    			if (this.unlockLevel3 >= 3) {
	    			    		  		chk = (GuiButton)this.field_146292_n.get(20);
	    			    		  		chk.field_146125_m = false;
	    			    		  		break;
	    			    			} 
	    			    			break;
	    						}
	    					}
	    				}
	    			}
	        		if (payFlag){
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:cha_ching"), 1.0F));
	        		} else {
	    		        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("velviro:buzzer"), 1.0F));
	        		}
	        	}
	            break;
	    	}
    	} else if (this.page == 1){
	    	switch (p_146284_1_.field_146127_k) {
	        // Cancel on page 1 behaves the same as on page 0.
	        case 0:
	            this.field_146297_k.func_147108_a(null);
	            if (this.origTemplate != this.petTemplate){
	            	this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
	            }
	            break;
	        case 1:
	        	// Accept on page 1 sends the same payload layout and makes the same NBT writes as
	        	// page 0, without the default-colour step.
	        	this.typedName = this.petName.func_146179_b();
	            ItemStack getPet = this.currentItem;
	            if (getPet != null && !getPet.func_82837_s() && this.typedName.equals(getPet.func_82833_r())){
	                this.typedName = "Custom Pet";
	            }
	            NBTTagCompound abilityTag = new NBTTagCompound();
	            this.field_146297_k.field_71439_g.field_71075_bZ.func_75095_b(abilityTag);
	            getPet.func_151001_c(this.typedName);
	            this.field_146297_k.field_71439_g.func_70062_b(0, getPet);
	            byte[] nameData = this.typedName.getBytes(Charsets.UTF_8);
	            ByteBuf data = Unpooled.buffer();
	            data.writeInt(field_146297_k.field_71439_g.func_145782_y());//player
	            data.writeByte((byte) field_146297_k.field_71439_g.field_71093_bK);//dimension ID
	            data.writeByte((byte) this.petEffect1);
	            data.writeByte((byte) this.petEffect2);
	            data.writeByte((byte) this.petEffect3);
	            data.writeByte((byte) this.petLevel1);
	            data.writeByte((byte) this.petLevel2);
	            data.writeByte((byte) this.petLevel3);
	            data.writeByte((byte) this.unlockLevel1);
	            data.writeByte((byte) this.unlockLevel2);
	            data.writeByte((byte) this.unlockLevel3);
	            data.writeByte((byte) this.petRed);
	            data.writeByte((byte) this.petGreen);
	            data.writeByte((byte) this.petBlue);
	            data.writeByte((byte) this.petTemplate);
	            data.writeShort(this.petFood);
	            
	            data.writeShort(nameData.length);
	            data.writeBytes(nameData);
	
	            C17PacketCustomPayload packet = new C17PacketCustomPayload("ip.custompet", data);
	            this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(packet);
	                                 
	            this.currentItem.field_77990_d.func_74768_a("petEffect1",this.petEffect1);
	            this.currentItem.field_77990_d.func_74768_a("petEffect2",this.petEffect2);
	            this.currentItem.field_77990_d.func_74768_a("petEffect3",this.petEffect3);
	            this.currentItem.field_77990_d.func_74768_a("petLevel1",this.petLevel1);
	            this.currentItem.field_77990_d.func_74768_a("petLevel2",this.petLevel2);
	            this.currentItem.field_77990_d.func_74768_a("petLevel3",this.petLevel3);
	            this.currentItem.field_77990_d.func_74768_a("unlockLevel1",this.unlockLevel1);
	            this.currentItem.field_77990_d.func_74768_a("unlockLevel2",this.unlockLevel2);
	            this.currentItem.field_77990_d.func_74768_a("unlockLevel3",this.unlockLevel3);
	            this.currentItem.field_77990_d.func_74768_a("petRed",this.petRed);
	            this.currentItem.field_77990_d.func_74768_a("petGreen",this.petGreen);
	            this.currentItem.field_77990_d.func_74768_a("petBlue",this.petBlue);
	            this.currentItem.field_77990_d.func_74768_a("petTemplate",this.petTemplate);
	            this.currentItem.field_77990_d.func_74768_a("petFood",this.petFood);
	
	            this.field_146297_k.func_147108_a(null);
	            break;
	        case 3:
	        	// Steps the template backward through 1–10; 1 steps to 0 and wraps to 10. The new
	        	// value is written into the held stack's NBT immediately, and cancel writes
	        	// origTemplate back.
	        	this.petTemplate--;
	        	if (this.petTemplate <= 0){this.petTemplate = 10;}
	            this.currentItem.field_77990_d.func_74768_a("petTemplate",this.petTemplate);
	            break;
	        case 4:
	        	// An unset template (0) is treated as 1 before stepping, so the first forward
	        	// click gives 2. 10 steps to 11 and wraps to 1.
	        	if (this.petTemplate == 0){
	        		this.petTemplate = 1;
	        	}
	        	this.petTemplate++;
	        	if (this.petTemplate >= 11){this.petTemplate = 1;}
	            this.currentItem.field_77990_d.func_74768_a("petTemplate",this.petTemplate);
	            break;
	        case 5:
	        	// Prev rebuilds the page-0 controls from the current fields.
	        	this.page1();
	            break;
	        case 6:
	        	// A slider click copies the slider value, truncated to an int, into its colour
	        	// field. Dragging is handled in func_146273_a.
	        	GuiSlider sliderred = (GuiSlider) p_146284_1_;
	            this.petRed = (int)sliderred.getValue();
	            break;
	        case 7:
	        	GuiSlider slidergreen = (GuiSlider) p_146284_1_;
	            this.petGreen = (int)slidergreen.getValue();
	            break;
	        case 8:
	        	GuiSlider sliderblue = (GuiSlider) p_146284_1_;
	            this.petBlue = (int)sliderblue.getValue();
	            break;
	    	}        	
    	}
    }

    /**
     * Draws the next screen
     */
    public void page2() {
        // Replaces every page-0 control with the page-1 controls.
        this.field_146292_n.clear();

        // The name box is hidden and disabled rather than removed, so its text is still there when
        // page 0 returns.
        this.petName.func_146189_e(false);
        this.petName.func_146184_c(false);
        
    	this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 78, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
    	this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 4, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.accept", new Object[1])));

   	  	// IDs 3 and 4 are reused for the template arrows and 5 for Prev. Only the page field tells
   	  	// them apart from the page-0 buttons with the same IDs.
   	  	this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 54, this.field_146295_m / 2 - 67, 14, 20, I18n.func_135052_a("<", new Object[3])));
   	  	this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 + 56, this.field_146295_m / 2 - 67, 14, 20, I18n.func_135052_a(">", new Object[4])));

        this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 56, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("Prev", new Object[5])));
        // Sliders run from 0 to 100 with a "%" suffix, start at the current colour, show no
        // decimals, and draw their value. updateSlider refreshes the label. They are kept in
        // fields so the preview and the drag handler can read and set them.
        this.redSlider  = new GuiSlider(6, this.field_146294_l / 2 - 54, this.field_146295_m / 2 - 31, 124, 20,
                                        StatCollector.func_74838_a("gui.sliderred") + ": ", "%", 0, 100, this.petRed, false, true);
       	this.redSlider.updateSlider();
        this.field_146292_n.add(this.redSlider);

        this.greenSlider  = new GuiSlider(7, this.field_146294_l / 2 - 54, this.field_146295_m / 2 - 7, 124, 20,
                                        StatCollector.func_74838_a("gui.slidergreen") + ": ", "%", 0, 100, this.petGreen, false, true);
       	this.greenSlider.updateSlider();
        this.field_146292_n.add(this.greenSlider);

        this.blueSlider  = new GuiSlider(8, this.field_146294_l / 2 - 54, this.field_146295_m / 2 + 17, 124, 20,
                                        StatCollector.func_74838_a("gui.sliderblue") + ": ", "%", 0, 100, this.petBlue, false, true);
       	this.blueSlider.updateSlider();
        this.field_146292_n.add(this.blueSlider);
        
        // page flips only after the sliders exist, because page-1 drawing and drag handling use
        // them.
        this.page = 1;
    }

    /**
     * Draws the previous screen
     */
    public void page1() {
        // Rebuilds the page-0 controls in the same order and by the same rules as initialisation.
        // It uses the field values rather than re-reading NBT, so unsaved choices carry over.
        this.field_146292_n.clear();
        
        // Makes the name box visible and editable again after page2 disabled it.
        this.petName.func_146189_e(true);
        this.petName.func_146184_c(true);

		// The food label lookup needs petFood to index a filled entry of foodList.
		ItemStack chkStack = this.foodList[this.petFood];
		String chkString = chkStack.func_82833_r();
		
    	this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 78, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
    	this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 4, this.field_146295_m / 2 + 72, 72, 20, I18n.func_135052_a("gui.accept", new Object[1])));
   	  	this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 57, 124, 20, I18n.func_135052_a("gui.ability."+this.petEffect1, new Object[2])));
   	  	if (this.petEffect2 == 0){
 	  	  	this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 33, 124, 20, I18n.func_135052_a("gui.ability.locked", new Object[3])));
   	  	} else {
 	  	  	this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 33, 124, 20, I18n.func_135052_a("gui.ability."+this.petEffect2, new Object[3])));
   	  	}
   	  	if (this.petEffect3 == 0){
 	  	  	this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("gui.ability.locked", new Object[4])));
   	  	} else {
   	  		this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 93, this.field_146295_m / 2 - 9, 124, 20, I18n.func_135052_a("gui.ability."+this.petEffect3, new Object[4])));
   	  	}
   	  	
 		this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 57, 14, 20, I18n.func_135052_a("<", new Object[5])));
 		this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 57, 14, 20, I18n.func_135052_a(">", new Object[6])));
   	  	
 		this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a("<", new Object[7])));
 		this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 33, 14, 20, I18n.func_135052_a(">", new Object[8])));

 		this.field_146292_n.add(new GuiButton(9, this.field_146294_l / 2 - 110, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a("<", new Object[9])));
 		this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 34, this.field_146295_m / 2 - 9, 14, 20, I18n.func_135052_a(">", new Object[10])));

 		this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 - 93, this.field_146295_m / 2 + 15, 124, 20, I18n.func_135052_a(StatCollector.func_74838_a(chkString), new Object[11])));
 		this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 - 110, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a("<", new Object[12])));
 		this.field_146292_n.add(new GuiButton(13, this.field_146294_l / 2 + 34, this.field_146295_m / 2 + 15, 14, 20, I18n.func_135052_a(">", new Object[13])));
   	  	
 		this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 + 4, this.field_146295_m / 2 + 48, 50, 20, I18n.func_135052_a("Next", new Object[14])));
 		
   	  	this.field_146292_n.add(new GuiButton(15, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 57, 18, 20, I18n.func_135052_a(""+this.petLevel1, new Object[15])));
   	  	this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 57, 18, 20, I18n.func_135052_a("", new Object[16])));
   	  	if (this.unlockLevel1 == 3){
   	  		GuiButton chk = (GuiButton)this.field_146292_n.get(16);
   	  		chk.field_146125_m = false;
   	  	} else if (this.unlockLevel1 == 0) {
   	  		this.unlockLevel1 = 1;
   	  		this.petLevel1 = 1;
   	  		this.currentItem.field_77990_d.func_74768_a("unlockLevel1", this.unlockLevel1);
   	  		this.currentItem.field_77990_d.func_74768_a("petLevel1", this.petLevel1);
   	  	}
   	  	this.field_146292_n.add(new GuiButton(17, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a(""+this.petLevel2, new Object[17])));
   	  	this.field_146292_n.add(new GuiButton(18, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 33, 18, 20, I18n.func_135052_a("", new Object[18])));
   	  	if (this.unlockLevel2 == 3){
   	  		GuiButton chk = (GuiButton)this.field_146292_n.get(18);
   	  		chk.field_146125_m = false;
   	  	}
   	  	this.field_146292_n.add(new GuiButton(19, this.field_146294_l / 2 + 51, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a(""+this.petLevel3, new Object[19])));
   	  	this.field_146292_n.add(new GuiButton(20, this.field_146294_l / 2 + 72, this.field_146295_m / 2 - 9, 18, 20, I18n.func_135052_a("", new Object[20])));
   	  	if (this.unlockLevel3 == 3){
   	  		GuiButton chk = (GuiButton)this.field_146292_n.get(20);
   	  		chk.field_146125_m = false;
   	  	}
   	  	
        // page flips back to 0 only after the page-0 list is complete.
        this.page = 0;
    }

    /**
     * Restores the original template, then closes the screen.
     */    
    public void onGuiClose() {
        // Undoes live template edits with the same check the cancel buttons make.
        if (this.origTemplate != this.petTemplate){
        	this.currentItem.field_77990_d.func_74768_a("petTemplate", this.origTemplate);
        }
        // Runs the superclass close handler and turns off key repeat, which initialisation turned
        // on.
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Whole-container updates are ignored; only single-slot changes matter here.
     */
    public void func_71110_a(Container p_71110_1_, List p_71110_2_) {}

    /**
     * Refreshes the name box when slot 0 of the container changes.
     */
    public void func_71111_a(Container p_71111_1_, int p_71111_2_, ItemStack p_71111_3_){
        // Only slot 0 matters. The box is reset to the last typed name and is editable only while
        // that slot holds a stack; when a stack is present, typedName is recomputed from the box.
        if (p_71111_2_ == 0) {
            this.petName.func_146180_a(this.typedName);
            this.petName.func_146184_c(p_71111_3_ != null);
            if (p_71111_3_ != null) {this.func_147090_g();}
        }
    }

    @Override
    public void func_71112_a(Container p_71112_1_, int p_71112_2_, int p_71112_3_) {}
    
    /**
     * Called while a mouse button is held and the mouse moves. On page 1 it copies each slider's
     * integer value into the colour fields, so the tinted preview follows a drag.
     */
    @Override
    protected void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
    	if (this.page == 1){
        	this.petRed = this.redSlider.getValueInt();
        	this.petGreen = this.greenSlider.getValueInt();
        	this.petBlue = this.blueSlider.getValueInt();
    	}
    }  
    
    /**
     * Overload that passes renderEffect as false.
     */
    public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int x, int y) {
        renderItemIntoGUI(fontRenderer, textureManager, itemStack, x, y, false);
    }

    /**
     * Draws a stack's icon at (x, y). Stacks with sprite number 0 whose block uses a 3D render
     * type take the block-sheet branch. Every other stack is drawn as a flat 16 by 16 sprite in
     * the GL colour current at the call, which is how the page-1 preview gets its tint.
     */
    public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int x, int y, boolean renderEffect) {
        itemStack.func_77960_j();
        Object icon = itemStack.func_77954_c();

        // Binds the block texture sheet and enables alpha testing. A block with a non-zero render
        // pass gets a 0.1 alpha cutoff with blending, and any other block gets a 0.5 cutoff
        // without blending.
        if (itemStack.func_94608_d() == 0 && RenderBlocks.func_147739_a(Block.func_149634_a(itemStack.func_77973_b()).func_149645_b())) {
            textureManager.func_110577_a(TextureMap.field_110575_b);
            Block block = Block.func_149634_a(itemStack.func_77973_b());
            GL11.glEnable(GL11.GL_ALPHA_TEST);

            if (block.func_149701_w() != 0) {
                GL11.glAlphaFunc(516, 0.1F);
                GL11.glEnable(GL11.GL_BLEND);
                OpenGlHelper.func_148821_a(770, 771, 1, 0);
            } else {
                GL11.glAlphaFunc(516, 0.5F);
                GL11.glDisable(GL11.GL_BLEND);
            }

            GL11.glPushMatrix();
            // Applies the block transform: offset from (x, y) and the screen's z level, scaled by
            // 10, flipped on z, and rotated 210 degrees about x and 45 degrees about y. The matrix
            // is popped before leaving the branch.
            GL11.glTranslatef((float)(x - 2), (float)(y + 3), -3.0F + this.field_73735_i);
            GL11.glScalef(10.0F, 10.0F, 10.0F);
            GL11.glTranslatef(1.0F, 0.5F, 1.0F);
            GL11.glScalef(1.0F, 1.0F, -1.0F);
            GL11.glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            int color = itemStack.func_77973_b().func_82790_a(itemStack, 0);
            float colorRed = (float)(color >> 16 & 255) / 255.0F;
            float colorGreen = (float)(color >> 8 & 255) / 255.0F;
            float colorBlue = (float)(color & 255) / 255.0F;

            if (block.func_149701_w() == 0) {
                GL11.glAlphaFunc(516, 0.1F);
            }
            GL11.glPopMatrix();
        } else {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            // Binds the sheet for the stack's sprite number. The "missingno" sprite stands in when
            // the stack has no icon, so the draw below never receives null.
            ResourceLocation textureLocation = textureManager.func_130087_a(itemStack.func_94608_d());
            textureManager.func_110577_a(textureLocation);

            if (icon == null) {
                icon = ((TextureMap)Minecraft.func_71410_x().func_110434_K().func_110581_b(textureLocation)).func_110572_b("missingno");
            }

            int color = itemStack.func_77973_b().func_82790_a(itemStack, 0);
            float colorRed = (float)(color >> 16 & 255) / 255.0F;
            float colorGreen = (float)(color >> 8 & 255) / 255.0F;
            float colorBlue = (float)(color & 255) / 255.0F;
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            // Draws the 16 by 16 icon through the item renderer at (x, y). Lighting is left on and
            // alpha test and blending off afterwards.
            this.field_146296_j.func_94149_a(x, y, (IIcon)icon, 16, 16);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
        }

        // Face culling ends up enabled on both paths.
        GL11.glEnable(GL11.GL_CULL_FACE);
    }    
    
	/**
	 * Clears the first player-inventory slot that holds this exact stack object, compared by
	 * reference rather than by item or count. It does nothing if no slot holds it. The purchase
	 * handlers use it to empty a slot once a payment brings its stack to 0.
	 */
	public void removeItem(EntityPlayer player, ItemStack removeStack){
		ItemStack invStack;
		IInventory inv = player.field_71071_by;
		for(int i = 0; i < inv.func_70302_i_(); i++){
			if(inv.func_70301_a(i) != null){
	   			invStack = inv.func_70301_a(i);
				// Another stack of the same item with the same count elsewhere in the inventory is
				// left alone, because only the identical object matches.
				if (invStack == removeStack){
					inv.func_70299_a(i, null);
					return;
				}
			}
		}
	}

}
