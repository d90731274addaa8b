package com.velviro;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

public class VelviRoInventory extends VelviRoBase {

	
	protected String uniqueID = "";

	public VelviRoInventory(ItemStack itemstack, EntityPlayer entityplayer, int unknownNumber) {
		super(itemstack, entityplayer,unknownNumber);
		// A tagless stack gets an empty compound and a fresh ID first, so the size and item reads
		// below have a tag to read.
		if (!itemstack.func_77942_o()) {

			itemstack.func_77982_d(new NBTTagCompound());
			uniqueID = UUID.randomUUID().toString();
		}
		// Order matters: readFromNBT checks indices against the array, so the array must be
		// allocated before it runs.
		size = readInvSizeFromNBT(itemstack.func_77978_p());
		playerInventory = new ItemStack[size];
		readFromNBT(itemstack.func_77978_p());
	}

	public int readInvSizeFromNBT(NBTTagCompound nbttagcompound) {
		if (nbttagcompound != null) {
			NBTTagCompound ipinv = (NBTTagCompound) nbttagcompound.func_74781_a("ipinventory");
			// Without an "ipinventory" entry the size is 27. Otherwise it is "inventorySize",
			// floored at 0 so the array allocation cannot fail.
			if (ipinv == null)
				return 27;
		}
		return Math.max(0, nbttagcompound.func_74762_e("inventorySize"));
	}

	// Read items from NBT in item form
	public void readFromNBT(NBTTagCompound nbttagcompound) {
		// Without "ipinventory" the slots stay empty and the ID keeps the value the constructor
		// gave it.
		NBTTagCompound ipinv = (NBTTagCompound) nbttagcompound.func_74781_a("ipinventory");
		if (ipinv == null)
			return;
		// Do not change unique id
		if ("".equals(uniqueID)) {
			uniqueID = nbttagcompound.func_74779_i("uniqueID");

			// unique id may not exist. Write one if it doesn't
			if ("".equals(uniqueID)) {

				uniqueID = UUID.randomUUID().toString();
			}
		}

		NBTTagList myList = ipinv.func_150295_c("indexList", 10);

		// No more entries are read than there are slots, so a longer list loses its tail. A
		// repeated index lets the later entry win.
		for (int y = 0; y < myList.func_74745_c() && y < playerInventory.length; y++) {
			NBTTagCompound reItem = myList.func_150305_b(y);
			int index = reItem.func_74762_e("index");
			// Items saved under a larger size are dropped here rather than thrown on.
			if (index < 0 || index >= playerInventory.length)
				continue;
			// A NullPointerException while loading one entry empties that slot instead of stopping
			// the whole read.
			try {
				playerInventory[index] = ItemStack.func_77949_a(reItem);
			} catch (NullPointerException npe) {
				playerInventory[index] = null;
			}
		}
	}

	// Write items out as NBT in item form
	public void writeToNBT(NBTTagCompound nbttagcompound) {
		NBTTagList myList = new NBTTagList();
		for (int i = 0; i < playerInventory.length; i++) {
			// Empty and zero-count slots get no entry, so each entry stores its own "index".
			if (playerInventory[i] != null && playerInventory[i].field_77994_a > 0) {
				NBTTagCompound myItemTag = new NBTTagCompound();
				myList.func_74742_a(myItemTag);
				myItemTag.func_74768_a("index", i);
				playerInventory[i].func_77955_b(myItemTag);
			}
		}
		NBTTagCompound ipinventory = new NBTTagCompound();
		ipinventory.func_74782_a("indexList", myList);
		nbttagcompound.func_74782_a("ipinventory", ipinventory);
		nbttagcompound.func_74778_a("uniqueID", uniqueID);
		nbttagcompound.func_74768_a("inventorySize", size);
	}

	// //////NEW METHODS (for interface)

	private ItemStack[] inventoryContents;

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		return false;
	}

	

	/**
	 * This replaces the base sweep with nothing, so zero-count stacks stay in their slots until
	 * writeToNBT skips them.
	 */
	public void func_70296_d() {
	}

	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {

	}

	// Get the field value
	@Override
	public int func_174887_a_(int id) {
		// return 0 if this Inventory has no fields
		return 0;
	}

	// set a field value
	@Override
	public void func_174885_b(int id, int value) {

	}

	// get fields count
	@Override
	public int func_174890_g() {
		// return 0 if this Inventory has no fields
		return 0;
	}

	@Override
	public void func_174888_l() {
		for (int i = 0; i < playerInventory.length; i++) {
			playerInventory[i] = null;
		}

	}

	@Override
	public IChatComponent func_145748_c_() {
		return this.func_145818_k_() ? new ChatComponentText(this.func_70005_c_())
				: new ChatComponentTranslation(this.func_70005_c_(), new Object[0]);
	}

	@Override
	public String func_70005_c_() {
		return uniqueID;
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

}
