// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Items: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Vanilla items, registered as minecraft:&lt;name&gt;; block items take their block's id. */
public final class Items {
    public static final Item AIR = registerBlock(Blocks.AIR, new AirItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item COBBLESTONE = registerBlock(Blocks.COBBLESTONE);
    public static final Item OAK_LOG = registerBlock(Blocks.OAK_LOG);
    public static final Item GOLD_BLOCK = registerBlock(Blocks.GOLD_BLOCK);
    public static final Item WHITE_WOOL = registerBlock(Blocks.WHITE_WOOL);
    public static final Item SLIME_BLOCK = registerBlock(Blocks.SLIME_BLOCK);
    public static final Item HOPPER = registerBlock(Blocks.HOPPER);
    public static final Item END_STONE = registerBlock(Blocks.END_STONE);
    public static final Item END_STONE_BRICKS = registerBlock(Blocks.END_STONE_BRICKS);
    public static final Item APPLE = registerItem("apple", new Item(new Item.Properties()));
    public static final Item ARROW = registerItem("arrow", new ArrowItem(new Item.Properties()));
    public static final Item COAL = registerItem("coal", new Item(new Item.Properties()));
    public static final Item DIAMOND = registerItem("diamond", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = registerItem("iron_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = registerItem("gold_ingot", new Item(new Item.Properties()));
    public static final Item IRON_NUGGET = registerItem("iron_nugget", new Item(new Item.Properties()));
    public static final Item GOLD_NUGGET = registerItem("gold_nugget", new Item(new Item.Properties()));
    public static final Item STRING = registerItem("string", new Item(new Item.Properties()));
    public static final Item FEATHER = registerItem("feather", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = registerItem("wheat_seeds", new Item(new Item.Properties()));
    public static final Item WHEAT = registerItem("wheat", new Item(new Item.Properties()));
    public static final Item BREAD = registerItem("bread", new Item(new Item.Properties()));
    public static final Item PORKCHOP = registerItem("porkchop", new Item(new Item.Properties()));
    public static final Item COD = registerItem("cod", new Item(new Item.Properties()));
    public static final Item EGG = registerItem("egg", new Item(new Item.Properties().stacksTo(16)));
    public static final Item BUCKET = registerItem("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item LAVA_BUCKET = registerItem("lava_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item GOLDEN_APPLE = registerItem("golden_apple", new Item(new Item.Properties()));
    public static final Item CARROT = registerItem("carrot", new Item(new Item.Properties()));
    public static final Item GOLDEN_CARROT = registerItem("golden_carrot", new Item(new Item.Properties()));
    public static final Item BLAZE_ROD = registerItem("blaze_rod", new Item(new Item.Properties()));
    public static final Item BLAZE_POWDER = registerItem("blaze_powder", new Item(new Item.Properties()));
    public static final Item ENDER_PEARL = registerItem("ender_pearl", new Item(new Item.Properties().stacksTo(16)));
    public static final Item ENDER_EYE = registerItem("ender_eye", new Item(new Item.Properties()));
    public static final Item EMERALD = registerItem("emerald", new Item(new Item.Properties()));

    private Items() {}

    private static Item registerBlock(Block block) {
        return registerBlock(block, new BlockItem(block, new Item.Properties()));
    }

    private static Item registerBlock(Block block, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), item);
    }

    private static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, name, item);
    }
}
