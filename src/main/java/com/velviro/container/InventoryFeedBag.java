/*
 * Stores the contents of one item stack inside that stack's NBT tag so the stack can act as an
 * IInventory. The constructor loads the stack's tag into one of two layouts chosen by foid: a
 * 27-slot list, or a slot array whose index 64 always reads as empty. Each IInventory method
 * branches on foid the same way. Writes go through func_70299_a and func_70296_d, which serialize
 * the slots into tag as an Items list of slot-indexed entries and attach tag to item.
 * findParentItemStack and save find the owning stack in a player's inventory by a UUID kept as two
 * long tags, then write the contents back to it.
 */
package com.velviro.container;

import com.velviro.items.FeedBag;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;

public class InventoryFeedBag implements IInventory, CanTagNBT
{
	/**
	 * The stack that save writes to; onGuiSaved replaces it with the match found in the player's
	 * inventory, or with ItemStack.field_190927_a when nothing matches.
	 */
	public ItemStack parentItemStack;
	protected NonNullList<ItemStack> inventory;
	/**
	 * Used only when foid is true; the constructor's array branch shrinks it to 27 entries and the
	 * array branch of readFromNBT resizes it to func_70302_i_(), which is 65.
	 */
	public ItemStack[] itemSlots = new ItemStack[64];
	protected String customName;
	/**
	 * Compound taken from the stack at construction; func_70296_d, func_174889_b and func_174886_c
	 * all work on this one reference.
	 */
	public NBTTagCompound tag;
	/**
	 * Static, so one value governs every instance: when true, each array-layout func_70299_a call
	 * runs processInv at once, otherwise it only sets added.
	 */
	public static boolean instantAdd = false;
	private boolean added = false;
	public ItemStack item;
	boolean foid = false;
	public int stacksize;
    public InventoryFeedBag(ItemStack itemStack)
    {    	  
    	// The cast throws ClassCastException unless the stack's item is a FeedBag, so only such
    	// stacks may be passed in.
    	FeedBag item = (FeedBag) itemStack.func_77973_b();
    	final int size = 27;
		inventory = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    	parentItemStack = itemStack;
    	if(!foid)
    	{
	    	// A stack that fails this check gets a new compound first, so tag below refers to a
	    	// compound set on the stack.
	    	if(!itemStack.func_77942_o())
	    	{
	    		itemStack.func_77982_d(new NBTTagCompound());
	    	}
    		tag = itemStack.func_77978_p();
	    	this.item = itemStack;
	    	// With no Items entry in the compound, the list stays the 27 empty stacks made above.
	    	readFromNBT(itemStack.func_77978_p());
		}
    	else
    	{
    		itemSlots = new ItemStack[size];
	    	if(!itemStack.func_77942_o())
	    	{
	    		itemStack.func_77982_d(new NBTTagCompound());
	    	}
    		tag = itemStack.func_77978_p();
	    	this.item = itemStack;
		    stacksize = 64;
    	}
    }
    
    public void onGuiSaved(EntityPlayer player)
    {
    	// A failed lookup leaves parentItemStack as ItemStack.field_190927_a, so later calls on
    	// this object see that empty stack.
    	parentItemStack = findParentItemStack(player);
    	if (parentItemStack != ItemStack.field_190927_a)
    	{
    		save();
    	}
    }
    
    public ItemStack findParentItemStack(EntityPlayer player)
    {
    	if (NBTHelper.hasUUID(parentItemStack))
    	{
    		UUID parentItemStackUUID = new UUID(parentItemStack.func_77978_p().func_74763_f("UUIDMostSig"), parentItemStack.func_77978_p().func_74763_f("UUIDLeastSig"));
    		// Returns the first stack in slot order whose two UUID halves match, so if several
    		// stacks share a UUID the lowest slot wins.
    		for (int i=0;i<player.field_71071_by.func_70302_i_();i++)
    		{
    			ItemStack itemStack = player.field_71071_by.func_70301_a(i);
    			if (NBTHelper.hasUUID(itemStack) &&
    					itemStack.func_77978_p().func_74763_f("UUIDMostSig") == parentItemStackUUID.getMostSignificantBits() &&
    						itemStack.func_77978_p().func_74763_f("UUIDLeastSig") == parentItemStackUUID.getLeastSignificantBits())
    			{
    				return itemStack;
    			}
    		}
    	}
    	return ItemStack.field_190927_a;
    }

