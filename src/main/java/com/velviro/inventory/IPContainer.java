package com.velviro.inventory;

import com.velviro.VelviRo;
import com.velviro.helper.ChestHelper;
import com.velviro.init.ModDataComponents;
import com.velviro.pets.petDoubleChest;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class IPContainer extends AbstractContainerMenu
{
	int startX = 0;
	int startY = 0;
	private final Player entityPlayer;
	public final IItemHandler inventoryChest;
	private final UUID uuid;
	/**
	 * Container index of the selected hotbar slot. The chest slots and 27 main inventory slots
	 * come first, so selecting hotbar slot 2 gives 83 for a double chest. The value is fixed when
	 * the container is built.
	 */
	private int blockedSlot;
	private int chestInventoryRows;
	private int chestInventoryColumns;
	boolean foid = false;
	
	/**
	 * The client side: reads the UUID, then the chest type ordinal, as the pet wrote them, and
	 * shows an empty handler of that type's size until the server fills it.
	 */
	public IPContainer(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf buffer)
	{
		this(windowId, playerInventory, buffer.readUUID(), Chest.values()[buffer.readInt()]);
	}

	private IPContainer(int windowId, Inventory playerInventory, UUID uuid, Chest chestType)
	{
		this(windowId, playerInventory, uuid, chestType, new ItemStackHandler(chestType.getSize()));
	}

	public IPContainer(int windowId, Inventory playerInventory, UUID uuid, Chest chestType, IItemHandler inventoryChest)
	{
		super(menuType(chestType), windowId);
		
		this.entityPlayer = playerInventory.player;
		this.inventoryChest = inventoryChest;
		this.uuid = uuid;
		chestInventoryRows = chestType.rows;
		chestInventoryColumns = chestType.columns;
		
        startX = 8;
        startY = chestType.startY;
        
        int chestSlots = 0;
        					
        for (int chestRowIndex = 0; chestRowIndex < this.chestInventoryRows; ++chestRowIndex)
        {
            for (int chestColumnIndex = 0; chestColumnIndex < this.chestInventoryColumns; ++chestColumnIndex)
            {
            	// Chest slots take container indices 0 to rows * columns - 1, row by row. For a
            	// double chest, with startY at -7, the six rows sit at y -7 to 83.
            	addSlot(new SlotDoubleChest(this, inventoryChest, entityPlayer, chestColumnIndex + (chestRowIndex * chestInventoryColumns), startX + (chestColumnIndex * 18), startY + (chestRowIndex * 18)));
                ++chestSlots;
            }
        	}
        	
			// The player's rows sit 13 below the chest rows: y 114 for a double chest.
			int playerY = startY + chestInventoryRows * 18 + 13;
			// These rows map player indices 9 to 35 onto the 27 container indices after the chest.
			for (int inventoryRowIndex = 0; inventoryRowIndex < 3; ++inventoryRowIndex)
            {
                for (int inventoryColumnIndex = 0; inventoryColumnIndex < 9; ++inventoryColumnIndex)
                {
                	addSlot(new Slot(playerInventory, inventoryColumnIndex + inventoryRowIndex * 9 + 9, 8 + inventoryColumnIndex * 18, playerY + inventoryRowIndex * 18));
                }
            }

            // The hotbar maps player indices 0 to 8 onto the last nine container indices, which
            // transferVoid depends on.
            for (int actionBarSlotIndex = 0; actionBarSlotIndex < 9; ++actionBarSlotIndex)
            {
            	addSlot(new Slot(playerInventory, actionBarSlotIndex, 8 + actionBarSlotIndex * 18, playerY + 58));
            }

        	// The hotbar slot holding the currently selected item cannot be clicked
        	blockedSlot = playerInventory.selected + 3 * 9 + chestSlots;
            
	}	

	/** Each chest type opens its own menu type, so that its own screen shows it. */
	private static MenuType<?> menuType(Chest chestType)
	{
		switch (chestType) {
		case CHEST: return VelviRo.CHEST_MENU.get();
		case SATED_CHEST: return VelviRo.SATED_CHEST_MENU.get();
		case SATED_DOUBLE_CHEST: return VelviRo.SATED_DOUBLE_CHEST_MENU.get();
		default: return VelviRo.DOUBLE_CHEST_MENU.get();
		}
	}

	@Override
	public boolean stillValid(Player player)
	{
		return true;
	}
	
    /**
     * Called when the container is closed.
     */
    @Override
    public void removed(Player player)
    {
        super.removed(player);

        if (!player.level().isClientSide)
        {
            // Save the inventory
            saveInventory(player);
        }
    }

    public boolean isItemStackParent(ItemStack itemStack)
    {
        // A stack without a chest UUID is never a parent.
        return uuid.equals(itemStack.get(ModDataComponents.CHEST_UUID));
    }

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex)
	{
		// When foid is set, shift-clicks go through transferVoid instead.
		if (!foid) {
			ItemStack newItemStack = ItemStack.EMPTY;
	        Slot slot = slots.get(slotIndex);

			// Check this is not an empty slot.
			if (slot != null && slot.hasItem()) {
				ItemStack itemStack = slot.getItem();
				newItemStack = itemStack.copy();

				// Chest slots empty into any player slot. A double chest pet only swaps between
				// main inventory and hotbar, so it never enters the chest. Every other item goes
				// into the chest.
				if (slotIndex < chestInventoryRows * chestInventoryColumns) {
					if (!moveItemStackTo(itemStack, chestInventoryRows * chestInventoryColumns, slots.size(), false)) {
						return ItemStack.EMPTY;
					}
				} else if (itemStack.getItem() instanceof petDoubleChest) {
					if (slotIndex < chestInventoryRows * chestInventoryColumns + 27) {
						if (!moveItemStackTo(itemStack, (chestInventoryRows * chestInventoryColumns + 27), slots.size(), false)) {
							return ItemStack.EMPTY;
						}
					} else {
						if (!moveItemStackTo(itemStack, chestInventoryRows * chestInventoryColumns, chestInventoryRows * chestInventoryColumns + 27, false)) {
							return ItemStack.EMPTY;
						}
					}
				} else if (!moveItemStackTo(itemStack, 0, chestInventoryRows * chestInventoryColumns, false)) {
					return ItemStack.EMPTY;
				}

				if (itemStack.getCount() == 0) {
					return ItemStack.EMPTY;
				}

				slot.setChanged();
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
	private ItemStack transferVoid(Player player, int slotIndex)
	{
		ItemStack originalStack = ItemStack.EMPTY;
		Slot slot = this.slots.get(slotIndex);
		int maxSlots = this.slots.size();
		
		if (slot != null && slot.hasItem())
		{
			ItemStack stackInSlot = slot.getItem();
			originalStack = stackInSlot.copy();
			
			//shifting from player to machine slots
			if (slotIndex >= maxSlots-36 && tryShiftItem(stackInSlot, maxSlots))
			{
				// already moved into a machine slot
			}
			
			//shifting from player inventory to hotbar
			else if (slotIndex >= maxSlots-36 && slotIndex < maxSlots-9)
			{
				if (!this.shiftItemStack(stackInSlot, maxSlots - 9, maxSlots))
				{
					return ItemStack.EMPTY;
				}
			}
			
			//shifting from hotbar to player inventory
			else if (slotIndex >= maxSlots-9 && slotIndex < maxSlots)
			{
				if (!this.shiftItemStack(stackInSlot, maxSlots - 36, maxSlots - 9))
				{
					return ItemStack.EMPTY;
				}
			}
			
			//shifting from machine slots to player inventory
			else if (!this.shiftItemStack(stackInSlot, maxSlots - 36, maxSlots))
			{
				return ItemStack.EMPTY;
			}

			slot.onQuickCraft(stackInSlot, originalStack);
			
			if (stackInSlot.getCount() <= 0)
			{
                return ItemStack.EMPTY;
            }
            else
            {
                slot.setChanged();
            }

            // An unchanged stack size means nothing moved, so empty is returned.
            if (stackInSlot.getCount() == originalStack.getCount())
            {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, stackInSlot);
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
			Slot slot = slots.get(machineIndex);
			
			if (slot.mayPlace(itemStack))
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
		if (stackToShift.isStackable())
		{
			for (int slotIndex = start; stackToShift.getCount() > 0 && slotIndex < end; ++slotIndex)
			{
				Slot slot = slots.get(slotIndex);
				ItemStack stackInSlot = slot.getItem();

				if (stackInSlot != ItemStack.EMPTY && ItemStack.isSameItemSameComponents(stackInSlot, stackToShift))
				{
					int resultingstacksize = stackInSlot.getCount() + stackToShift.getCount();
					int max = Math.min(stackToShift.getMaxStackSize(), slot.getMaxStackSize());

					if (resultingstacksize <= max)
					{
						stackToShift.setCount(0);
						stackInSlot.setCount(resultingstacksize);
						slot.setChanged();
						changed = true;
					}
					else if (stackInSlot.getCount() < max)
					{
						stackToShift.shrink(max - stackInSlot.getCount());
						stackInSlot.setCount(max);
						slot.setChanged();
						changed = true;
					}
				}
			}
		}

		// The second pass puts what is left into empty slots, at most one cap per slot.
		if (stackToShift.getCount() > 0)
		{
			for (int slotIndex = start; stackToShift.getCount() > 0 && slotIndex < end; ++slotIndex)
			{
				Slot slot = slots.get(slotIndex);
				ItemStack stackInSlot = slot.getItem();

				if (stackInSlot.isEmpty())
				{
					int max = Math.min(stackToShift.getMaxStackSize(), slot.getMaxStackSize());
					stackInSlot = stackToShift.copy();
					stackInSlot.setCount(Math.min(stackToShift.getCount(), max));
					stackToShift.shrink(stackInSlot.getCount());
					slot.set(stackInSlot);
					slot.setChanged();
					changed = true;
				}
			}
		}

		return changed;
	}
	
	/** The items live in ChestManager's handler already; this only marks them to be saved. */
	public void saveInventory(Player player) {
       ChestManager.get().setDirty();
	}
    
    private class SlotDoubleChest extends SlotItemHandler
	{
		private final Player entityPlayer;
		private IPContainer containerChest;
		
		public SlotDoubleChest(IPContainer containerChest, IItemHandler inventory, Player entityPlayer, int slotIndex, int x, int y)
		{
			super(inventory, slotIndex, x, y);
			this.entityPlayer = entityPlayer;
			this.containerChest = containerChest;
		}
		
		@Override
		public void setChanged()
		{
			super.setChanged();
			
			// Every change to a chest slot saves the pet inventory, but only on the server and
			// only while foid is false.
			if (!foid && !entityPlayer.level().isClientSide) {
				containerChest.saveInventory(this.entityPlayer);
			}
		}

		@Override
		public boolean mayPlace(ItemStack itemStack)
		{
			if (itemStack == ItemStack.EMPTY) {
				return true;
			} else {
				// The check runs on a single-item copy, so the caller's stack is left as it is.
				itemStack = itemStack.copy();
				itemStack.setCount(1);

				// Feed bags and the pet chests are refused, so none of them can be placed in a
				// chest slot.
				return ChestHelper.filterItem(itemStack);
			}
		}
	}
    
	public int getNumColumns() {
		return this.chestInventoryColumns;
	}

    @Override
    public void clicked(int slotId, int dragType, ClickType clickTypeIn, Player player)
    {
    	// Every click type on the blocked slot is dropped, quick moves included, and so is a
    	// number-key swap with the pet's own hotbar slot from any other slot.
    	if (slotId == blockedSlot || clickTypeIn == ClickType.SWAP && dragType == player.getInventory().selected)
    	{
    		return;
    	}
    	
    	super.clicked(slotId, dragType, clickTypeIn, player);
    }

}
