/*
 * Keeps an item-backed inventory as an array of stacks plus a slot count, and does the slot work
 * on it: read, set, split, remove, purge and grow. The constructor sets nothing, so a subclass
 * must fill size and playerInventory before any slot call; setting and purging check size, while
 * func_70302_i_ reports the array length.
 */
package com.velviro;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class InventoryPetsdbBase implements IInventory
{
	protected ItemStack playerInventory[];	
	protected int size;
	
	public InventoryPetsdbBase(ItemStack itemstack, EntityPlayer entityplayer, int unknownNumber)
	{	
	}


	public abstract int readInvSizeFromNBT(NBTTagCompound nbttagcompound);
	
	public abstract void readFromNBT(NBTTagCompound nbttagcompound);

	public abstract void writeToNBT(NBTTagCompound nbttagcompound);
	
	public int func_70302_i_()
	{
		return playerInventory.length;
	}

	

	public ItemStack func_70301_a(int i)
	{
		return playerInventory[i];
	}

	/**
	 * Takes j items from slot i: a bigger stack is split through func_77979_a and keeps the rest,
	 * otherwise the whole stack leaves and the slot becomes null.
	 */
	public ItemStack func_70298_a(int i, int j)
	{
		if (playerInventory[i] == null)
			return null;

		ItemStack itemstack;
		if (playerInventory[i].field_77994_a > j)
		{
			itemstack = playerInventory[i].func_77979_a(j);
		} else
		{
			itemstack = playerInventory[i];
			playerInventory[i] = null;
		}
		func_70296_d();
		return itemstack;
	}


	public abstract String func_70005_c_();

	public int func_70297_j_()
	{
		return 64;
	}

	public boolean func_70300_a(EntityPlayer entityplayer)
	{
		return true;
	}

	public void func_70296_d()
	{
		// Nulls any slot left holding a stack whose count is 0.
		for (int x = 0; x < size; x++)
		{
			ItemStack itemstack = func_70301_a(x);
			if (itemstack != null && itemstack.field_77994_a == 0)
				func_70299_a(x, (ItemStack)null);
		}

	}

	public void func_70299_a(int i, ItemStack itemstack)
	{
		// An index outside 0 to size-1 is dropped with no effect, unlike func_70301_a, which reads
		// the array directly.
		if (0 <= i && i < size)
			playerInventory[i] = itemstack;
	}

	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		return false;
	}

	
	public void increaseSize(int Isize)
	{
		ItemStack ns[] = new ItemStack[size + Isize];
		// Copies the first size slots, so size must not exceed the old array length; e.g. 27 grown
		// by 9 gives 36 slots, with 27 to 35 empty.
		System.arraycopy(playerInventory, 0, ns, 0, size);
		playerInventory = ns;
		size += Isize;
	}


	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack itemstack = func_70301_a(slot);
		
		func_70299_a(slot, (ItemStack) null);

		return itemstack;
	}

}