    public boolean matchesUUID(UUID uuid)
    {
    	return NBTHelper.hasUUID(parentItemStack) && parentItemStack.func_77978_p().func_74763_f("UUIDLeastSig") == uuid.getLeastSignificantBits() && parentItemStack.func_77978_p().func_74763_f("UUIDMostSig") == uuid.getMostSignificantBits();
    }
    
    public void save()
    {
    	NBTTagCompound tag = parentItemStack.func_77978_p();
    	// Only a stack with no compound gets a fresh random UUID; an existing compound keeps
    	// whatever UUID tags it already has.
    	if(tag == null)
    	{
    		tag = new NBTTagCompound();
    		UUID uuid = UUID.randomUUID();
    		tag.func_74772_a("UUIDMostSig", uuid.getMostSignificantBits());
    		tag.func_74772_a("UUIDLeastSig", uuid.getLeastSignificantBits());

    	}
		// The Items list goes into the compound before it is attached, so the stack ends up
		// holding both the UUID pair and the contents.
		writeToNBT(tag);
    	parentItemStack.func_77982_d(tag);
    }
    
    @Override
    public int func_70302_i_()
    {
    	// The array layout reports 65 slots; index 64 is answered by the accessors below without
    	// reading itemSlots.
    	if(!foid)
    		return inventory.size();
    	else
    		return 65;
    }

    @Override
    public ItemStack func_70301_a(int i)
    {
    	if(!foid)
    		return inventory.get(i);
    	else
    		return i == 64 ? ItemStack.field_190927_a : itemSlots[i];
    }

    @Override
    public ItemStack func_70298_a(int index, int count)
    {
    	if(!foid)
    	{
	        ItemStack itemstack = func_70301_a(index);

	        if (itemstack != ItemStack.field_190927_a)
	        {
	            // When the count asked for covers the whole stack, the slot is emptied through
	            // func_70299_a, which also rewrites tag, and the whole stack is returned;
	            // otherwise func_77979_a takes count items off and only that part is returned.
	            if (itemstack.func_190916_E() <= count)
	            {
	                func_70299_a(index, ItemStack.field_190927_a);
	            }
	            else
	            {
	                itemstack = itemstack.func_77979_a(count);

	                if (itemstack == ItemStack.field_190927_a)
	                {
	                    func_70299_a(index, ItemStack.field_190927_a);
	                }
	            }
	        }

	        return itemstack;
    	}
    	else
    	{
    		// Slot 64 never holds anything, so removing from it yields the empty stack.
    		if(index == 64)
    			return ItemStack.field_190927_a;
    		
    		if(itemSlots[index] != ItemStack.field_190927_a)
    		{
                if (itemSlots[index].func_190916_E() <= count)
                {
                    ItemStack itemstack = itemSlots[index];
                    itemSlots[index] = ItemStack.field_190927_a;
                    func_70296_d();
                    return itemstack;
                }
                else
                {
                    ItemStack itemstack = itemSlots[index].func_77979_a(count);

                    if (itemSlots[index] == ItemStack.field_190927_a)
                    {
                    	itemSlots[index] = ItemStack.field_190927_a;
                    }
                    func_70296_d();
                    return itemstack;
                }
    		}
    		else
    		{
    			return ItemStack.field_190927_a;
    		}
    	}
    }

