/*
 * Builds a small, two-layer floating platform of cloud blocks around a shifted origin and fills a
 * single chest on it, but only on a small share of calls. The one method first rolls whether to
 * build at all. It then writes three rectangles of cloud block state, writes either plain cloud or
 * cloudSpawn at two chosen points depending on VelviRo.disableMobsSpawnInDungeons, and finally
 * fills the chest slot by slot. Every choice draws from the caller's Random, so the number and
 * order of rand calls fix the layout and loot for a given seed. Many VelviRo static flags read
 * here switch individual pet items off.
 */
package com.velviro.worldgen;

import com.velviro.VelviRo;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * WorldGenerator subclass with no fields; all state comes from the arguments and VelviRo statics,
 * so one instance can serve repeated calls.
 */
public class WorldGenSkyDungeon extends WorldGenerator
{
	public WorldGenSkyDungeon() {}
	
	/**
	 * Returns false only when the spawn roll rejects the attempt and true after building; the
	 * chest step casts whatever tile entity sits at the chest position to TileEntityChest.
	 */
	public boolean func_180709_b(World world, Random rand, BlockPos pos)
    {
		// The origin moves 8 blocks along x and z before anything else, so every later offset is
		// relative to the shifted point; an input of (0, 70, 0) puts the platform corner at (8,
		// 70, 8).
		pos = new BlockPos(pos.func_177958_n() + 8, pos.func_177956_o(), pos.func_177952_p() + 8);
		
		// x, y and z are read once from the shifted pos, and every later position is a new
		// BlockPos built from them.
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		
		// Drawn before any block is written, so a rejected attempt consumes one value from rand
		// and changes nothing in the world.
		int spawnRoll = rand.nextInt(100);
		
		// Only one attempt in twenty builds a dungeon
		if (spawnRoll < 95) {return false;}
		
		// Main body: 6 by 3 cells covering x..x+5 and z..z+2, each written on layer y and layer
		// y-1 so the platform is two blocks thick.
		for (int i = 0; i < 6; ++i)
		{
			for (int j = 0; j < 3; ++j)
			{
				world.func_175656_a(new BlockPos(x + i, y, z + j), VelviRo.cloudBlock.func_176223_P());
				world.func_175656_a(new BlockPos(x + i, y - 1, z + j), VelviRo.cloudBlock.func_176223_P());
			}	
		}
		
		// Extension on the negative z side covering x+3..x+5 by z-3..z-1; it meets the main body
		// where z-1 borders z, so the two rectangles form an L shape.
		for (int i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 3; ++j)
			{
				world.func_175656_a(new BlockPos(x + i + 3, y, z + j - 3), VelviRo.cloudBlock.func_176223_P());
				world.func_175656_a(new BlockPos(x + i + 3, y - 1, z + j - 3), VelviRo.cloudBlock.func_176223_P());
			}	
		}
		
		// triRoll picks one of three z positions for the 2 by 3 tail at x+6..x+7; its z range runs
		// from z-2+2*triRoll to z+2*triRoll, so 0 gives z-2..z, 1 gives z..z+2 and 2 gives
		// z+2..z+4.
		int triRoll = rand.nextInt(3);
		for (int i = 0; i < 2; ++i)
		{
			for (int j = 0; j < 3; ++j)
			{
				world.func_175656_a(new BlockPos(x + i + 6, y, z + j - 2 + (triRoll * 2)), VelviRo.cloudBlock.func_176223_P());
				world.func_175656_a(new BlockPos(x + i + 6, y - 1, z + j - 2 + (triRoll * 2)), VelviRo.cloudBlock.func_176223_P());
			}	
		}
		
