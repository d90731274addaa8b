// Stand-in for Minecraft 1.21.1's net.minecraft.tags.ItemTags: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> LOGS = bind("logs");
    public static final TagKey<Item> LOGS_THAT_BURN = bind("logs_that_burn");

    private ItemTags() {}

    private static TagKey<Item> bind(String name) { return create(ResourceLocation.withDefaultNamespace(name)); }

    /** NeoForge addition. */
    public static TagKey<Item> create(ResourceLocation name) { return TagKey.create(Registries.ITEM, name); }
}
