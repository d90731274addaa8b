/*
 * Builds a two-room structure next to pos and fills one chest, all in a single call of
 * func_180709_b that always returns true. The first room is a 7 by 6 by 7 shell at offsets x 0–6,
 * y 0–5, z 0–6. The second is a 5 by 5 by 4 shell at x 1–5, y 0–4, z 7–10 that uses the first
 * room's z=6 wall as its near side, and two cells cut through that wall join the rooms. Each step
 * overwrites cells written by earlier steps, so the order shell, interior, fittings, joins, floor
 * centres, chest must stay as it is. Settings and item fields come from static members of VelviRo,
 * and every random choice comes from the one rand passed in.
 */
package com.velviro;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * WorldGenerator subclass with no fields of its own. All work happens in func_180709_b, which
 * treats pos as the lowest x, y and z corner of the structure.
 */
public class WorldGenDungeon extends WorldGenerator
{
    /**
     * Every offset below is added to pos, so the whole build spans offsets 0–6 on x, 0–5 on y and
     * 0–10 on z. Nothing is checked about what was at those cells before.
     */
    public boolean func_180709_b(World world, Random rand, BlockPos pos)
    {
        // Shell of the first room: each of the 7*6*7 = 294 cells draws one rand.nextInt(3) and
        // gets meta 0, 1 or 2 of Blocks.field_150417_aV, so the mix differs per cell. These draws
        // come before any other use of rand, so adding, removing or moving a draw ahead of them
        // changes the whole layout for the same seed.
        for(int xCoord = 0; xCoord < 7; xCoord++)
        {
        	for(int yCoord = 0; yCoord < 6; yCoord++)
        	{
        		for(int zCoord = 0; zCoord < 7; zCoord++)
        		{
        			// nextInt(3) gives only 0, 1 or 2, so exactly one of the three branches below
        			// runs for each cell.
        			int blockType = rand.nextInt(3);
        			
        			if(blockType == 0)
        			{
        				world.func_180501_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150417_aV.func_176203_a(0), 0);
        			}
        			else if(blockType == 1)
        			{
        				world.func_180501_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150417_aV.func_176203_a(1), 3);
        			}
        			else if(blockType == 2)
        			{
        				world.func_180501_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150417_aV.func_176203_a(2), 3);
        			}
        		}
        	}
        }
        
        // Interior of the first room, x 1–5, y 1–4, z 1–5 (5*4*5 = 100 cells), is rewritten with
        // the default state of Blocks.field_150350_a. This leaves a one-cell-thick layer of the
        // random blocks on every side. It must run after the shell loop, which also wrote these
        // cells.
        for(int xCoord = 1; xCoord < 6; xCoord++)
        {
        	for(int yCoord = 1; yCoord < 5; yCoord++)
        	{
        		for(int zCoord = 1; zCoord < 6; zCoord++)
        		{
        			world.func_175656_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150350_a.func_176223_P());
        		}
        	}
        }
        
        // Field_150395_bd with meta 4 goes on the inner face of the z=0 wall (z=1). The columns at
        // x=2 and x=4 cover y 1–3, and the middle column at x=3 covers y 1–4.
        world.func_180501_a(new BlockPos(pos.func_177958_n() + 2, pos.func_177956_o() + 1, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 2, pos.func_177956_o() + 2, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 2, pos.func_177956_o() + 3, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 1, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 2, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 3, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 4, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);

		world.func_180501_a(new BlockPos(pos.func_177958_n() + 4, pos.func_177956_o() + 1, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 4, pos.func_177956_o() + 2, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		world.func_180501_a(new BlockPos(pos.func_177958_n() + 4, pos.func_177956_o() + 3, pos.func_177952_p() + 1), Blocks.field_150395_bd.func_176203_a(4), 3);
		
		// These two cells at x=3, y 1–2, inside the z=0 wall, get the same state as the interior.
		// They sit right in front of the meta-4 column at (3, y, 1).
		world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 1, pos.func_177952_p() + 0), Blocks.field_150350_a.func_176223_P());
		world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 2, pos.func_177952_p() + 0), Blocks.field_150350_a.func_176223_P());
        
        // The loop variable is a height. For y 1–3 it covers z 2–4 on the x=1 side with meta 2 and
        // on the x=5 side with meta 8, so each side gets a 3 by 3 patch of field_150395_bd.
        for(int columnRotation = 1; columnRotation < 4; columnRotation++)
        {
        	world.func_180501_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + columnRotation, pos.func_177952_p() + 2), Blocks.field_150395_bd.func_176203_a(2), 3);
    		world.func_180501_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + columnRotation, pos.func_177952_p() + 3), Blocks.field_150395_bd.func_176203_a(2), 3);
    		world.func_180501_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + columnRotation, pos.func_177952_p() + 4), Blocks.field_150395_bd.func_176203_a(2), 3);
    		
    		world.func_180501_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + columnRotation, pos.func_177952_p() + 2), Blocks.field_150395_bd.func_176203_a(8), 3);
    		world.func_180501_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + columnRotation, pos.func_177952_p() + 3), Blocks.field_150395_bd.func_176203_a(8), 3);
    		world.func_180501_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + columnRotation, pos.func_177952_p() + 4), Blocks.field_150395_bd.func_176203_a(8), 3);
        }
        
        // Three single cells extend those patches: (1,2,5) and (1,4,3) with meta 2 on the x=1
        // side, and (5,4,3) with meta 8 on the x=5 side. The two y=4 cells reach one row above the
        // loop's top height of 3.
        world.func_180501_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + 2, pos.func_177952_p() + 5), Blocks.field_150395_bd.func_176203_a(2), 3);
        world.func_180501_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + 4, pos.func_177952_p() + 3), Blocks.field_150395_bd.func_176203_a(2), 3);
        world.func_180501_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + 4, pos.func_177952_p() + 3), Blocks.field_150395_bd.func_176203_a(8), 3);
        
        // Blocks.field_150362_t goes in the four interior floor-level corners, where x and z are
        // each 1 or 5, at y=1. These overwrite nothing placed above, because the meta 2 and meta 8
        // patches stop at z 2–4, except for (1,2,5), which is at a different height.
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1), Blocks.field_150362_t.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + 1, pos.func_177952_p() + 5), Blocks.field_150362_t.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 5), Blocks.field_150362_t.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + 1, pos.func_177952_p() + 1), Blocks.field_150362_t.func_176223_P());
        
        // The same four corners at y=4, the top interior layer, directly under the ceiling at y=5.
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + 4, pos.func_177952_p() + 1), Blocks.field_150362_t.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + 4, pos.func_177952_p() + 5), Blocks.field_150362_t.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 1, pos.func_177956_o() + 4, pos.func_177952_p() + 5), Blocks.field_150362_t.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 5, pos.func_177956_o() + 4, pos.func_177952_p() + 1), Blocks.field_150362_t.func_176223_P());
        
        // Shell of the second room: x 1–5, y 0–4, z 7–10, 5*5*4 = 100 cells. As before, each cell
        // draws one rand.nextInt(3) to pick meta 0, 1 or 2. There is no z=6 layer here, so the
        // first room's z=6 wall serves as this room's near side. These draws follow the first
        // room's 294.
        for(int xCoord = 1; xCoord < 6; xCoord++)
        {
        	for(int yCoord = 0; yCoord < 5; yCoord++)
        	{
        		for(int zCoord = 7; zCoord < 11; zCoord++)
        		{
        			// Same per-cell draw as the first shell, so every cell here also uses exactly
        			// one value from rand.
        			int blockType = rand.nextInt(3);
        			
        			if(blockType == 0)
        			{
        				world.func_180501_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150417_aV.func_176203_a(0), 0);
        			}
        			else if(blockType == 1)
        			{
        				world.func_180501_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150417_aV.func_176203_a(1), 3);
        			}
        			else if(blockType == 2)
        			{
        				world.func_180501_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150417_aV.func_176203_a(2), 3);
        			}
        		}
        	}
        }
        
        // Interior of the second room, x 2–4, y 1–3, z 7–9, is rewritten with the same state as
        // the first interior. Its far wall is the z=10 layer, and its x=1 and x=5 layers stay as
        // shell.
        for(int xCoord = 2; xCoord < 5; xCoord++)
        {
        	for(int yCoord = 1; yCoord < 4; yCoord++)
        	{
        		for(int zCoord = 7; zCoord < 10; zCoord++)
        		{
        			world.func_175656_a(new BlockPos(pos.func_177958_n() + xCoord, pos.func_177956_o() + yCoord, pos.func_177952_p() + zCoord), Blocks.field_150350_a.func_176223_P());
        		}
        	}
        }
        
        // Rewriting (3,1,6) and (3,2,6) with the interior state lines the shared wall up with the
        // cells changed at z=0 and joins the two interiors at x=3. It must come after the first
        // shell loop, which also set these z=6 cells.
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 1, pos.func_177952_p() + 6), Blocks.field_150350_a.func_176223_P());
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 2, pos.func_177952_p() + 6), Blocks.field_150350_a.func_176223_P());

        // The floor centre of each room, (3,0,3) and (3,0,8), becomes either a plain meta-0 block
        // or VelviRo.stoneSpawn, depending on this setting.
        if(VelviRo.disableMobsSpawnInDungeons)
        {
            world.func_180501_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 0, pos.func_177952_p() + 3), Blocks.field_150417_aV.func_176203_a(0), 0);
        	world.func_180501_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 0, pos.func_177952_p() + 8), Blocks.field_150417_aV.func_176203_a(0), 0);
        }
        else
        {
        	// Both centres are written in the same branch, so the two rooms always share one
        	// choice. The shell's random meta at (3,0,3) and (3,0,8) is overwritten either way.
        	world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 0, pos.func_177952_p() + 3), VelviRo.stoneSpawn.func_176223_P());
        	world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 0, pos.func_177952_p() + 8), VelviRo.stoneSpawn.func_176223_P());
        }

        // The chest from Blocks.field_150486_ae, meta 2, sits at (3,1,9) inside the second room,
        // against its far wall at z=10. It has to be written before the next line reads the tile
        // entity at the same position and casts it to TileEntityChest.
        world.func_175656_a(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 1, pos.func_177952_p() + 9), Blocks.field_150486_ae.func_176203_a(2));
        TileEntityChest chest1 = (TileEntityChest)world.func_175625_s(new BlockPos(pos.func_177958_n() + 3, pos.func_177956_o() + 1, pos.func_177952_p() + 9));
        
        // Slot 0 is never written, because the loop starts at 1 and stops one below
        // func_70302_i_(). Slot 4 gets one pet, slots 3 and 5 are left empty, and every other slot
        // rolls the loot table in the final branch.
        for(int chestSlot = 1; chestSlot < chest1.func_70302_i_(); ++chestSlot)
		{
        	if(chestSlot == 4)
        	{
        		// Retries until a non-excluded pet is placed; setting i to 34 ends the loop
        		for(int i = 0; i <= 34; i++)
        		{
        			// Each attempt draws random in 0–66 and picks a group by range: 0–20 (21 in
        			// 67), 21–40 (20), 41–55 (15), 56–60 (5), 61–64 (4) and 65–66 (2). The ranges
        			// don't overlap, so at most one group runs per attempt. Setting i to 34 lets
        			// i++ make it 35, which fails i <= 34. An attempt that lands on an excluded
        			// pet leaves i alone, so at most 35 attempts run, and if all of them hit
        			// excluded entries slot 4 stays empty.
        			int random = rand.nextInt(67);
        			if(random >= 0 && random <= 20)
        			{
        				// Nine entries, each 1 in 9 within this group. For example, random=10 and
        				// pet=3 places petEnderman, unless excludeEnderman is set; in that case no
        				// branch matches, i is left unchanged and the next attempt starts.
        				int pet = rand.nextInt(9);
        				if(pet == 0 && !VelviRo.excludeGhast)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petGhast, 1, 0));
        					i = 34;
        				}
        				else if(pet == 1 && !VelviRo.excludeWither)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petWither, 1, 0));
        					i = 34;
        				}
        				else if(pet == 2 && !VelviRo.excludeCreeper)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petCreeper, 1, 0));
        					i = 34;
        				}
        				else if(pet == 3 && !VelviRo.excludeEnderman)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petEnderman, 1, 0));
        					i = 34;
        				}
        				else if(pet == 4 && !VelviRo.excludeIronGolem)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petIronGolem, 1, 0));
        					i = 34;
        				}
        				else if(pet == 5 && !VelviRo.excludeSnowGolem)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petSnowGolem, 1, 0));
        					i = 34;
        				}
        				else if(pet == 6 && !VelviRo.excludeSpider)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petSpider, 1, 0));
        					i = 34;
        				}
        				else if(pet == 7 && !VelviRo.excludeMagmaCube)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petMagmaCube, 1, 0));
        					i = 34;
        				}
        				else if(pet == 8 && !VelviRo.excludeBlaze)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petBlaze, 1, 0));
        					i = 34;
        				}
        			}
        			if(random >= 21 && random <= 40)
        			{
        				// Seven entries, 0–6, each 1 in 7 of this group. With 20 of 67 for the
        				// group, each has 20/469, about 4.3%, per attempt.
        				int pet = rand.nextInt(7);
        				if(pet == 0 && !VelviRo.excludeSheep)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petSheep, 1, 0));
        					i = 34;
        				}
        				else if(pet == 1 && !VelviRo.excludeCow)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petCow, 1, 0));
        					i = 34;
        				}
        				else if(pet == 2 && !VelviRo.excludeChicken)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petChicken, 1, 0));
        					i = 34;
        				}
        				else if(pet == 3 && !VelviRo.excludePig)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petPig, 1, 0));
        					i = 34;
        				}
        				else if(pet == 4 && !VelviRo.excludeSquid)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petSquid, 1, 0));
        					i = 34;
        				}
        				else if(pet == 5 && !VelviRo.excludeOcelot)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petOcelot, 1, 0));
        					i = 34;
        				}
        				else if(pet == 6 && !VelviRo.excludeMooshroom)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petMooshroom, 1, 0));
        					i = 34;
        				}
        			}
        			if(random >= 41 && random <= 55)
        			{
        				// Twelve entries, 0–11. The group has 15 of 67, so each entry has 15/804,
        				// under 2%, per attempt before exclusions.
        				int pet = rand.nextInt(12);
        				if(pet == 0 && !VelviRo.excludeFurnace)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petFurnace, 1, 0));
        					i = 34;
        				}
        				else if(pet == 1 && !VelviRo.excludeEnchantingTable)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petEnchantingTable, 1, 0));
        					i = 34;
        				}
        				else if(pet == 2 && !VelviRo.excludeCraftingTable)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petCraftingTable, 1, 0));
        					i = 34;
        				}
        				else if(pet == 3 && !VelviRo.excludeChest)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petChest, 1, 0));
        					i = 34;
        				}
        				else if(pet == 4 && !VelviRo.excludeDoubleChest)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petDoubleChest, 1, 0));
        					i = 34;
        				}
        				else if(pet == 5 && !VelviRo.excludeBed)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petBed, 1, 0));
        					i = 34;
        				}
        				else if(pet == 6 && !VelviRo.excludeJukebox)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petJukebox, 1, 0));
        					i = 34;
        				}
        				else if(pet == 7 && !VelviRo.excludeAnvil)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petAnvil, 1, 0));
        					i = 34;
        				}
        				else if(pet == 8 && !VelviRo.excludeBrewingStand)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petBrewingStand, 1, 0));
        					i = 34;
        				}
        				else if(pet == 9 && !VelviRo.excludeNetherPortal)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petNetherPortal, 1, 0));
        					i = 34;
        				}
        				else if(pet == 10 && !VelviRo.excludeSponge)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petSponge, 1, 0));
        					i = 34;
        				}
        				else if(pet == 11 && !VelviRo.excludeEnderChest)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petEnderChest, 1, 0));
        					i = 34;
        				}
        			}
        			if(random >= 56 && random <= 60)
        			{
        				// Nine entries with only 5 of 67 for the group, so each has 5/603, about
        				// 0.8%, per attempt.
        				int pet = rand.nextInt(9);
        				if(pet == 0 && !VelviRo.excludePingot)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petPingot, 1, 0));
        					i = 34;
        				}
        				else if(pet == 1 && !VelviRo.excludeMickerson)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petMickerson, 1, 0));
        					i = 34;
        				}
        				else if(pet == 2 && !VelviRo.excludePurpliciousCow)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petPurpliciousCow, 1, 0));
        					i = 34;
        				}
        				else if(pet == 3 && !VelviRo.excludeQuantumCrystalMonster)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petQuantumCrystalMonster, 1, 0));
        					i = 34;
        				}
        				else if(pet == 4 && !VelviRo.excludeBanana)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petBanana, 1, 0));
        					i = 34;
        				}
        				else if(pet == 5 && !VelviRo.excludeJuggernaut)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petJuggernaut, 1, 0));
        					i = 34;
        				}
        				else if(pet == 6 && !VelviRo.excludeIlluminati)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petIlluminati, 1, 0));
        					i = 34;
        				}
        				else if(pet == 7 && !VelviRo.excludeGrave)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petGrave, 1, 0));
        					i = 34;
        				}
        				else if(pet == 8 && !VelviRo.excludeQuiver)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petQuiver, 1, 0));
        					i = 34;
        				}
        			}
        			if(random >= 61 && random <= 64)
        			{
        				// Six entries. The group has 4 of 67, so each has 4/402, about 1%, per
        				// attempt.
        				int pet = rand.nextInt(6);
        				if(pet == 0 && !VelviRo.excludePacMan)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petPacMan, 1, 0));
        					i = 34;
        				}
        				else if(pet == 1 && !VelviRo.excludeCheetah)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petCheetah, 1, 0));
        					i = 34;
        				}
        				else if(pet == 2 && !VelviRo.excludeHouse)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petHouse, 1, 0));
        					i = 34;
        				}
        				else if(pet == 3 && !VelviRo.excludeSilverfish)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petSilverfish, 1, 0));
        					i = 34;
        				}
        				else if(pet == 4 && !VelviRo.excludeWolf)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petWolf, 1, 0));
        					i = 34;
        				}
        				else if(pet == 5 && !VelviRo.excludeApple)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petApple, 1, 0));
        					i = 34;
        				}
        			}
        			if(random >= 65 && random <= 66)
        			{
        				// Ten values here, but 0–5 all go to the first branch, so that branch
        				// takes 6 in 10 of this group and each of the other four takes 1 in 10.
        				int pet = rand.nextInt(10);
        				if(pet < 6 && !VelviRo.excludeCloud)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petBlackHole, 1, 0));
        					i = 34;
        				}
        				else if(pet == 6 && !VelviRo.excludeShield)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petShield, 1, 0));
        					i = 34;
        				}
        				else if(pet == 7 && !VelviRo.excludeMoon)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petMoon, 1, 0));
        					i = 34;
        				}
        				else if(pet == 8 && !VelviRo.excludeDubstep)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petDubstep, 1, 0));
        					i = 34;
        				}
        				else if(pet == 9 && !VelviRo.excludeHeart)
        				{
        					chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.petHeart, 1, 0));
        					i = 34;
        				}
        			}
        		}
        	}
        	else if(chestSlot == 3 || chestSlot == 5)
        	{
        		
        	}
        	else
        	{
        		// Two draws are made for every loot slot. random decides whether the slot is
        		// filled at all: only 36–99 pass the check below, 64 in 100, and the rest leave
        		// the slot empty. random2 is drawn even when the slot stays empty, so skipping it
        		// would shift every later value from rand.
        		int random = rand.nextInt(100);
        		int random2 = rand.nextInt(67);
        		
        		if(random > 35)
        		{
        			// random2 0–49 (50 in 67) picks from the Blocks and Items entries, and 50–66
        			// (17 in 67) picks from the VelviRo nuggets. Within each side the ranges are
        			// disjoint and cover every value, so a slot that passes the first check always
        			// receives exactly one stack.
        			if(random2 <= 49)
            		{
            			if(random2 >= 0 && random2 <= 14)
            			{
            				// Stack sizes are nextInt(n)+1, so they run from 1 to n. Here it is
            				// 1–3 for random2 0–14 (15 values), then 1–6 for 15–30 (16 values) and
            				// 1–10 for 31–45 (15 values).
            				int randomStackSize = rand.nextInt(3) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(Blocks.field_150321_G, randomStackSize, 0));
            			}
            			if(random2 >= 15 && random2 <= 30)
            			{
            				// For example, random=40 passes the check, random2=20 falls in 15–30,
            				// and nextInt(6)=2 gives a stack of 3 Blocks.field_150417_aV at meta
            				// 0, the same block the room shells use.
            				int randomStackSize = rand.nextInt(6) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(Blocks.field_150417_aV, randomStackSize, 0));
            			}
            			if(random2 >= 31 && random2 <= 45)
            			{
            				int randomStackSize = rand.nextInt(10) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(Items.field_151044_h, randomStackSize, 0));
            			}
            			if(random2 >= 46 && random2 <= 47)
            			{
            				int randomStackSize = rand.nextInt(4) + 1;
            				// 46–47 and 48–49 are two values each, so each of these two entries
            				// comes up 2 in 67 of the time for a filled slot.
            				chest1.func_70299_a(chestSlot, new ItemStack(Blocks.field_150343_Z, randomStackSize, 0));
            			}
            			if(random2 >= 48 && random2 <= 49)
            			{
            				// nextInt(1) always returns 0, so this stack is always exactly 1 item.
            				int randomStackSize = rand.nextInt(1) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(Items.field_151045_i, randomStackSize, 0));
            			}
            		}
        			else
        			{
        				// These one-value ranges such as 50–50 match a single random2 value. The
        				// nugget odds for a filled slot are emerald 1, diamond 1, ender 2, lapis
        				// 4, obsidian 4 and iron 5 in 67, each in a stack of 1–4.
        				if(random2 >= 50 && random2 <= 50)
        				{
        					int randomStackSize = rand.nextInt(4) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.nuggetEmerald, randomStackSize, 0));
        				}
        				if(random2 >= 51 && random2 <= 51)
        				{
        					int randomStackSize = rand.nextInt(4) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.nuggetDiamond, randomStackSize, 0));
        				}
        				if(random2 >= 52 && random2 <= 53)
        				{
        					int randomStackSize = rand.nextInt(4) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.nuggetEnder, randomStackSize, 0));
        				}
        				if(random2 >= 54 && random2 <= 57)
        				{
        					int randomStackSize = rand.nextInt(4) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.nuggetLapis, randomStackSize, 0));
        				}
        				if(random2 >= 58 && random2 <= 61)
        				{
        					int randomStackSize = rand.nextInt(4) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.nuggetObsidian, randomStackSize, 0));
        				}
        				if(random2 >= 62 && random2 <= 66)
        				{
        					int randomStackSize = rand.nextInt(4) + 1;
            				chest1.func_70299_a(chestSlot, new ItemStack(VelviRo.nuggetIron, randomStackSize, 0));
        				}
        			}
        		}
        	}
		}
        // Returns true on every path, so the caller never sees a placement or loot step reported
        // as failed.
        return true;
    }
}