    @Override
    public ItemStack func_70304_b(int index)
    {
    	if(!foid)
    	{
	        // Clears the slot and returns the stack without calling func_70296_d, so tag keeps the
	        // old contents until the next write.
	        if (inventory.get(index) != ItemStack.field_190927_a)
	        {
	            ItemStack itemstack = inventory.get(index);
	            inventory.set(index, ItemStack.field_190927_a);
	            return itemstack;
	        }
	        else
	        {
	            return ItemStack.field_190927_a;
	        }
    	}
    	else
    	{
    		return func_70301_a(index);
    	}
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
    	if(!foid)
    	{
	        inventory.set(index, stack);
	
	        // The stack is capped at func_70297_j_() after it is stored: a stack of 70 is cut to
	        // 64 in place.
	        if (stack != ItemStack.field_190927_a && stack.func_190916_E() > func_70297_j_())
	        {
	            stack.func_190920_e(func_70297_j_());
	        }
	
	        // Every set rewrites tag and reattaches it to item, so the stack's NBT follows each
	        // change.
	        func_70296_d();
    	}
    	else
    	{
    		// Writes to slot 64 are dropped, matching the read side, which reports that slot
    		// empty.
    		if(index == 64)
    			return;

    		itemSlots[index] = stack;
	
	        func_70296_d();
	        // func_70296_d above already reaches processInv through writeToNBT; this extra call
	        // happens only with instantAdd on, otherwise added is set.
	        if(instantAdd)
	        {
	        	processInv();
	        }
	        else
	        {
	        	added = true;
	        }
    	}
    }
    
    /**
     * Works on a copy of the argument and returns what did not fit: the empty stack when
     * everything was placed, otherwise the copy with its reduced count.
     */
    public ItemStack addItem(ItemStack stack)
    {
		ItemStack itemstack = stack.func_77946_l();

        for (int i = 0; i < this.func_70302_i_(); ++i)
        {
            ItemStack itemstack1 = this.func_70301_a(i);

            // An empty slot takes the whole remaining copy at once, including any part left after
            // merging into earlier slots.
            if (itemstack1.func_190926_b())
            {
                this.func_70299_a(i, itemstack);
                this.func_70296_d();
                return ItemStack.field_190927_a;
            }

            if (ItemStack.func_179545_c(itemstack1, itemstack))
            {
                // Room is the smaller of 64 and the stored stack's own limit, minus what it holds:
                // with limit 64, 60 stored and 10 incoming, k = min(10, 64 − 60) = 4, and 6 carry
                // on to later slots.
                int j = Math.min(this.func_70297_j_(), itemstack1.func_77976_d());
                int k = Math.min(itemstack.func_190916_E(), j - itemstack1.func_190916_E());

                if (k > 0)
                {
                    itemstack1.func_190917_f(k);
                    itemstack.func_190918_g(k);

                    if (itemstack.func_190926_b())
                    {
                    	this.func_70296_d();
                        return ItemStack.field_190927_a;
                    }
                }
            }
        }

        // Marks a change only when some items were merged; an unchanged count means nothing was
        // placed.
        if (itemstack.func_190916_E() != stack.func_190916_E())
        {
        	this.func_70296_d();
        }

        return itemstack;
    }
    
