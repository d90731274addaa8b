package com.velviro;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DoubleChestContainer extends ContainerChests
{
	public static int DOUBLELines = 6;
	public static int DOUBLEColumns = 9;
	int startX = 0;
	int startY = 0;
	private final EntityPlayer entityPlayer;
	public final InventoryDoubleChestPet inventoryChest;
	/**
	 * Container index of the selected hotbar slot. The 54 chest slots and 27 main inventory slots
	 * come first, so selecting hotbar slot 2 gives 83. The value is fixed when the container is
	 * built.
	 */
	private int blockedSlot;
	private int chestInventoryRows;
	private int chestInventoryColumns;
	boolean foid = false;
	
	public DoubleChestContainer(EntityPlayer entityPlayer, InventoryDoubleChestPet inventoryChest)
	{
		super();
		
		this.entityPlayer = entityPlayer;
		this.inventoryChest = inventoryChest;
		chestInventoryRows = DOUBLELines;
		chestInventoryColumns = DOUBLEColumns;
		
        startX = 8;
        startY = -7;
        
        int i = 0;
        					
        for (int chestRowIndex = 0; chestRowIndex < this.chestInventoryRows; ++chestRowIndex)
        {
            for (int chestColumnIndex = 0; chestColumnIndex < this.chestInventoryColumns; ++chestColumnIndex)
            {
            	// Chest slots take container indices 0 to 53, row by row. With startY at -7, the
            	// six rows sit at y -7 to 83.
            	func_75146_a(new SlotDoubleChest(this, inventoryChest, entityPlayer, chestColumnIndex + (chestRowIndex * chestInventoryColumns), startX + (chestColumnIndex * 18), startY + (chestRowIndex * 18)));
                ++i;
            }
        	}
        	
			// These rows map player indices 9 to 35 onto container indices 54 to 80.
			for (int inventoryRowIndex = 0; inventoryRowIndex < 3; ++inventoryRowIndex)
            {
                for (int inventoryColumnIndex = 0; inventoryColumnIndex < 9; ++inventoryColumnIndex)
                {
                	func_75146_a(new Slot(entityPlayer.field_71071_by, inventoryColumnIndex + inventoryRowIndex * 9 + 9, 8 + inventoryColumnIndex * 18, 114 + inventoryRowIndex * 18));
                }
            }

            // The hotbar maps player indices 0 to 8 onto container indices 81 to 89, the last nine
            // slots, which transferVoid depends on.
            for (int actionBarSlotIndex = 0; actionBarSlotIndex < 9; ++actionBarSlotIndex)
            {
            	func_75146_a(new Slot(entityPlayer.field_71071_by, actionBarSlotIndex, 8 + actionBarSlotIndex * 18, 114 + 58));
            }

        	// The hotbar slot holding the currently selected item cannot be clicked
        	blockedSlot = entityPlayer.field_71071_by.field_70461_c + 3 * 9 + i;
            
	}	
	
    /**
     * Called when the container is closed.
     */
    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);

        // Remove the chestOpen NBT tag when the chest is closed
        if (!player.field_70170_p.field_72995_K)
        {
            // Runs only on the server. Every main inventory stack loses its chestOpen tag before
            // the chest is saved.
            InventoryPlayer invPlayer = player.field_71071_by;

            for (ItemStack itemStack : invPlayer.field_70462_a) {

                // If it's not an empty stack
                if (itemStack != ItemStack.field_190927_a && NBTHelper.hasTag(itemStack, "chestOpen"))
                {
                    NBTHelper.removeTag(itemStack, "chestOpen");
                }
            }

            // Save the inventory
            saveInventory(player);
        }
    }

    public boolean isItemStackParent(ItemStack itemStack)
    {
        if (NBTHelper.hasUUID(itemStack))
        {
            // The UUID is rebuilt from the two long tags. A stack without one is never a parent.
            UUID stackUUID = new UUID(itemStack.func_77978_p().func_74763_f("UUIDMostSig"), itemStack.func_77978_p().func_74763_f("UUIDLeastSig"));
            return inventoryChest.matchesUUID(stackUUID);
        } else {
            return false;
        }
    }

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		// When foid is set, shift-clicks go through transferVoid instead.
		if (!foid) {
			ItemStack newItemStack = ItemStack.field_190927_a;
	        Slot slot = field_75151_b.get(slotIndex);

			// Check this is not an empty slot.
			if (slot != null && slot.func_75216_d()) {
				ItemStack itemStack = slot.func_75211_c();
				newItemStack = itemStack.func_77946_l();

				// Chest slots empty into any player slot. A double chest pet only swaps between
				// main inventory and hotbar, so it never enters the chest. Every other item goes
				// into the chest.
				if (slotIndex < chestInventoryRows * chestInventoryColumns) {
					if (!func_75135_a(itemStack, chestInventoryRows * chestInventoryColumns, field_75151_b.size(), false)) {
						return ItemStack.field_190927_a;
					}
				} else if (itemStack.func_77973_b() instanceof petDoubleChest) {
					if (slotIndex < chestInventoryRows * chestInventoryColumns + 27) {
						if (!func_75135_a(itemStack, (chestInventoryRows * chestInventoryColumns + 27), field_75151_b.size(), false)) {
							return ItemStack.field_190927_a;
						}
					} else {
						if (!func_75135_a(itemStack, chestInventoryRows * chestInventoryColumns, chestInventoryRows * chestInventoryColumns + 27, false)) {
							return ItemStack.field_190927_a;
						}
					}
				} else if (!func_75135_a(itemStack, 0, chestInventoryRows * chestInventoryColumns, false)) {
					return ItemStack.field_190927_a;
				}

				if (itemStack.func_190916_E() == 0) {
					return ItemStack.field_190927_a;
				}

				slot.func_75218_e();
			}
			
			return newItemStack;
		} else {
			return transferVoid(player, slotIndex);
		}
		
	}
	
	/**
	 * Treats the last 36 slots as the player's, which is index 54 and up when there are 90 slots.
	 * A stack from there tries each chest slot first, then moves from main inventory to hotbar or
	 * the other way. Chest stacks go to any player slot.
	 */
	private ItemStack transferVoid(EntityPlayer player, int slotIndex)
	{
		ItemStack originalStack = ItemStack.field_190927_a;
		Slot slot = (Slot) this.field_75151_b.get(slotIndex);
		int maxSlots = this.field_75151_b.size();
		
		if (slot != null && slot.func_75216_d())
		{
			ItemStack itemstack1 = slot.func_75211_c();
			originalStack = itemstack1.func_77946_l();
			
			//shifting from player to machine slots
			if (slotIndex >= maxSlots-36 && tryShiftItem(itemstack1, maxSlots))
			{
				// already moved into a machine slot
			}
			
			//shifting from player inventory to hotbar
			else if (slotIndex >= maxSlots-36 && slotIndex < maxSlots-9)
			{
				if (!this.shiftItemStack(itemstack1, maxSlots - 9, maxSlots))
				{
					return ItemStack.field_190927_a;
				}
			}
			
			//shifting from hotbar to player inventory
			else if (slotIndex >= maxSlots-9 && slotIndex < maxSlots)
			{
				if (!this.shiftItemStack(itemstack1, maxSlots - 36, maxSlots - 9))
				{
					return ItemStack.field_190927_a;
				}
			}
			
			//shifting from machine slots to player inventory
			else if (!this.shiftItemStack(itemstack1, maxSlots - 36, maxSlots))
			{
				return ItemStack.field_190927_a;
			}

			slot.func_75220_a(itemstack1, originalStack);
			
			if (itemstack1.func_190916_E() <= 0)
			{
                return ItemStack.field_190927_a;
            }
            else
            {
                slot.func_75218_e();
            }

            // An unchanged stack size means nothing moved, so empty is returned.
            if (itemstack1.func_190916_E() == originalStack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, itemstack1);
		}
		
		return originalStack;
	}
	
	/**
	 * Each chest slot is checked on its own, so an item a slot refuses skips only that slot. The
	 * first slot that takes any part ends the search, even if some of the stack remains.
	 */
	private boolean tryShiftItem(ItemStack itemStack, int maxSlots)
	{
		for (int machineIndex = 0; machineIndex < maxSlots-36; machineIndex++)
		{
			Slot slot = (Slot) field_75151_b.get(machineIndex);
			
			if (slot.func_75214_a(itemStack))
			{
				if (this.shiftItemStack(itemStack, machineIndex, machineIndex + 1))
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Merges provided ItemStack with the first available one in the container/player inventory.
	 */
	protected boolean shiftItemStack(ItemStack stackToShift, int start, int end)
	{
		boolean changed = false;

		// The first pass tops up matching stacks, capped by the smaller of the item's and the
		// slot's limit. With 60 in a slot, 10 moving and a cap of 64, it moves 4 and leaves 6.
		if (stackToShift.func_77985_e())
		{
			for (int slotIndex = start; stackToShift.func_190916_E() > 0 && slotIndex < end; ++slotIndex)
			{
				Slot slot = (Slot) field_75151_b.get(slotIndex);
				ItemStack stackInSlot = slot.func_75211_c();

				if (stackInSlot != ItemStack.field_190927_a && StackUtils.isIdenticalItem(stackInSlot, stackToShift))
				{
					int resultingstacksize = stackInSlot.func_190916_E() + stackToShift.func_190916_E();
					int max = Math.min(stackToShift.func_77976_d(), slot.func_75219_a());

					if (resultingstacksize <= max)
					{
						stackToShift.func_190920_e(0);
						stackInSlot.func_190920_e(resultingstacksize);
						slot.func_75218_e();
						changed = true;
					}
					else if (stackInSlot.func_190916_E() < max)
					{
						stackToShift.func_190918_g(max - stackInSlot.func_190916_E());
						stackInSlot.func_190920_e(max);
						slot.func_75218_e();
						changed = true;
					}
				}
			}
		}

		// The second pass puts what is left into empty slots, at most one cap per slot.
		if (stackToShift.func_190916_E() > 0)
		{
			for (int slotIndex = start; stackToShift.func_190916_E() > 0 && slotIndex < end; ++slotIndex)
			{
				Slot slot = (Slot) field_75151_b.get(slotIndex);
				ItemStack stackInSlot = slot.func_75211_c();

				if (stackInSlot == ItemStack.field_190927_a)
				{
					int max = Math.min(stackToShift.func_77976_d(), slot.func_75219_a());
					stackInSlot = stackToShift.func_77946_l();
					stackInSlot.func_190920_e(Math.min(stackToShift.func_190916_E(), max));
					stackToShift.func_190918_g(stackInSlot.func_190916_E());
					slot.func_75215_d(stackInSlot);
					slot.func_75218_e();
					changed = true;
				}
			}
		}

		return changed;
	}
	
	public void saveInventory(EntityPlayer player) {
       this.inventoryChest.onGuiSaved(player);
	}
    
    private class SlotDoubleChest extends Slot
	{
		private final EntityPlayer entityPlayer;
		private DoubleChestContainer containerChest;
		
		public SlotDoubleChest(DoubleChestContainer containerChest, IInventory inventory, EntityPlayer entityPlayer, int slotIndex, int x, int y)
		{
			super(inventory, slotIndex, x, y);
			this.entityPlayer = entityPlayer;
			this.containerChest = containerChest;
		}
		
		@Override
		public void func_75218_e()
		{
			super.func_75218_e();
			
			// Every change to a chest slot saves the pet inventory, but only on the server and
			// only while foid is false.
			if (!foid && FMLCommonHandler.instance().getEffectiveSide().isServer()) {
				containerChest.saveInventory(this.entityPlayer);
			}
		}

		@Override
		public boolean func_75214_a(ItemStack itemStack)
		{
			if (itemStack == ItemStack.field_190927_a) {
				return true;
			} else {
				// The check runs on a single-item copy, so the caller's stack is left as it is.
				itemStack = itemStack.func_77946_l();
				itemStack.func_190920_e(1);

				// Feed bags and the pet chests are refused, so none of them can be placed in a
				// chest slot.
				if (itemStack.func_77973_b() == VelviRo.feedBag || itemStack.func_77973_b() == VelviRo.petChest || itemStack.func_77973_b() == VelviRo.petDoubleChest || itemStack.func_77973_b() == VelviRo.petEnderChest) {
					return false;
				} else {
					return true;
				}
			}
		}
	}
    
	public int getNumColumns() {
		return this.chestInventoryRows;
	}

    @Override
    protected void func_75133_b(int slotId, int clickedButton, boolean mode, EntityPlayer playerIn)
    {
        // Retries the click as a quick move
    		func_184996_a(slotId, clickedButton, ClickType.QUICK_MOVE, playerIn);
    }
    
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
    {
    	// Every click type on the blocked slot is dropped, including quick moves sent through
    	// func_75133_b.
    	if (slotId == blockedSlot)
    	{
    		return ItemStack.field_190927_a;
    	}
    	
    	return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

}
