/*
 * Builds a chest-style container whose 27 grid slots, in three rows of nine, show a VelviRoBase
 * inventory, followed by the player's 27 main slots and 9 hotbar slots. On close, the base
 * inventory is written into the NBT of the item the player is holding. Shift-clicks move stacks
 * between the grid range and the player range but refuse chest pet items. Clicks on the hotbar
 * slot holding the open bag are swallowed.
 */
package com.velviro;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ContainerChestPet extends Container
{

    /**
     * Each container saves its own inventory; the row count and flag are static, shared by every
     * open chest pet container.
     */
    VelviRoBase ipInventory_Base;
    public static int numRows;
    public static boolean notify;

    public ContainerChestPet(VelviRoBase ipInventoryBase, InventoryPlayer inventoryplayer)
    {
        notify = false;
        ipInventory_Base = ipInventoryBase;
        // Row count comes from the inventory size, so a 27-slot inventory gives 3.
        numRows = ipInventory_Base.func_70302_i_() / 9;
        // Vertical shift for the player slots: with 3 rows it is (3 - 4) * 18 = -18, putting the
        // main grid at y 85 and the hotbar at y 143.
        int i = (numRows - 4) * 18;
        int j, k;

        for(j = 0; j < 3; j++)
        {
            for (k = 0; k < 9; k++)
            {
                // Grid slots take indices 0 to 26 row by row, 18 pixels apart.
                func_75146_a(new SlotPetChest(ipInventoryBase, k + j * 9, 8 + k * 18, 18 + j * 18));
            }
        }

        for(j = 0; j < 3; j++)
        {
            for (k = 0; k < 9; k++)
            {
                // Player indices 9 to 35 become container slots 27 to 53.
                func_75146_a(new Slot(inventoryplayer, k + j * 9 + 9, 8 + k * 18, 103 + j * 18 + i));
            }
        }

        for(j = 0; j < 9; j++)
        {
            // Hotbar indices 0 to 8 become container slots 54 to 62.
            func_75146_a(new Slot(inventoryplayer, j, 8 + j * 18, 161 + i));
        }

    }

    public void saveToNBT(ItemStack petBagItemstack)
    {
        // A new compound is attached when the stack has none, so the write has a target.
        if(!petBagItemstack.func_77942_o())
            petBagItemstack.func_77982_d(new NBTTagCompound());
        ipInventory_Base.writeToNBT(petBagItemstack.func_77978_p());
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityplayer)
    {
        return true;
    }

    @Override
    public void func_75134_a(EntityPlayer entityplayer)
    {
        super.func_75134_a(entityplayer);
        // Saves into whatever item is held at close, after the superclass close logic runs.
        saveToNBT(entityplayer.field_71071_by.func_70448_g());
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int i)
    {
        ItemStack emptyStack = null;
        ItemStack copy = null;

        Slot slot = (Slot)field_75151_b.get(i);
        ItemStack item = slot.func_75211_c();

        //chest pets can't be shift-clicked at all
        if (slot == null
                || !slot.func_75216_d()
                || item.func_77973_b() == VelviRo.petChest
                || item.func_77973_b() == VelviRo.petDoubleChest
                || item.func_77973_b() == VelviRo.petEnderChest
                )
            return emptyStack;

        //don't let player shift-click a pet chest into its equivalent inventory
        if (item.func_77973_b() == VelviRo.petChest)
        {
            VelviRoInventory ipchestInventory = new VelviRoInventory(item, player, 0);

            if (ipchestInventory.func_70005_c_() == ipInventory_Base.func_70005_c_())
                return emptyStack;
        }

        // The copy is taken before merging, because the merge shrinks the stack in place; a null
        // return means nothing moved.
        copy = item.func_77946_l();

        int inventorySize, playerInventorySize;

        // The 27 grid slots come first, so any lower index is a grid slot.
        inventorySize = 27;
        playerInventorySize = field_75151_b.size();

        if (i < inventorySize)
        {
            // transfer slot contents INTO player inventory
            if (! func_75135_a(item, inventorySize, playerInventorySize, true))
            {
                return null;
            }
        }
        else
        {
            // transfer slot contents OUT OF player inventory
            if (!func_75135_a(item, 0, inventorySize, false))
                return null;
        }

        // An emptied stack clears the slot; otherwise the slot is marked changed.
        if (item.field_77994_a == 0)
            slot.func_75215_d(null);
        else
            slot.func_75218_e();

        return copy;
    }

    @Override
    public ItemStack func_75144_a(int slotID, int button, int clickType, EntityPlayer player)
    {
        Slot slot = null;

        // Negative or too-large IDs leave the slot null and go straight to the superclass.
        if (slotID >= 0 && slotID < field_75151_b.size())
            slot = (Slot)field_75151_b.get(slotID);

        // Clicks on the hotbar slot holding the open bag, and number-key swaps (mode 2) with it,
        // are ignored, so the bag cannot be moved while open.
        if (slot != null
            && (slot.func_75217_a(player.field_71071_by, player.field_71071_by.field_70461_c)
                || clickType == 2 && button == player.field_71071_by.field_70461_c))
            return slot.func_75211_c();

        return super.func_75144_a(slotID, button, clickType, player);
    }

}