		// Both branches write the same five positions on layer y, replacing the cloud already
		// there. Only (x+4, z-2) and (x+2, z+1) differ: they get cloudSpawn instead of cloudBlock
		// when mob spawning is not disabled.
		if (VelviRo.disableMobsSpawnInDungeons)
		{
			world.func_175656_a(new BlockPos(x + 4, y, z - 2), VelviRo.cloudBlock.func_176223_P());
			world.func_175656_a(new BlockPos(x + 2, y, z + 1), VelviRo.cloudBlock.func_176223_P());
			world.func_175656_a(new BlockPos(x, y, z + 1), VelviRo.cloudBlock.func_176223_P());
			world.func_175656_a(new BlockPos(x + 1, y, z), VelviRo.cloudBlock.func_176223_P());
			world.func_175656_a(new BlockPos(x + 1, y, z + 2), VelviRo.cloudBlock.func_176223_P());
		}
		else
		{
			// Each cloudSpawn position is also passed, with cloudSpawn and the value 10, to
			// func_175684_a right after its state is written, so that call sees the new block.
			world.func_175656_a(new BlockPos(x + 4, y, z - 2), VelviRo.cloudSpawn.func_176223_P());
			world.func_175684_a(new BlockPos(x + 4, y, z - 2), VelviRo.cloudSpawn, 10);
			world.func_175656_a(new BlockPos(x + 2, y, z + 1), VelviRo.cloudSpawn.func_176223_P());
			world.func_175684_a(new BlockPos(x + 2, y, z + 1), VelviRo.cloudSpawn, 10);
			world.func_175656_a(new BlockPos(x, y, z + 1), VelviRo.cloudBlock.func_176223_P());
			world.func_175656_a(new BlockPos(x + 1, y, z), VelviRo.cloudBlock.func_176223_P());
			world.func_175656_a(new BlockPos(x + 1, y, z + 2), VelviRo.cloudBlock.func_176223_P());
		}
		
		// The chest sits one layer above the platform at (x+1, y+1, z+1), over a cell written by
		// the main body loop.
		world.func_175656_a(new BlockPos(x + 1, y + 1, z + 1), Blocks.field_150486_ae.func_176203_a(5));
		// The lookup comes after the state is written at the same position, since the slots filled
		// below belong to whatever tile entity this returns.
		TileEntityChest tileentitychest = (TileEntityChest)world.func_175625_s(new BlockPos(x + 1, y + 1, z + 1));
		
