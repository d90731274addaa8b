package com.velviro.container;

import com.velviro.VelviRo;
import com.velviro.helper.ChestHelper;
import com.velviro.items.FeedBag;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The feed bag's menu. Its bag slots read and write the bag's own item handler, the one the pets
 * eat through; the client's menu holds what the server sends it.
 */
public class FeedBagContainer extends AbstractContainerMenu {
    public static final int FEED_BAG_ROWS = 1;
    public static final int FEED_BAG_COLUMNS = 9;

    int startX = 0;
    int startY = 0;
    public final IItemHandler inventoryFeedBag;
    private int blockedSlot;
    private int chestInventoryRows;
    private int chestInventoryColumns;

    boolean foid = false;
    String color;

    public FeedBagContainer(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        this(windowId, playerInventory, ItemStack.EMPTY);
    }

    public FeedBagContainer(int windowId, Inventory playerInventory, ItemStack feedBag) {
        super(VelviRo.FEED_BAG_MENU.get(), windowId);

        IItemHandler bagHandler = feedBag.getCapability(Capabilities.ItemHandler.ITEM);
        this.inventoryFeedBag = bagHandler != null ? bagHandler : new ItemStackHandler(FeedBag.SLOTS);
        int k;
        int l;
        this.chestInventoryRows = FEED_BAG_ROWS;
        this.chestInventoryColumns = FEED_BAG_COLUMNS;

        this.startX = 8;
        this.startY = 18;
        int slot = 0;

        for (k = 0; k < this.chestInventoryRows; ++k) {
            for (l = 0; l < this.chestInventoryColumns; ++l) {
                // One row of 9 bag slots at y 18 and x 8, 26, ... 152. The index runs row by row.
                this.addSlot(new FeedBagContainer.SlotChest(inventoryFeedBag, l + k * this.chestInventoryColumns, this.startX + l * 18, this.startY));
                slot++;
            }
        }
        for (k = 0; k < 3; ++k) {
            for (l = 0; l < 9; ++l) {
                // Player slots 9-35, three rows at y 49, 67 and 85.
                this.addSlot(new Slot(playerInventory, l + k * 9 + 9, 8 + l * 18, 49 + k * 18));
            }
        }
        for (k = 0; k < 9; ++k) {
            // Hotbar slots 0-8 at y 107.
            this.addSlot(new Slot(playerInventory, k, 8 + k * 18, 107));
        }
		// The hotbar slot holding the open feed bag cannot be clicked
		this.blockedSlot = slot + 27 + playerInventory.selected;
    }

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

    /**
     * Take a stack from the specified inventory slot.
     */
    @Override
    public ItemStack quickMoveStack(final Player playerIn, final int index) {
        ItemStack itemstack = ItemStack.EMPTY;
		// While foid is set, nothing moves and the empty stack is returned.
		if (!foid) {
			final Slot slot = this.slots.get(index);
			if (slot != null && slot.hasItem()) {
				final ItemStack stackInSlot = slot.getItem();
				itemstack = stackInSlot.copy();
				// Bag slots move into the player range, filled from the end. Player slots move
				// into the bag slots 0-8.
				if (index < this.chestInventoryRows * this.chestInventoryColumns) {
					if (!this.moveItemStackTo(stackInSlot, this.chestInventoryRows * this.chestInventoryColumns, this.slots.size(), true)) {
						return ItemStack.EMPTY;
					}
				} else if (!this.moveItemStackTo(stackInSlot, 0, this.chestInventoryRows * this.chestInventoryColumns, false)) {
					return ItemStack.EMPTY;
				}
				// A fully moved source stack is replaced by the empty stack rather than left at
				// count 0.
				if (stackInSlot.isEmpty()) {
					slot.set(ItemStack.EMPTY);
				} else {
					slot.setChanged();
				}
			}
		}
        return itemstack;
    }
    
    /**
     * Handle ItemStack transfer via shift-clicking.
     */
    private ItemStack transferVoid(final Player player, final int slotIndex) {
        ItemStack originalStack = ItemStack.EMPTY;//Original stack is stored for comparison [For changes against it]
        final Slot slot = this.slots.get(slotIndex);//This gets the slot that the shift click was done on [Target slot]
        final int numSlots = this.slots.size();//Amount of slots total that this container uses [Both inventory and machine]

        if (slot != null && slot.hasItem())//Makes sure the slot isn't null and has an item stack in it
        {
            final ItemStack stackInSlot = slot.getItem();//Slot stack is the stack in the target slot [Used for removing stack]
            originalStack = stackInSlot.copy();//Original stack is the original copy of stack in target slot [Used for comparison]

            //Try to transfer from slot to an applicable slot
            if (slotIndex >= (numSlots - 36) && this.tryShiftItem(stackInSlot, numSlots)) {
                ;//This transfers from inventory to machine by function
            }
            else //If failed to insert into machine slots, try to transfer inside inventory
            {
                if (slotIndex >= (numSlots - 36) && slotIndex < (numSlots - 9)) //[From inventory to hotbar]
                {
                    if (!this.shiftItemStack(stackInSlot, numSlots - 9, numSlots)) {
                        // On failure this method returns null, not the empty stack.
                        return null;
                    }
                }
                else if (slotIndex >= (numSlots - 9) && slotIndex < numSlots)//[From hotbar to inventory]
                {
                    if (!this.shiftItemStack(stackInSlot, numSlots - 36, numSlots - 9)) {
                        return null;
                    }
                }
                else //[From machine to inventory and hotbar]
                {
                    if (!this.shiftItemStack(stackInSlot, numSlots - 36, numSlots)) {
                        return null;
                    }
                }
            }

            slot.onQuickCraft(stackInSlot, originalStack);

            slot.setChanged();//Marks slot as dirty

            // If the count is unchanged nothing moved, so the empty stack is returned instead of
            // the copy.
            if (stackInSlot.getCount() == originalStack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, stackInSlot);//Notifies the slot that the stack was taken
        }

        return originalStack;
    }

