package com.velviro.container;

import com.velviro.VelviRo;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class FeedBagContainer extends ContainerChests {
    public static int FEEDBAGLines = 1;
    public static int FEEDBAGColumns = 9;

    int startX = 0;
    int startY = 0;
    private final EntityPlayer entityPlayer;
    public final InventoryFeedBag inventoryFeedBag;
    private int blockedSlot;
    private int chestInventoryRows;
    private int chestInventoryColumns;

    boolean foid = false;
    String color;

    public FeedBagContainer(EntityPlayer entityPlayer, InventoryFeedBag inventoryFeedBag) {

        this.entityPlayer = entityPlayer;
        this.inventoryFeedBag = inventoryFeedBag;
        int k;
        int l;
        this.chestInventoryRows = FEEDBAGLines;
        this.chestInventoryColumns = FEEDBAGColumns;

        this.startX = 8;
        this.startY = 18;
        int slot = 0;

        for (k = 0; k < this.chestInventoryRows; ++k) {
            for (l = 0; l < this.chestInventoryColumns; ++l) {
                // One row of 9 bag slots at y 18 and x 8, 26, ... 152. The index runs row by row.
                this.func_75146_a(new FeedBagContainer.SlotChest(this, inventoryFeedBag, entityPlayer, l + k * this.chestInventoryColumns, this.startX + l * 18, this.startY - 18 + 18));
                slot++;
            }
        }
        for (k = 0; k < 3; ++k) {
            for (l = 0; l < 9; ++l) {
                // Player slots 9-35, three rows at y 49, 67 and 85.
                this.func_75146_a(new Slot(entityPlayer.field_71071_by, l + k * 9 + 9, 8 + l * 18, 49 + k * 18));
            }
        }
        for (k = 0; k < 9; ++k) {
            // Hotbar slots 0-8 at y 107.
            this.func_75146_a(new Slot(entityPlayer.field_71071_by, k, 8 + k * 18, 107));
        }
		// The hotbar slot holding the open feed bag cannot be clicked
		this.blockedSlot = slot + 27 + entityPlayer.field_71071_by.field_70461_c;
    }

	@Override
    public void func_75134_a(final EntityPlayer player) {
		super.func_75134_a(player);
		// The "chestOpen" tag is cleared from every stack in field_70462_a before the bag is
		// saved. This happens only when field_72995_K is false.
		if (!player.field_70170_p.field_72995_K) {
			final InventoryPlayer invPlayer = player.field_71071_by;
			for (final ItemStack itemStack : invPlayer.field_70462_a) {
				if (itemStack != ItemStack.field_190927_a && NBTHelper.hasTag(itemStack, "chestOpen")) {
					NBTHelper.removeTag(itemStack, "chestOpen");
				}
			}
			saveInventory(player);
		}
	}
    
    public boolean isItemStackParent(final ItemStack itemStack) {
    	// Builds the UUID from the "UUIDMostSig" and "UUIDLeastSig" tags. A stack without a UUID
    	// never matches.
    	if (NBTHelper.hasUUID(itemStack)) {
    		final UUID stackUUID = new UUID(itemStack.func_77978_p().func_74763_f("UUIDMostSig"), itemStack.func_77978_p().func_74763_f("UUIDLeastSig"));
    		return this.inventoryFeedBag.matchesUUID(stackUUID);
    	}
    	else {
    		return false;
    	}
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack func_82846_b(final EntityPlayer playerIn, final int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
		// While foid is set, nothing moves and the empty stack is returned.
		if (!foid) {
			final Slot slot = (Slot) this.field_75151_b.get(index);
			if (slot != null && slot.func_75216_d()) {
				final ItemStack itemstack1 = slot.func_75211_c();
				itemstack = itemstack1.func_77946_l();
				// Bag slots move into the player range, filled from the end. Player slots move
				// into the bag slots 0-8.
				if (index < this.chestInventoryRows * this.chestInventoryColumns) {
					if (!this.func_75135_a(itemstack1, this.chestInventoryRows * this.chestInventoryColumns, this.field_75151_b.size(), true)) {
						return ItemStack.field_190927_a;
					}
				} else if (!this.func_75135_a(itemstack1, 0, this.chestInventoryRows * this.chestInventoryColumns, false)) {
					return ItemStack.field_190927_a;
				}
				// A fully moved source stack is replaced by the empty stack rather than left at
				// count 0.
				if (itemstack1.func_190926_b()) {
					slot.func_75215_d(ItemStack.field_190927_a);
				} else {
					slot.func_75218_e();
				}
			}
		}
        return itemstack;
    }
    
    /**
     * Handle ItemStack transfer via shift-clicking.
     */
    private ItemStack transferVoid(final EntityPlayer player, final int slotIndex) {
        ItemStack originalStack = ItemStack.field_190927_a;//Original stack is stored for comparison [For changes against it]
        final Slot slot = (Slot)this.field_75151_b.get(slotIndex);//This gets the slot that the shift click was done on [Target slot]
        final int numSlots = this.field_75151_b.size();//Amount of slots total that this container uses [Both inventory and machine]

        if (slot != null && slot.func_75216_d())//Makes sure the slot isn't null and has an item stack in it
        {
            final ItemStack stackInSlot = slot.func_75211_c();//Slot stack is the stack in the target slot [Used for removing stack]
            originalStack = stackInSlot.func_77946_l();//Original stack is the original copy of stack in target slot [Used for comparison]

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

            slot.func_75220_a(stackInSlot, originalStack);

            slot.func_75218_e();//Marks slot as dirty

            // If the count is unchanged nothing moved, so the empty stack is returned instead of
            // the copy.
            if (stackInSlot.func_190916_E() == originalStack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, stackInSlot);//Notifies the slot that the stack was taken
        }

        return originalStack;
    }

    private boolean tryShiftItem(final ItemStack stackToShift, final int numSlots) {
        // Stops at the first bag slot that changed. A partial fit counts as success and leaves the
        // remainder in the source.
        for (int machineIndex = 0; machineIndex < numSlots - 36; machineIndex++) {
            final Slot slot = (Slot)this.field_75151_b.get(machineIndex);
            if (slot.func_75214_a(stackToShift)) {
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
        if (stackToShift.func_77985_e())
        {
            for (int slotIndex = start; stackToShift.func_190916_E() > 0 && slotIndex < end; ++slotIndex)
            {
                final Slot slot = (Slot)this.field_75151_b.get(slotIndex);
                ItemStack stackInSlot = slot.func_75211_c();
                if (stackInSlot != ItemStack.field_190927_a && StackUtils.isIdenticalItem(stackInSlot, stackToShift))
                {
                    final int resultingstacksize = stackInSlot.func_190916_E() + stackToShift.func_190916_E();
                    final int max = Math.min(stackToShift.func_77976_d(), slot.func_75219_a());
                    // With 60 in the slot, 10 moving and max 64: 70 > 64, so 4 move and 6 stay in
                    // stackToShift.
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
        if (stackToShift.func_190916_E() > 0)
        {
            for (int slotIndex = start; stackToShift.func_190916_E() > 0 && slotIndex < end; ++slotIndex)
            {
                final Slot slot = (Slot)this.field_75151_b.get(slotIndex);
                ItemStack stackInSlot = slot.func_75211_c();
                // Only the shared empty instance counts as empty here. Any other zero-count stack
                // is skipped.
                if (stackInSlot == ItemStack.field_190927_a)
                {
                    final int max = Math.min(stackToShift.func_77976_d(), slot.func_75219_a());
                    stackInSlot = stackToShift.func_77946_l();
                    stackInSlot.func_190920_e(Math.min(stackToShift.func_190916_E(), max));
                    stackToShift.func_190920_e(stackToShift.func_190916_E() - stackInSlot.func_190916_E());
                    slot.func_75215_d(stackInSlot);
                    slot.func_75218_e();
                    changed = true;
                }
            }
        }
        return changed;
    }
    
    public void saveInventory(final EntityPlayer player) {
        this.inventoryFeedBag.onGuiSaved(player);
    }

    public int getNumColumns() {
        return this.chestInventoryRows;
    }

    private class SlotChest extends Slot {
        private final EntityPlayer entityPlayer;
        private FeedBagContainer containerChest;
        public SlotChest(FeedBagContainer containerChest, final IInventory inventory, final EntityPlayer entityPlayer, final int slotIndex, final int x, final int y) {
            super(inventory, slotIndex, x, y);
            this.entityPlayer = entityPlayer;
            this.containerChest = containerChest;
        }
    	@Override
        public void func_75218_e() {
            super.func_75218_e();//Marks slot as dirty
            // Each change to a bag slot saves the whole bag on the server side, unless foid is
            // set.
            if(!foid) {
                if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
                    containerChest.saveInventory(entityPlayer);
                }
            }
        }
    	@Override
        public boolean func_75214_a(ItemStack itemStack) {
            if (itemStack == ItemStack.field_190927_a) {
                return true;
            }
            else {
                // Only the item is checked, so the copy's count does not affect the result.
                itemStack = itemStack.func_77946_l();
                itemStack.func_190920_e(1);
                // Feed bags and the three pet chest items are refused in bag slots. All other
                // items are accepted.
                if (itemStack.func_77973_b() != VelviRo.feedBag && itemStack.func_77973_b() != VelviRo.petChest && itemStack.func_77973_b() != VelviRo.petDoubleChest && itemStack.func_77973_b() != VelviRo.petEnderChest) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
    }
	
	@Override
	public ItemStack func_184996_a(final int slotId, final int dragType, final ClickType clickTypeIn, final EntityPlayer player) {
		// Every click type on the blocked slot is refused before any other check runs.
		if (slotId == this.blockedSlot) {
			return ItemStack.field_190927_a;
		}
		int slotNo = 100;
		// slotNo stays 100 when no feed bag is found in these slots. In that case the click is
		// dropped, and where field_72995_K is set the screen is also closed.
		for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i) {
			final ItemStack itemchk = player.field_71071_by.func_70301_a(i);
			if (itemchk != null && itemchk.func_77973_b() == VelviRo.feedBag) {
				slotNo = i;
			}
		}
		if (slotNo == 100) {
			if (player.field_70170_p.field_72995_K) {
				player.func_71053_j();
			}
			return ItemStack.field_190927_a;
		}
		if (clickTypeIn == ClickType.QUICK_MOVE) {
			// Quick-moves of these items are refused outright.
			if (this.func_75138_a().get(slotId).func_77973_b() == Items.field_190931_a || this.func_75138_a().get(slotId).func_77973_b() == VelviRo.petChest || this.func_75138_a().get(slotId).func_77973_b() == VelviRo.petDoubleChest || this.func_75138_a().get(slotId).func_77973_b() == VelviRo.feedBag) {
				return ItemStack.field_190927_a;
			}
		}
		if (clickTypeIn == ClickType.QUICK_MOVE && player instanceof EntityPlayerMP) {
			final EntityPlayerMP entityplayermp = (EntityPlayerMP)player;
			int partStack = -1;
			int emptyStack = -1;
			// Indexed by container slot number, so this only works while the container has at most
			// 50 slots. Here it has 45.
			final int[] partStacks = new int[50];
			boolean stackMoved = false;
			if (slotId < 9) {
				// Scans the player slots from the highest index down to 9. partStack ends as the
				// first partial match found and emptyStack as the first empty slot found, both
				// from the top.
				for (int checkIndex = this.func_75138_a().size() - 1; checkIndex > 8; --checkIndex) {
					partStacks[checkIndex] = -1;
					if (this.func_75138_a().get(checkIndex).func_77973_b() == this.func_75138_a().get(slotId).func_77973_b() && this.func_75138_a().get(checkIndex).func_77960_j() == this.func_75138_a().get(slotId).func_77960_j() && this.func_75138_a().get(checkIndex).func_190916_E() < this.func_75138_a().get(checkIndex).func_77976_d()) {
						if (partStack == -1) {
							partStack = checkIndex;
						}
						partStacks[checkIndex] = checkIndex;
					}
					if (this.func_75138_a().get(checkIndex).func_190926_b() && emptyStack == -1) {
						emptyStack = checkIndex;
					}
				}
				// Nothing is sent to the client unless an empty slot exists on the target side,
				// even when partial stacks could take the items.
				if (emptyStack != -1) {
					if (partStack != -1) {
						final int moveToSize = this.func_75138_a().get(partStack).func_190916_E();
						final int moveFromSize = this.func_75138_a().get(slotId).func_190916_E();
						final int maxSize = this.func_75138_a().get(partStack).func_77976_d();
						final int totAdded = moveToSize + moveFromSize;
						if (moveToSize + moveFromSize >= maxSize) {
							int remainderSize = moveFromSize;
							for (int checkIndex = this.func_75138_a().size() - 1; checkIndex > 8; --checkIndex) {
								// The overflow spills across matching partial stacks. With max 64
								// and 20 to move, a slot at 50 reaches 70, is shown as 64, and 6
								// carry on. A slot at 10 then takes all 6 and the loop stops
								// without sending that slot.
								if (partStacks[checkIndex] > -1 && remainderSize > 0) {
									final ItemStack temp = this.func_75138_a().get(partStacks[checkIndex]).func_77946_l();
									final int tempRemainder = temp.func_190916_E() + remainderSize;
									int tempSize = tempRemainder;
									if (tempRemainder <= maxSize) {
										remainderSize = 0;
										break;
									}
									remainderSize = tempRemainder - maxSize;
									tempSize = maxSize;
									temp.func_190920_e(tempSize);
									entityplayermp.field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, partStacks[checkIndex], temp));
								}
							}
							stackMoved = true;
						}
						else {
							final ItemStack temp2 = this.func_75138_a().get(partStack).func_77946_l();
							temp2.func_190920_e(moveToSize + moveFromSize);
							stackMoved = true;
						}
					}
					else {
						entityplayermp.field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, emptyStack, this.func_75138_a().get(slotId)));
						stackMoved = true;
					}
				}
			}
			else if (slotId > 8) {
				// The same scan as above, in the other direction. Bag slots 0-8 are checked for a
				// click that started on the player side.
				for (int checkIndex = 0; checkIndex < 9; ++checkIndex) {
					partStacks[checkIndex] = -1;
					if (this.func_75138_a().get(checkIndex).func_77973_b() == this.func_75138_a().get(slotId).func_77973_b() && this.func_75138_a().get(checkIndex).func_77960_j() == this.func_75138_a().get(slotId).func_77960_j() && this.func_75138_a().get(checkIndex).func_190916_E() < this.func_75138_a().get(checkIndex).func_77976_d()) {
						if (partStack == -1) {
							partStack = checkIndex;
						}
						partStacks[checkIndex] = checkIndex;
					}
					if (this.func_75138_a().get(checkIndex).func_190926_b() && emptyStack == -1) {
						emptyStack = checkIndex;
					}
				}
				if (emptyStack != -1) {
					if (partStack != -1) {
						final int moveToSize = this.func_75138_a().get(partStack).func_190916_E();
						final int moveFromSize = this.func_75138_a().get(slotId).func_190916_E();
						final int maxSize = this.func_75138_a().get(partStack).func_77976_d();
						final int totAdded = moveToSize + moveFromSize;
						if (moveToSize + moveFromSize >= maxSize) {
							int remainderSize = moveFromSize;
							for (int checkIndex = 0; checkIndex < 9; ++checkIndex) {
								if (partStacks[checkIndex] > -1 && remainderSize > 0) {
									final ItemStack temp = this.func_75138_a().get(partStacks[checkIndex]).func_77946_l();
									final int tempRemainder = temp.func_190916_E() + remainderSize;
									int tempSize = tempRemainder;
									if (tempRemainder <= maxSize) {
										remainderSize = 0;
										break;
									}
									remainderSize = tempRemainder - maxSize;
									tempSize = maxSize;
									temp.func_190920_e(tempSize);
								}
							}
							stackMoved = true;
						}
						else {
							final ItemStack temp2 = this.func_75138_a().get(partStack).func_77946_l();
							temp2.func_190920_e(moveToSize + moveFromSize);
							stackMoved = true;
						}
					}
					else {
						entityplayermp.field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, emptyStack, this.func_75138_a().get(slotId)));
						stackMoved = true;
					}
				}
			}
			if (stackMoved) {
				// Clears the source slot on the client once some move was sent.
				entityplayermp.field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, slotId, ItemStack.field_190927_a));
			}
		}
		// The packets above only update the client's view. The real slot contents change only in
		// this super call.
		return super.func_184996_a(slotId, dragType, clickTypeIn, player);
	}
}
