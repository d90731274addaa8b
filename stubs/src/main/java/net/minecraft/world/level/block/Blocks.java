// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.Blocks: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air().noCollission().replaceable()));
    public static final Block CAVE_AIR = register("cave_air", new Block(BlockBehaviour.Properties.of().air().noCollission().replaceable()));
    /**
     * Water and lava are plain blocks here, with no fluid state or flow, unlike the game's liquid
     * blocks.
     */
    public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().noCollission().replaceable().strength(100.0F)));
    public static final Block LAVA = register("lava", new Block(BlockBehaviour.Properties.of().noCollission().replaceable().strength(100.0F).lightLevel(state -> 15)));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.of().strength(2.0F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block BEDROCK = register("bedrock", new Block(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F)));
    /**
     * Sand and gravel do not fall here; in the game both are falling blocks.
     */
    public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.SAND)));
    public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().strength(0.6F).sound(SoundType.GRAVEL)));
    /**
     * Oak log is a plain block here, with no axis, unlike the game's rotated pillar.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(BlockBehaviour.Properties.of().strength(2.0F).sound(SoundType.WOOD)));
    public static final Block GLASS = register("glass", new Block(BlockBehaviour.Properties.of().strength(0.3F).sound(SoundType.GLASS).noOcclusion()));
    public static final Block WHITE_WOOL = register("white_wool", new Block(BlockBehaviour.Properties.of().strength(0.8F).sound(SoundType.WOOL)));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block TORCH = register("torch", new Block(BlockBehaviour.Properties.of().noCollission().instabreak().sound(SoundType.WOOD).lightLevel(state -> 14)));
    /**
     * The chest, furnace and hopper are plain blocks without EntityBlock, so Level.setBlock gives
     * them no block entity, unlike the game.
     */
    public static final Block CHEST = register("chest", new Block(BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD).noOcclusion()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block ENDER_CHEST = register("ender_chest", new EnderChestBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(22.5F, 600.0F).lightLevel(state -> 7).noOcclusion()));
    public static final Block FURNACE = register("furnace", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.5F)));
    public static final Block NETHERRACK = register("netherrack", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(0.4F)));
    public static final Block GLOWSTONE = register("glowstone", new Block(BlockBehaviour.Properties.of().strength(0.3F).sound(SoundType.GLASS).lightLevel(state -> 15)));
    public static final Block ANVIL = register("anvil", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F).sound(SoundType.ANVIL).noOcclusion()));
    public static final Block HOPPER = register("hopper", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 4.8F).sound(SoundType.METAL).noOcclusion()));
    public static final Block SLIME_BLOCK = register("slime_block", new Block(BlockBehaviour.Properties.of().friction(0.8F).sound(SoundType.SLIME_BLOCK).noOcclusion()));
    public static final Block END_STONE = register("end_stone", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 9.0F)));
    public static final Block END_STONE_BRICKS = register("end_stone_bricks", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 9.0F)));

    private Blocks() { }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", name), block);
    }
}
