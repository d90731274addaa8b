// Stand-in for Minecraft 1.21.1's net.minecraft.world.inventory.AbstractContainerMenu: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import javax.annotation.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> list = NonNullList.create();
        for (Slot slot : slots) list.add(slot.getItem());
        return list;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { this.carried = stack; }

    /**
     * Does nothing in this stub; Minecraft's menu sends changed slots and data values to its
     * listeners and the client.
     */
    public void broadcastChanges() { }

    /**
     * The stateId is ignored here; Minecraft also stores it as the menu's state id.
     */
    public void setItem(int slotId, int stateId, ItemStack stack) { getSlot(slotId).set(stack); }

    /** Returns the carried stack to the player's inventory when the menu closes. */
    public void removed(Player player) {
        // Any player gets the stack back here; Minecraft does this only for a server player, and
        // drops the stack instead if that player is dead or has disconnected.
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    public boolean clickMenuButton(Player player, int id) { return false; }

    /**
     * CLONE, QUICK_CRAFT and PICKUP_ALL do nothing in this stub, and a click outside the window (a
     * negative slot id) drops nothing, while Minecraft handles all of these.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            if (slotId < 0 || !getSlot(slotId).mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            // Repeats while a whole stack of the same item keeps moving, as shift-click does.
            while (!moved.isEmpty() && getSlot(slotId).getItem().getItem() == moved.getItem()) {
                moved = quickMoveStack(player, slotId);
            }
        } else if (clickType == ClickType.PICKUP) {
            if (slotId < 0) return;
            Slot slot = getSlot(slotId);
            ItemStack inSlot = slot.getItem();
            if (carried.isEmpty()) {
                if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                    int amount = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                    ItemStack taken = slot.remove(amount);
                    slot.onTake(player, taken);
                    carried = taken;
                }
            } else if (slot.mayPlace(carried)) {
                if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
                    carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                } else if (carried.getCount() <= slot.getMaxStackSize(carried) && slot.mayPickup(player)) {
                    ItemStack old = inSlot;
                    slot.set(carried);
                    carried = old;
                }
            }
        } else if (clickType == ClickType.SWAP) {
            Slot slot = getSlot(slotId);
            Inventory inv = player.getInventory();
            ItemStack fromInv = inv.getItem(button);
            ItemStack inSlot = slot.getItem();
            if (!slot.mayPickup(player) || (!fromInv.isEmpty() && !slot.mayPlace(fromInv))) return;
            inv.setItem(button, inSlot);
            slot.set(fromInv);
        } else if (clickType == ClickType.THROW && carried.isEmpty() && slotId >= 0) {
            Slot slot = getSlot(slotId);
            if (slot.hasItem() && slot.mayPickup(player)) {
                ItemStack dropped = slot.remove(button == 0 ? 1 : slot.getItem().getCount());
                slot.onTake(player, dropped);
                player.drop(dropped, true);
            }
        }
    }

    /** Moves the stack into slots start..end-1 (backwards when reverse), merging first; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        if (stack.getMaxStackSize() > 1) {
            for (int n = 0; n < endIndex - startIndex && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
                ItemStack here = slot.getItem();
                if (!here.isEmpty() && ItemStack.isSameItemSameComponents(stack, here)) {
                    int max = slot.getMaxStackSize(here);
                    int move = Math.min(stack.getCount(), max - here.getCount());
                    if (move > 0) {
                        stack.shrink(move);
                        here.grow(move);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < endIndex - startIndex && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                int move = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                slot.setByPlayer(stack.split(move));
                moved = true;
                break;
            }
        }
        return moved;
    }

    public static boolean stillValidContainer(Container container, Player player) {
        return container.stillValid(player);
    }
}