    private boolean tryShiftItem(final ItemStack stackToShift, final int numSlots) {
        // Stops at the first bag slot that changed. A partial fit counts as success and leaves the
        // remainder in the source.
        for (int machineIndex = 0; machineIndex < numSlots - 36; machineIndex++) {
            final Slot slot = this.slots.get(machineIndex);
            if (slot.mayPlace(stackToShift)) {
                if (this.shiftItemStack(stackToShift, machineIndex, machineIndex + 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Helper method to put a stack in an available inventory slot
     * <b>Only</b> checks for stackable slots that aren't 'full' yet and empty slots
     */
    protected boolean shiftItemStack(final ItemStack stackToShift, final int start, final int end)
    {
        boolean changed = false;
        // First pass tops up matching stacks, second fills empty slots. Each is capped at the
        // smaller of the item limit and the slot limit.
        if (stackToShift.isStackable())
        {
            for (int slotIndex = start; stackToShift.getCount() > 0 && slotIndex < end; ++slotIndex)
            {
                final Slot slot = this.slots.get(slotIndex);
                ItemStack stackInSlot = slot.getItem();
                if (stackInSlot != ItemStack.EMPTY && ItemStack.isSameItemSameComponents(stackInSlot, stackToShift))
                {
                    final int resultingstacksize = stackInSlot.getCount() + stackToShift.getCount();
                    final int max = Math.min(stackToShift.getMaxStackSize(), slot.getMaxStackSize());
                    // With 60 in the slot, 10 moving and max 64: 70 > 64, so 4 move and 6 stay in
                    // stackToShift.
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
        if (stackToShift.getCount() > 0)
        {
            for (int slotIndex = start; stackToShift.getCount() > 0 && slotIndex < end; ++slotIndex)
            {
                final Slot slot = this.slots.get(slotIndex);
                ItemStack stackInSlot = slot.getItem();
                // Any empty stack counts as empty here, zero-count ones included.
                if (stackInSlot.isEmpty())
                {
                    final int max = Math.min(stackToShift.getMaxStackSize(), slot.getMaxStackSize());
                    stackInSlot = stackToShift.copy();
                    stackInSlot.setCount(Math.min(stackToShift.getCount(), max));
                    stackToShift.setCount(stackToShift.getCount() - stackInSlot.getCount());
                    slot.set(stackInSlot);
                    slot.setChanged();
                    changed = true;
                }
            }
        }
        return changed;
    }
    
    public int getNumColumns() {
        return this.chestInventoryColumns;
    }

    private class SlotChest extends SlotItemHandler {
        /** The handler hands out copies: the stack last handed out is the one a change writes back. */
        private ItemStack shown = ItemStack.EMPTY;
        public SlotChest(final IItemHandler inventory, final int slotIndex, final int x, final int y) {
            super(inventory, slotIndex, x, y);
        }
        @Override
        public ItemStack getItem() {
            return shown = super.getItem();
        }
        @Override
        public void set(ItemStack stack) {
            super.set(shown = stack);
        }
        @Override
        public ItemStack remove(int amount) {
            ItemStack taken = super.remove(amount);
            getItem();
            return taken;
        }
    	@Override
        public void setChanged() {
            super.setChanged();//Marks slot as dirty
            // Each change to a bag slot writes that slot into the bag, unless foid is set.
            if(!foid) {
                ((IItemHandlerModifiable) getItemHandler()).setStackInSlot(getContainerSlot(), shown);
            }
        }
    	@Override
        public boolean mayPlace(ItemStack itemStack) {
            if (itemStack == ItemStack.EMPTY) {
                return true;
            }
            else {
                // Only the item is checked, so the copy's count does not affect the result.
                itemStack = itemStack.copy();
                itemStack.setCount(1);
                // Feed bags and the pet chest items are refused in bag slots. All other
                // items are accepted.
                return ChestHelper.filterItem(itemStack);
            }
        }
    }
	
	@Override
	public void clicked(final int slotId, final int dragType, final ClickType clickTypeIn, final Player player) {
		// Every click type on the blocked slot is refused before any other check runs, and so is a
		// number-key swap with the bag's own hotbar slot from any other slot.
		if (slotId == this.blockedSlot || clickTypeIn == ClickType.SWAP && dragType == player.getInventory().selected) {
			return;
		}
		int bagSlot = 100;
		// bagSlot stays 100 when no feed bag is found in these slots. In that case the click is
		// dropped, and on the client side the screen is also closed.
		for (int i = 0; i <= Inventory.getSelectionSize() - 1; ++i) {
			final ItemStack stack = player.getInventory().getItem(i);
			if (stack != null && stack.getItem() == VelviRo.FEED_BAG.get()) {
				bagSlot = i;
			}
		}
		if (bagSlot == 100) {
			if (player.level().isClientSide) {
				player.closeContainer();
			}
			return;
		}
		if (clickTypeIn == ClickType.QUICK_MOVE) {
			// Quick-moves of these items are refused outright.
			if (this.getItems().get(slotId).getItem() == Items.AIR || this.getItems().get(slotId).getItem() == VelviRo.PET_CHEST.get() || this.getItems().get(slotId).getItem() == VelviRo.PET_DOUBLE_CHEST.get() || this.getItems().get(slotId).getItem() == VelviRo.FEED_BAG.get()) {
				return;
			}
		}
		super.clicked(slotId, dragType, clickTypeIn, player);
	}
}