    /**
     * Empties slot 0 of the array; it runs from writeToNBT after the Items list is built, and from
     * func_70299_a when instantAdd is set.
     */
    public void processInv()
    {
    	if(itemSlots[0] != ItemStack.field_190927_a)
    	{
    		itemSlots[0] = ItemStack.field_190927_a;
    	}
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public void func_70296_d()
    {
    	writeToNBT(tag);
    	setNBT(item);
    }
    
    public void setNBT(ItemStack item)
    {
    	item.func_77982_d(tag);
    }

    @Override
    public void func_174889_b(EntityPlayer player)
    {
    	readFromNBT(tag);
    }

    @Override
    public void func_174886_c(EntityPlayer player)
    {
    	// Writes into tag without attaching it to item, unlike func_70296_d.
    	writeToNBT(tag);
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemstack)
    {
    	// The list layout accepts any stack for any index; the array layout accepts indices up to
    	// 64.
    	if(!foid)
    		return true;
    	else
    		return i <= 64;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound)
    {
    	if(!foid)
    	{
	    	// A null compound, or one without Items, leaves the slots and customName untouched, so
	    	// a display name is read only when Items is also present.
	    	if (compound != null && compound.func_74764_b("Items"))
	        {
	            // Each stored stack carries its slot index
	            if (compound.func_74764_b("Items"))
	            {
	                NBTTagList nbttaglist = compound.func_150295_c("Items", 10);
	                // Starts from 27 empty stacks so that slots missing from the list read as
	                // empty; entries whose Slot byte falls outside 0 to 26 are skipped, and a
	                // repeated index keeps the later entry.
	                inventory = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
	
	                for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
	                {
	                    NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
	                    byte slot = nbttagcompound.func_74771_c("Slot");
	                    if (slot >= 0 && slot < inventory.size())
	                    {
	                        inventory.set(slot, new ItemStack(nbttagcompound));
	                    }
	                }
	            }
	            // The display entry must be an NBTTagCompound object containing Name before the
	            // name is read.
	            if(compound.func_74764_b("display") && compound.func_74781_a("display").getClass().equals(NBTTagCompound.class) && compound.func_74775_l("display").func_74764_b("Name"))
	            {
	            	customName = compound.func_74775_l("display").func_74779_i("Name");
	            }
	        }
    	}
		else
    	{
			itemSlots = new ItemStack[func_70302_i_()];

	        NBTTagList nbttaglist = compound.func_150295_c("Items", 10);

	        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
	        {
	            NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
	            byte slot = nbttagcompound.func_74771_c("Slot");

	            if (slot >= 0 && slot < itemSlots.length)
	            {
	            	itemSlots[slot] = new ItemStack(nbttagcompound);
	            }
	        }
    	}
    }

    @Override
    public void writeToNBT(NBTTagCompound compound)
    {
    	if(!foid)
    	{
    		// Each non-empty stack is stored together with its slot index
    		NBTTagList nbttaglist = new NBTTagList();
    		// Only non-empty slots are written, each with its index as a byte; the whole Items
    		// entry is replaced on every call, so removed stacks disappear from the tag.
    		for (int i = 0; i < inventory.size(); ++i)
    		{
    			if (inventory.get(i) != ItemStack.field_190927_a)
    			{
    				NBTTagCompound nbttagcompound = new NBTTagCompound();
    				nbttagcompound.func_74774_a("Slot", (byte) i);
    				inventory.get(i).func_77955_b(nbttagcompound);
    				nbttaglist.func_74742_a(nbttagcompound);
    			}
    		}
    		compound.func_74782_a("Items", nbttaglist);
    	}
    	else
    	{
	    	NBTTagList nbttaglist = new NBTTagList();
	
	        for (int i = 0; i < itemSlots.length; ++i)
	        {
	            if (itemSlots[i] != ItemStack.field_190927_a)
	            {
	                NBTTagCompound nbttagcompound = new NBTTagCompound();
	                nbttagcompound.func_74774_a("Slot", (byte)i);
	                itemSlots[i].func_77955_b(nbttagcompound);
	                nbttaglist.func_74742_a(nbttagcompound);
	            }
	        }
	
	        compound.func_74782_a("Items", nbttaglist);
	        processInv();
    	}
    }

    @Override
    public boolean func_145818_k_()
    {
        // Always true, so func_70005_c_ returns customName, which stays null unless readFromNBT
        // found a display Name.
        return true;
    }

    public String getCustomName()
    {
    	return customName;
    }
    
    @Override
    public String func_70005_c_()
    {
        return this.func_145818_k_() ? this.getCustomName() : "container.chest:Chests";
    }

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
		
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		
	}

	@Override
	public String getTagLabel() {
		return "InventoryChestPet";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return null;
	}

	@Override
	public boolean func_191420_l() {
		return false;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}
}
