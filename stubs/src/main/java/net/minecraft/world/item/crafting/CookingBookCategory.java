// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.CookingBookCategory: only what the mod calls.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD, BLOCKS, MISC
}
