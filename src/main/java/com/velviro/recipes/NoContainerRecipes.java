/*
 * A shapeless ore-dictionary recipe that leaves nothing in the crafting grid, plus the factory
 * that builds it from recipe JSON.
 */
package com.velviro.recipes;

import com.google.gson.JsonObject;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class NoContainerRecipes extends ShapelessOreRecipe
{
    public NoContainerRecipes(ResourceLocation group, NonNullList<Ingredient> input, ItemStack result)
    {
        super(group, input, result);
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv)
    {
        // One entry per crafting slot, all empty, so no container item (such as the one
        // InventoryPet supplies) is given back after crafting.
        return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }

    public static class Factory implements IRecipeFactory
    {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json)
        {
            // A missing "group" reads as the empty string, which becomes a null group below.
            String group = JsonUtils.func_151219_a(json, "group", "");

            NonNullList<Ingredient> ingredients = RecipeUtil.parseShapeless(context, json);

            // "result" must be a JSON object; JsonUtils throws when it is absent.
            ItemStack result = CraftingHelper.getItemStack(JsonUtils.func_152754_s(json, "result"), context);

            return new NoContainerRecipes(group.isEmpty() ? null : new ResourceLocation(group), ingredients, result);
        }
    }
}
