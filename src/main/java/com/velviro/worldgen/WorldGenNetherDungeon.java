/*
 * Builds a small walled room of the block the comments call netherbrick and stocks a chest inside
 * it. The single generation method works in fixed order: it fills a solid shell, hollows it, lays
 * the floor, adds a rim and fence windows, then cuts a stair and a dividing wall. Next it places
 * two spawners or plain floor, depending on a VelviRo flag, and fills the chest slot by slot from
 * the caller's Random. No state is kept between calls; the only outside inputs are the position,
 * the Random and VelviRo's static flags and block and item fields.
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
 * Holds no fields, so each call is independent and draws every random choice from the Random it is
 * given.
 */
public class WorldGenNetherDungeon extends WorldGenerator
{
	/**
	 * Writes every block unconditionally, without inspecting the terrain at the target, and
	 * returns true on every path that reaches the end. The later steps overwrite parts of the
	 * earlier ones, so the sections must stay in this order.
	 */
	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		// The room is shifted four blocks along x and z from the requested position, but not
		// vertically. For example, position (100, 64, 200) gives origin (104, 64, 204), so the
		// shell covers x 104..110, y 64..69 and z 204..210, and the rim sits at y 70.
		BlockPos origin = new BlockPos(position.func_177958_n() + 4, position.func_177956_o(), position.func_177952_p() + 4);
        
		// Setup the ground area and walls as netherbrick, with no air in the middle.
        for (int x =0; x < 7; x++)
        {
            // Fills a solid 7 by 6 by 7 block, 294 cells, at offsets x 0..6, y 0..5, z 0..6. The
            // walls, the y 0 base and the y 5 roof all come from this pass. It uses the
            // three-argument call with 0, like the other brick and fence writes.
            for (int y = 0; y < 6; y++)
            {
                for (int z = 0; z < 7; z++)
                {
                	world.func_180501_a(new BlockPos(origin.func_177958_n() + x, origin.func_177956_o() + y, origin.func_177952_p() + z), Blocks.field_150385_bj.func_176203_a(0), 0);
                }
            }
        }
        
        // Setup the air block gaps in the middle.
        for (int x =1; x < 6; x++)
        {
          // Clears a 5 by 4 by 5 core, 100 cells, at x 1..5, y 1..4, z 1..5. This leaves walls one
          // block thick, a solid roof at y 5 and a base at y 0. It must run after the fill above,
          // or the fill would close the room again.
          for (int y = 1; y < 5; y++)
          {
            for (int z = 1; z < 6; z++)
            {
            	world.func_175656_a(new BlockPos(origin.func_177958_n() + x, origin.func_177956_o() + y, origin.func_177952_p() + z), Blocks.field_150350_a.func_176223_P());
            }
          }
        }
        
        // Make the floor soulsand.
        for (int x =1; x < 6; x++)
        {
          // The y loop runs once, for y 0 only. It replaces the 25 base cells inside the walls,
          // while the outer ring of the base stays brick.
          for (int y = 0; y < 1; y++)
          {
            for (int z = 1; z < 6; z++)
            {
            	world.func_175656_a(new BlockPos(origin.func_177958_n() + x, origin.func_177956_o() + y, origin.func_177952_p() + z), Blocks.field_150425_aM.func_176223_P());
            }
          }
        }
        
        // Setup the netherbrick crenellations along the top edge.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150385_bj.func_176203_a(0), 0);
        // Rim at y 6, one above the roof, on the 24 perimeter cells of the 7 by 7 footprint. The
        // 12 cells whose offset along the wall is even, corners included, get brick here.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 2), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 4), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 2, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 4), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 2), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 2, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150385_bj.func_176203_a(0), 0);