		// Starts at 1, so slot 0 is never filled. Each other slot is handled once: slot 4 takes
		// the pet draw, slots 3 and 5 are skipped, and the rest take the random loot draw.
		for (int i1 = 1; i1 < tileentitychest.func_70302_i_(); ++i1)
		{
			// Slot 4 gets one pet, retried until an enabled one is rolled
			if (i1 == 4)
			{
				// Up to 51 attempts (i2 from 0 to 50). A success sets i2 to 50 so the increment
				// ends the loop; if every attempt lands on a disabled pet, the slot stays empty.
				for (int i2 = 0; i2 <= 50; i2++)
				{
					// i3 selects a group with weights out of 100: 0-19 is 20, 20-49 is 30, 50-74
					// is 25, 75-79 is 5, 80-83 is 4, 84-92 is 9, 93-98 is 6 and 99 is 1. The group
					// tests below are separate ifs, but their ranges do not overlap, so one
					// attempt enters at most one group.
					int i3 = rand.nextInt(100);
					
					if (i3 >= 0 && i3 <= 19)
					{
						// Each pet in this group has 1 chance in 8 per attempt. If the rolled
						// index's flag is set, no branch matches, nothing is written, and the next
						// attempt re-rolls both i3 and i4.
						int i4 = rand.nextInt(8);
						
						if (i4 == 0 && !VelviRo.disableGhast)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petGhast, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableCreeper)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petCreeper, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disableEnderman)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petEnderman, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disableIronGolem)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petIronGolem, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 4 && !VelviRo.disableSnowGolem)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSnowGolem, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 5 && !VelviRo.disableSpider)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSpider, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 6 && !VelviRo.disableMagmaCube)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petMagmaCube, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 7 && !VelviRo.disableBlaze)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petBlaze, 1, 0));
							i2 = 50;
						}
						
					}
					
					if (i3 >= 20 && i3 <= 49)
					{
						// Seven pets share this 30 percent group, so each has a 30/100 * 1/7
						// chance per attempt, about 4.3 percent, before disabled entries are
						// skipped.
						int i4 = rand.nextInt(7);
						
						if (i4 == 0 && !VelviRo.disableSheep)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSheep, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableCow)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petCow, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disableChicken)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petChicken, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disablePig)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petPig, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 4 && !VelviRo.disableSquid)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSquid, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 5 && !VelviRo.disableOcelot)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petOcelot, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 6 && !VelviRo.disableMooshroom)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petMooshroom, 1, 0));
							i2 = 50;
						}
						
					}
					
					if (i3 >= 50 && i3 <= 74)
					{
						// Thirteen choices, indices 0 to 12, each with its own disable flag; a
						// roll of 2 with disableCraftingTable set falls through every branch and
						// the attempt is spent.
						int i4 = rand.nextInt(13);
						
						if (i4 == 0 && !VelviRo.disableFurnace)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petFurnace, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableEnchantingTable)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petEnchantingTable, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disableCraftingTable)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petCraftingTable, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disableChest)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petChest, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 4 && !VelviRo.disableDoubleChest)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petDoubleChest, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 5 && !VelviRo.disableBed)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petBed, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 6 && !VelviRo.disableJukebox)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petJukebox, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 7 && !VelviRo.disableAnvil)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petAnvil, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 8 && !VelviRo.disableBrewingStand)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petBrewingStand, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 9 && !VelviRo.disableNetherPortal)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petNetherPortal, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 10 && !VelviRo.disableEnderChest)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petEnderChest, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 11 && !VelviRo.disableSaddle)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSaddle, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 12 && !VelviRo.disableLead)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petLead, 1, 0));
							i2 = 50;
						}
						
					}
					
					if (i3 >= 75 && i3 <= 79)
					{
						// Only 5 percent of attempts reach this group, split over 11 pets, so each
						// has under half a percent per attempt.
						int i4 = rand.nextInt(11);
						
						if (i4 == 0 && !VelviRo.disablePingot)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petPingot, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableMickerson)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petMickerson, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disablePurpliciousCow)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petPurpliciousCow, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disableQuantumCrystalMonster)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petQuantumCrystalMonster, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 4 && !VelviRo.disableBanana)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petBanana, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 5 && !VelviRo.disableGrave)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petGrave, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 6 && !VelviRo.disableQuiver)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petQuiver, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 7 && !VelviRo.disableSponge)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSponge, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 8 && !VelviRo.disableBiome)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petBiome, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 9 && !VelviRo.disableLoot)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petLoot, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 10 && !VelviRo.disableFlyingSaddle)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petFlyingSaddle, 1, 0));
							i2 = 50;
						}
						
					}
					
					if (i3 >= 80 && i3 <= 83)
					{
						// Five pets share 4 percent of attempts, so each has 0.8 percent per
						// attempt.
						int i4 = rand.nextInt(5);
						
						if (i4 == 0 && !VelviRo.disableJuggernaut)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petJuggernaut, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableIlluminati)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petIlluminati, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disableSiamese)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSiamese, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disableDirt)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petDirt, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 4 && !VelviRo.disableCobblestone)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petCobblestone, 1, 0));
							i2 = 50;
						}
						
					}
					
					if (i3 >= 84 && i3 <= 92)
					{
						// Eight pets share 9 percent of attempts, about 1.1 percent each per
						// attempt.
						int i4 = rand.nextInt(8);
						
						if (i4 == 0 && !VelviRo.disablePacMan)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petPacMan, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableCheetah)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petCheetah, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disableHouse)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petHouse, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disableSilverfish)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petSilverfish, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 4 && !VelviRo.disableWolf)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petWolf, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 5 && !VelviRo.disableApple)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petApple, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 6 && !VelviRo.disableTorch)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petTorch, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 7 && !VelviRo.disablePixie)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petPixie, 1, 0));
							i2 = 50;
						}
						
					}
					
					if (i3 >= 93 && i3 <= 98)
					{
						// Four pets share 6 percent of attempts, 1.5 percent each per attempt.
						int i4 = rand.nextInt(4);
						
						if (i4 == 0 && !VelviRo.disableShield)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petShield, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 1 && !VelviRo.disableDubstep)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petDubstep, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 2 && !VelviRo.disableHeart)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petHeart, 1, 0));
							i2 = 50;
						}
						
						else if (i4 == 3 && !VelviRo.disableMoon)
						{
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petMoon, 1, 0));
							i2 = 50;
						}
						
					}
					
					// The only outcome with no disable flag, so an attempt rolling 99 always
					// writes petCloud; even with every other pet disabled, each attempt keeps 1
					// chance in 100 of filling the slot.
					if (i3 >= 99)
					{
						tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.petCloud, 1, 0));
						i2 = 50;
					}
					
				}
			}
			
			// Slots 3 and 5 stay empty
			else if (i1 == 3 || i1 == 5)
			{}
			
			else
			{
				// Two independent rolls per loot slot: i2 decides whether the slot gets anything,
				// and i3 picks the entry out of 67 values, 0 to 66.
				int i2 = rand.nextInt(100);
				int i3 = rand.nextInt(67);
				
				// Only values 36 to 99 pass, so a slot is considered for loot 64 times in 100;
				// otherwise it stays empty.
				if (i2 > 35)
				{
					// Values 0 to 49 cover 50 of the 67 and pick among Items and Blocks entries;
					// 50 to 66 fall to the VelviRo nugget table below.
					if (i3 <= 49)
					{
						if (i3 >= 0 && i3 <= 14)
						{
							// Counts come from nextInt(n) + 1, giving 1 to n; here 1 to 3.
							int i4 = rand.nextInt(3) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151128_bU, i4, 0));
						}
						
						if (i3 >= 15 && i3 <= 30)
						{
							// Count 1 to 6, chosen when i3 is 15 to 30, 16 of the 67 values.
							int i4 = rand.nextInt(6) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(Blocks.field_150432_aD, i4, 0));
						}
						
						if (i3 >= 31 && i3 <= 42)
						{
							// Count 1 to 10, chosen when i3 is 31 to 42.
							int i4 = rand.nextInt(10) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151126_ay, i4, 0));
						}
						
						// Only the single value 43 reaches this 50-way roll, and only results 0 to
						// 9 write an item. The other 40 of 50 results leave the slot empty even
						// though it passed the i2 check.
						if (i3 >= 43 && i3 <= 43)
						{
							int i4 = rand.nextInt(50);
							
							if (i4 == 0)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151086_cn, 1));
							}
							
							else if (i4 == 1)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151094_cf, 1));
							}
							
							else if (i4 == 2)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151091_cg, 1));
							}
							
							else if (i4 == 3)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151092_ch, 1));
							}
							
							else if (i4 == 4)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151090_cj, 1));
							}
							
							else if (i4 == 5)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151089_ci, 1));
							}
							
							else if (i4 == 6)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151087_ck, 1));
							}
							
							else if (i4 == 7)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151088_cl, 1));
							}
							
							else if (i4 == 8)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151084_co, 1));
							}
							
							else if (i4 == 9)
							{
								tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151085_cm, 1));
							}
							
						}
						
						if (i3 >= 44 && i3 <= 47)
						{
							// Count 1 to 4, for i3 from 44 to 47.
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151043_k, i4, 0));
						}
						
						if (i3 >= 48 && i3 <= 49)
						{
							// nextInt(1) can only return 0, so this count is 1 every time.
							int i4 = rand.nextInt(1) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(Items.field_151045_i, i4, 0));
						}
						
					}
					
					else
					{
						// Each nugget range's width sets its weight out of 67: 50 and 51 are one
						// value each, 52-53 is two, 54-57 and 58-61 are four each, and 62-66 is
						// five. Every count here is 1 to 4.
						if (i3 >= 50 && i3 <= 50)
						{
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.nuggetEmerald, i4, 0));
						}
						
						if (i3 >= 51 && i3 <= 51)
						{
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.nuggetDiamond, i4, 0));
						}
						
						if (i3 >= 52 && i3 <= 53)
						{
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.nuggetEnder, i4, 0));
						}
						
						if (i3 >= 54 && i3 <= 57)
						{
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.nuggetLapis, i4, 0));
						}
						
						if (i3 >= 58 && i3 <= 61)
						{
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(VelviRo.nuggetObsidian, i4, 0));
						}
						
						if (i3 >= 62 && i3 <= 66)
						{
							int i4 = rand.nextInt(4) + 1;
							tileentitychest.func_70299_a(i1, new ItemStack(net.minecraft.init.Items.field_191525_da, i4, 0));
						}
						
					}
					
				}
				
			}
			
		}
		
		// Reached after the three rectangles, the two chosen points and the chest have been
		// written, however many slots ended up empty.
		return true;
    }
	
}
