// Stand-in for Minecraft 1.21.1's net.minecraft.world.inventory.InventoryMenu: only what the mod calls.
// The 2x2 crafting grid (slots 0-4) holds items but crafts nothing here.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final int CRAFT_SLOT_START = 1, ARMOR_SLOT_START = 5, INV_SLOT_START = 9, USE_ROW_SLOT_START = 36, SHIELD_SLOT = 45;

    public final boolean active;
    private final Player owner;
    private final SimpleContainer craftSlots = new SimpleContainer(5);

    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        addSlot(new Slot(craftSlots, 0, 154, 28));
        for (int i = 0; i < 4; i++) addSlot(new Slot(craftSlots, i + 1, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
        // Plain slots here, so any item fits an armor slot; Minecraft's armor slots take only
        // items for that equipment slot, one at a time.
        for (int i = 0; i < 4; i++) addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        addSlot(new Slot(playerInventory, 40, 77, 62));
    }

    @Override
    public boolean stillValid(Player player) { return true; }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        boolean moved;
        // This routing ignores equipment, while Minecraft's quick move also sends armor to an
        // empty armor slot and a shield-like item to the empty offhand slot.
        if (index < INV_SLOT_START || index == SHIELD_SLOT) {
            moved = moveItemStackTo(stack, INV_SLOT_START, SHIELD_SLOT, false);
        } else if (index < USE_ROW_SLOT_START) {
            moved = moveItemStackTo(stack, USE_ROW_SLOT_START, SHIELD_SLOT, false);
        } else {
            moved = moveItemStackTo(stack, INV_SLOT_START, USE_ROW_SLOT_START, false);
        }
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return original;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        for (int i = 1; i < 5; i++) {
            ItemStack stack = craftSlots.removeItemNoUpdate(i);
            if (!stack.isEmpty()) player.getInventory().placeItemBackInInventory(stack);
        }
    }

    public Player getOwner() { return owner; }
}