        // Setup the fences between the crenellations.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 1), Blocks.field_150386_bk.func_176203_a(0), 0);
        // The 12 cells with odd offsets get fences, so the rim alternates all the way round. For
        // example, the x 0 side reads brick, fence, brick, fence, brick, fence, brick for z 0 to
        // 6.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 6, origin.func_177952_p() + 5), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 6, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 5), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 6, origin.func_177952_p() + 1), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 6, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        
        // Setup the interior staircase and dividing wall.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 4, origin.func_177952_p() +  2), Blocks.field_150385_bj.func_176203_a(0), 0);
        // The stair runs along x 5 as a diagonal from (5,4,2) down to (5,1,5). Each step is one
        // block lower and one block further along z.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 3, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 2, origin.func_177952_p() +  4), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 1, origin.func_177952_p() +  5), Blocks.field_150385_bj.func_176203_a(0), 0);
        // Opens the roof at x 5, z 2..5, the four cells above the stair. This has to follow the
        // shell fill, which would otherwise leave the roof solid here.
        world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 5, origin.func_177952_p() + 2), Blocks.field_150350_a.func_176223_P());
        world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 5, origin.func_177952_p() + 3), Blocks.field_150350_a.func_176223_P());
        world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 5, origin.func_177952_p() + 4), Blocks.field_150350_a.func_176223_P());
        world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 5, origin.func_177952_p() + 5), Blocks.field_150350_a.func_176223_P());
        // Clears (5,4,3), the cell just above the stair step at (5,3,3). The wall writes that
        // follow set (5,3,3) again, to the same brick that the stair line above already placed.
        world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 4, origin.func_177952_p() + 3), Blocks.field_150350_a.func_176223_P());
        // The dividing wall runs across the room at z 3, from x 1 to x 5. Together with the x 5
        // stair cells it splits the interior into a z 1..2 half and a z 4..5 half.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 1, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 2, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 3, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        // Column x 4 has brick at y 1 and y 4 with two fences between them, forming a window
        // through the dividing wall.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 1, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 2, origin.func_177952_p() +  3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 3, origin.func_177952_p() +  3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 4, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 1, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 2, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 3, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 4, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        // Column x 2 is filled only at y 3 and y 4. The air left at y 1 and y 2 is a two-high
        // opening between the two halves of the room.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 2, origin.func_177956_o() + 3, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 2, origin.func_177956_o() + 4, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 1, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 2, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 3, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 4, origin.func_177952_p() +  3), Blocks.field_150385_bj.func_176203_a(0), 0);

        // Setup the lower row of fence windows in the walls.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 2, origin.func_177952_p() + 1), Blocks.field_150386_bk.func_176203_a(0), 0);
        // The lower window row at y 2 uses the same odd offsets as the rim fences, 12 cells in
        // all. These fences overwrite shell brick in each of the four walls.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 2, origin.func_177952_p() + 3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 2, origin.func_177952_p() + 5), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 2, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 2, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 2, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 2, origin.func_177952_p() + 5), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 2, origin.func_177952_p() + 3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 2, origin.func_177952_p() + 1), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 2, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 2, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 2, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        
        // Setup the upper row of fence windows in the walls.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 3, origin.func_177952_p() + 1), Blocks.field_150386_bk.func_176203_a(0), 0);
        // The upper row at y 3 stacks directly on the lower row, so every window is two fences
        // high. The cells (0,*,3) and (6,*,3) are windows too, at the two outer ends of the
        // dividing wall.
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 3, origin.func_177952_p() + 3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 0, origin.func_177956_o() + 3, origin.func_177952_p() + 5), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 3, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 3, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 3, origin.func_177952_p() + 6), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 3, origin.func_177952_p() + 5), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 3, origin.func_177952_p() + 3), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 6, origin.func_177956_o() + 3, origin.func_177952_p() + 1), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 3, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 3, origin.func_177956_o() + 3, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);
        world.func_180501_a(new BlockPos(origin.func_177958_n() + 1, origin.func_177956_o() + 3, origin.func_177952_p() + 0), Blocks.field_150386_bk.func_176203_a(0), 0);

        
        // Setup two mob spawners optionally, and a chest setup with loot.
        if (VelviRo.disableMobsSpawnInDungeons)
        {
        	// With the flag set, both spawner cells get the same floor block as the rest of the
        	// floor. The room is then built the same way, minus the spawners.
        	world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 0, origin.func_177952_p() + 2), Blocks.field_150425_aM.func_176223_P());
        	world.func_175656_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 0, origin.func_177952_p() + 5), Blocks.field_150425_aM.func_176223_P());
        }
        else
        {
        	// The first spawner sits in the floor at (5,0,2), directly under the chest. The next
        	// call passes the same position, the same block and 10.
        	world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 0, origin.func_177952_p() + 2), VelviRo.netherSpawn.func_176223_P());
            world.func_175684_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 0, origin.func_177952_p() + 2), VelviRo.netherSpawn, 10);
            
            // The second spawner sits at (4,0,5), on the far side of the z 3 dividing wall from
            // the first.
            world.func_175656_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 0, origin.func_177952_p() + 5), VelviRo.netherSpawn.func_176223_P());
            world.func_175684_a(new BlockPos(origin.func_177958_n() + 4, origin.func_177956_o() + 0, origin.func_177952_p() + 5), VelviRo.netherSpawn, 10);
        }

        // The chest goes at (5,1,2) with the state from func_176203_a(4). It is placed after all
        // the structure writes, so nothing overwrites it. Its tile entity is read back from the
        // same coordinates, which only works after the block has been set.
        world.func_175656_a(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 1, origin.func_177952_p() + 2), Blocks.field_150486_ae.func_176203_a(4));
        TileEntityChest chest = (TileEntityChest)world.func_175625_s(new BlockPos(origin.func_177958_n() + 5, origin.func_177956_o() + 1, origin.func_177952_p() + 2));
        // Slot 0 is never filled because i starts at 1, and the bound is the chest's own slot
        // count. Slot 4 receives one pet item, slots 3 and 5 stay empty, and every other slot may
        // get random loot.
        for (int i = 1; i < chest.func_70302_i_(); ++i)
        {
        	if (i == 4)
			{
				// Makes up to 51 attempts, for a from 0 to 50. Each success sets a to 50, and the
				// loop increment then pushes it past the bound and ends the loop. If all 51
				// attempts fail, slot 4 stays empty.
				for (int a = 0; a <= 50; a++)
				{
					// One roll from 0 to 99 picks a group per attempt: 0..19 is 20%, 20..49 is
					// 30%, 50..74 is 25%, 75..79 is 5%, 80..83 is 4%, 84..92 is 9%, 93..98 is 6%,
					// and 99 is 1%. The ranges do not overlap, so at most one group runs.
					int prng = rand.nextInt(100);
					if (prng >= 0 && prng <= 19)
					{
						// Within a group each entry is equally likely. If the chosen entry's
						// disable flag is set, nothing is placed and the next attempt rolls both
						// numbers again. Disabled entries therefore shift weight to the other
						// entries rather than blocking the slot. For example, prng 12 with pet 3
						// while disableIronGolem is true places nothing, and a advances.
						int pet = rand.nextInt(8);
						if (pet == 0 && !VelviRo.disableGhast)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petGhast, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableCreeper)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petCreeper, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disableEnderman)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petEnderman, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disableIronGolem)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petIronGolem, 1, 0));
							a = 50;
						}
						else if (pet == 4 && !VelviRo.disableSnowGolem)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSnowGolem, 1, 0));
							a = 50;
						}
						else if (pet == 5 && !VelviRo.disableSpider)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSpider, 1, 0));
							a = 50;
						}
						else if (pet == 6 && !VelviRo.disableMagmaCube)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petMagmaCube, 1, 0));
							a = 50;
						}
						else if (pet == 7 && !VelviRo.disableBlaze)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petBlaze, 1, 0));
							a = 50;
						}
					}
					// 30 of the 100 roll values land here, and each of the 7 entries gets one
					// seventh of them.
					if (prng >= 20 && prng <= 49)
					{
						int pet = rand.nextInt(7);
						if (pet == 0 && !VelviRo.disableSheep)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSheep, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableCow)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petCow, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disableChicken)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petChicken, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disablePig)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petPig, 1, 0));
							a = 50;
						}
						else if (pet == 4 && !VelviRo.disableSquid)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSquid, 1, 0));
							a = 50;
						}
						else if (pet == 5 && !VelviRo.disableOcelot)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petOcelot, 1, 0));
							a = 50;
						}
						else if (pet == 6 && !VelviRo.disableMooshroom)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petMooshroom, 1, 0));
							a = 50;
						}
					}
					// 25 roll values land here, shared across 13 entries.
					if (prng >= 50 && prng <= 74)
					{
						int pet = rand.nextInt(13);
						if (pet == 0 && !VelviRo.disableFurnace)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petFurnace, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableEnchantingTable)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petEnchantingTable, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disableCraftingTable)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petCraftingTable, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disableChest)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petChest, 1, 0));
							a = 50;
						}
						else if (pet == 4 && !VelviRo.disableDoubleChest)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petDoubleChest, 1, 0));
							a = 50;
						}
						else if (pet == 5 && !VelviRo.disableBed)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petBed, 1, 0));
							a = 50;
						}
						else if (pet == 6 && !VelviRo.disableJukebox)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petJukebox, 1, 0));
							a = 50;
						}
						else if (pet == 7 && !VelviRo.disableAnvil)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petAnvil, 1, 0));
							a = 50;
						}
						else if (pet == 8 && !VelviRo.disableBrewingStand)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petBrewingStand, 1, 0));
							a = 50;
						}
						else if (pet == 9 && !VelviRo.disableNetherPortal)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petNetherPortal, 1, 0));
							a = 50;
						}
						else if (pet == 10 && !VelviRo.disableEnderChest)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petEnderChest, 1, 0));
							a = 50;
						}
						else if (pet == 11 && !VelviRo.disableSaddle)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSaddle, 1, 0));
							a = 50;
						}
						else if (pet == 12 && !VelviRo.disableLead)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petLead, 1, 0));
							a = 50;
						}
					}
					// Only 5 roll values land here, spread over 11 entries.
					if (prng >= 75 && prng <= 79)
					{
						int pet = rand.nextInt(11);
						if (pet == 0 && !VelviRo.disablePingot)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petPingot, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableMickerson)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petMickerson, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disablePurpliciousCow)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petPurpliciousCow, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disableQuantumCrystalMonster)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petQuantumCrystalMonster, 1, 0));
							a = 50;
						}
						else if (pet == 4 && !VelviRo.disableBanana)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petBanana, 1, 0));
							a = 50;
						}
						else if (pet == 5 && !VelviRo.disableGrave)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petGrave, 1, 0));
							a = 50;
						}
						else if (pet == 6 && !VelviRo.disableQuiver)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petQuiver, 1, 0));
							a = 50;
						}
						else if (pet == 7 && !VelviRo.disableSponge)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSponge, 1, 0));
							a = 50;
						}
						else if (pet == 8 && !VelviRo.disableBiome)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petBiome, 1, 0));
							a = 50;
						}
						else if (pet == 9 && !VelviRo.disableLoot)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petLoot, 1, 0));
							a = 50;
						}
						else if (pet == 10 && !VelviRo.disableFlyingSaddle)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petFlyingSaddle, 1, 0));
							a = 50;
						}
					}
					// 4 roll values land here, for 5 entries.
					if (prng >= 80 && prng <= 83)
					{
						int pet = rand.nextInt(5);
						if (pet == 0 && !VelviRo.disableJuggernaut)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petJuggernaut, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableIlluminati)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petIlluminati, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disableSiamese)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSiamese, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disableDirt)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petDirt, 1, 0));
							a = 50;
						}
						else if (pet == 4 && !VelviRo.disableCobblestone)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petCobblestone, 1, 0));
							a = 50;
						}
					}
					// 9 roll values land here, for 8 entries.
					if (prng >= 84 && prng <= 92)
					{
						int pet = rand.nextInt(8);
						if (pet == 0 && !VelviRo.disablePacMan)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petPacMan, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableCheetah)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petCheetah, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disableHouse)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petHouse, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disableSilverfish)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petSilverfish, 1, 0));
							a = 50;
						}
						else if (pet == 4 && !VelviRo.disableWolf)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petWolf, 1, 0));
							a = 50;
						}
						else if (pet == 5 && !VelviRo.disableApple)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petApple, 1, 0));
							a = 50;
						}
						else if (pet == 6 && !VelviRo.disableTorch)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petTorch, 1, 0));
							a = 50;
						}
						else if (pet == 7 && !VelviRo.disablePixie)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petPixie, 1, 0));
							a = 50;
						}
					}
					// 6 roll values land here, for 4 entries.
					if (prng >= 93 && prng <= 98)
					{
						int pet = rand.nextInt(4);
						if (pet == 0 && !VelviRo.disableShield)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petShield, 1, 0));
							a = 50;
						}
						else if (pet == 1 && !VelviRo.disableDubstep)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petDubstep, 1, 0));
							a = 50;
						}
						else if (pet == 2 && !VelviRo.disableHeart)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petHeart, 1, 0));
							a = 50;
						}
						else if (pet == 3 && !VelviRo.disableMoon)
						{
							chest.func_70299_a(i, new ItemStack(VelviRo.petMoon, 1, 0));
							a = 50;
						}
					}
					// Only the roll 99 reaches this branch. No disable flag is checked, so this
					// branch succeeds on every attempt that reaches it.
					if (prng >= 99)
					{
						chest.func_70299_a(i, new ItemStack(VelviRo.petWither, 1, 0));
						a = 50;
					}
				}
			}
        	else if (i == 3 || i == 5) {}
        	else
        	{
        		// Both numbers are drawn for every remaining slot, even when the first one then
        		// leaves the slot empty. Slots 3 and 5 never reach this code because of the empty
        		// branch above.
        		int randprng = rand.nextInt(100);
		        int item = rand.nextInt(67);
		        
		        // Values 36..99 pass, so each slot is filled with a 64% chance. For example, a
		        // slot gets the first item with chance 0.64 × 9/67, about 8.6%.
		        if (randprng > 35)
		        {
		            // Values 0..49 choose from the Items and Blocks entries, and 50..66 choose
		            // from VelviRo's nuggets and the last Items entry.
		            if (item <= 49)
		            {
		                if (item >= 0 && item <= 8)
		                {
		                    // The count here is 1 to 3.
		                    int count = rand.nextInt(3) + 1;
		                    chest.func_70299_a(i, new ItemStack(Items.field_151065_br, count, 0));
		                }
		                if (item >= 9 && item <= 30)
		                {
		                    int count = rand.nextInt(6) + 1;
		                    // This is the same block as the walls, with a stack of 1 to 6.
		                    chest.func_70299_a(i, new ItemStack(Blocks.field_150385_bj, count, 0));
		                }
		                if (item >= 31 && item <= 40)
		                {
		                    // The count here is 1 to 10.
		                    int count = rand.nextInt(10) + 1;
		                    chest.func_70299_a(i, new ItemStack(Items.field_151044_h, count, 0));
		                }
		                if (item >= 41 && item <= 41)
		                {
		                    // Only 10 of the 50 values place an item, so value 41 fills the slot
		                    // just one time in five. For example, subItem 27 leaves the slot
		                    // empty.
		                    int subItem = rand.nextInt(50);
		                    if (subItem == 0) chest.func_70299_a(i, new ItemStack(Items.field_151086_cn, 1));
		                    else if(subItem == 1) chest.func_70299_a(i, new ItemStack(Items.field_151094_cf, 1));
		                    else if(subItem == 2) chest.func_70299_a(i, new ItemStack(Items.field_151091_cg, 1));
		                    else if(subItem == 3) chest.func_70299_a(i, new ItemStack(Items.field_151092_ch, 1));
		                    else if(subItem == 4) chest.func_70299_a(i, new ItemStack(Items.field_151090_cj, 1));
		                    else if(subItem == 5) chest.func_70299_a(i, new ItemStack(Items.field_151089_ci, 1));
		                    else if(subItem == 6) chest.func_70299_a(i, new ItemStack(Items.field_151087_ck, 1));
		                    else if(subItem == 7) chest.func_70299_a(i, new ItemStack(Items.field_151088_cl, 1));
		                    else if(subItem == 8) chest.func_70299_a(i, new ItemStack(Items.field_151084_co, 1));
		                    else if(subItem == 9) chest.func_70299_a(i, new ItemStack(Items.field_151085_cm, 1));
		                }
		                if (item >= 42 && item <= 44)
		                {
		                    // The count here is 1 to 4.
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(Blocks.field_150343_Z, count, 0));
		                }
		                if (item >= 45 && item <= 49)
		                {
		                    // nextInt(1) always returns 0, so the count is always 1.
		                    int count = rand.nextInt(1) + 1;
		                    chest.func_70299_a(i, new ItemStack(Items.field_151043_k, count, 0));
		                }
		            }
		            else
		            {
		                // These 17 values pick from six entries, and each entry gives a stack of 1
		                // to 4.
		                if (item >= 50 && item <= 50)
		                {
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(VelviRo.nuggetEmerald, count, 0));
		                }
		                if (item >= 51 && item <= 51)
		                {
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(VelviRo.nuggetDiamond, count, 0));
		                }
		                if (item >= 52 && item <= 53)
		                {
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(VelviRo.nuggetEnder, count, 0));
		                }
		                if (item >= 54 && item <= 57)
		                {
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(VelviRo.nuggetLapis, count, 0));
		                }
		                if (item >= 58 && item <= 61)
		                {
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(VelviRo.nuggetObsidian, count, 0));
		                }
		                // The widest range here is 62..66, five values, so this entry is the most
		                // likely of the 17.
		                if (item >= 62 && item <= 66)
		                {
		                    int count = rand.nextInt(4) + 1;
		                    chest.func_70299_a(i, new ItemStack(Items.field_191525_da, count, 0));
		                }
		            }
		        }
        	}
        }
        // The method reports success no matter which flags were set or how many chest slots stayed
        // empty.
        return true;
	}
}
