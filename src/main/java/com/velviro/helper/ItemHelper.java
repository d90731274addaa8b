package com.velviro.helper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public class ItemHelper {
    /** The hotbar slots, 0 to getHotbarSize() - 1, are the ones where pets work. */
    public static int getHotbarSize() {
        return Inventory.getSelectionSize();
    }

    /** What the stack smelts into in a furnace, or empty when it does not smelt. */
    public static ItemStack getFurnaceResult(Level level, ItemStack stack) {
        return level.getRecipeManager().getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), level)
                .map(recipe -> recipe.value().getResultItem(level.registryAccess()).copy())
                .orElse(ItemStack.EMPTY);
    }
}
