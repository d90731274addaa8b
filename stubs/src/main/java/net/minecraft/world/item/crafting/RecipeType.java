// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeType: only what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Only SMELTING exists here; the real interface also declares crafting, blasting, smoking and
 * other types.
 */
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<SmeltingRecipe> SMELTING = register("smelting");

    static <T extends Recipe<?>> RecipeType<T> register(String name) {
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, name, new RecipeType<T>() {
            @Override
            public String toString() { return name; }
        });
    }

    /** NeoForge helper for mod recipe types ("ns:path"). */
    static <T extends Recipe<?>> RecipeType<T> simple(net.minecraft.resources.ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<T>() {
            @Override
            public String toString() { return name; }
        };
    }
}
