// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.Ingredient: only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Matches stacks of the listed items, or of the items in a tag. */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    @Override
    public boolean test(ItemStack stack) {
        // An empty stack never matches here, not even for EMPTY; the real class lets an empty
        // ingredient match an empty stack.
        if (stack == null || stack.isEmpty()) return false;
        if (tag != null) return stack.is(tag);
        return items.contains(stack.getItem());
    }

    public boolean isEmpty() { return tag == null && items.isEmpty(); }
}
