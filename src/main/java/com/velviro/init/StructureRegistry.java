/*
 * Registers six structure piece types, each built from its piece class's constructor, and keeps
 * the results in public static fields so other code can refer to them. Those fields stay null
 * until registerStructures runs, so it must be called before anything reads them.
 */
package com.velviro.init;

import com.velviro.worldgen.NetherDungeonPiece;
import com.velviro.worldgen.SeaCavePiece;
import com.velviro.worldgen.SkyDungeonPiece;
import com.velviro.worldgen.SpaceDungeonPiece;
import com.velviro.worldgen.TreeTopPiece;
import com.velviro.worldgen.UndergroundDungeonPiece;

import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;

public class StructureRegistry {

	/**
	 * These fields are set by registerStructures and hold no value before then.
	 */
	public static IStructurePieceType SKY_DUNGEON;
	public static IStructurePieceType SEA_CAVE;
	public static IStructurePieceType NETHER_DUNGEON;
	public static IStructurePieceType SPACE_DUNGEON;
	public static IStructurePieceType UNDERGROUND_DUNGEON;
	public static IStructurePieceType TREE_TOP;

	/**
	 * Each call passes a string key and a constructor reference, and the returned piece type goes
	 * into the matching field.
	 */
	public static void registerStructures() {
		SKY_DUNGEON = Registry.func_218325_a(Registry.field_218362_C, "inventorypetsskydungeon", SkyDungeonPiece::new);
		SEA_CAVE = Registry.func_218325_a(Registry.field_218362_C, "inventorypetsseacave", SeaCavePiece::new);
		NETHER_DUNGEON = Registry.func_218325_a(Registry.field_218362_C, "inventorypetsnetherdungeon", NetherDungeonPiece::new);
		SPACE_DUNGEON = Registry.func_218325_a(Registry.field_218362_C, "inventorypetsspacedungeon", SpaceDungeonPiece::new);
		UNDERGROUND_DUNGEON = Registry.func_218325_a(Registry.field_218362_C, "inventorypetsundergrounddungeon", UndergroundDungeonPiece::new);
		TREE_TOP = Registry.func_218325_a(Registry.field_218362_C, "inventorypetstreetop", TreeTopPiece::new);
	}

}
