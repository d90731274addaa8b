/*
 * Forge world generator that may place sky dungeons, tree tops, sea caves and underground dungeons
 * at random spots in each overworld chunk. generate sends dimension 0 to generateSurface, which
 * stops early if all dungeons are disabled or the world type is field_77138_c. It then runs the
 * four features in a fixed order, sharing one Random. Each feature has its own VelviRo disable
 * flag and a frequency setting that only takes effect between 1 and 10.
 */
package com.velviro;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGenVelviRo implements IWorldGenerator
{
    private int genFlag = 0;
    
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
    {

    	// Only dimension 0 is handled, and chunk coordinates are turned into block coordinates by
    	// multiplying by 16.
    	switch(world.field_73011_w.getDimension())
    	{
    	case 0:
    		generateSurface(world, random, chunkX * 16, chunkZ * 16);
    		break;
    	}
    } 

	private void generateSurface(World world, Random random, int BlockX, int BlockZ) 
	{
	    BlockPos actPos = new BlockPos(BlockX, 0, BlockZ);
	    if (VelviRo.disableAllDungeons)
	    {
	    	return;
	    }
	    WorldType worldtype = world.func_72912_H().func_76067_t();		
	    // Worlds of type field_77138_c get none of the features below.
	    if (worldtype == WorldType.field_77138_c)
	    {
	    	return;
	    }

	    if (!VelviRo.disableSkyDungeons)
	    {
	    	int fsd = VelviRo.frequencySkyDungeons;
			if (fsd > 0 && fsd <= 10)
			{
				// The frequency is squared and compared with nextInt(800), a value from 0 to 799,
				// so the chance per chunk is (f²+1)/800; f=3 gives 10/800 = 1.25%, and f=10 gives
				// 101/800, about 12.6%.
				fsd *= fsd;
				int dm = random.nextInt(800);
				if (dm <= fsd)
				{
					int RandPosX = (BlockX + random.nextInt(16));
					// Sky dungeons always start at y=150, at a random x and z inside the chunk.
					int RandPosY = (150);
					int RandPosZ = (BlockZ + random.nextInt(16));
					BlockPos blockpos = new BlockPos(RandPosX, RandPosY, RandPosZ);
					(new WorldGenSkyDungeon()).func_180709_b(world, random, blockpos);
				}
			}
	    }
	    if (!VelviRo.disableTreeTops)
	    {	
	    	int ftt = VelviRo.frequencyTreeTops;
	    	if (ftt > 0 && ftt <= 10)
	    	{
		    	// Each of the ftt attempts picks a spot in the chunk and reads its biome at y=60;
		    	// only Forest, Birch Forest and Jungle, matched by biome name string, get a tree
		    	// top at a height from 60 to 119.
		    	for (int i = 0; i < ftt; i++)
		    	{	
		    		int Xcoord = BlockX + random.nextInt(16);
		    		int Zcoord = BlockZ + random.nextInt(16);
		    		Biome biomegenbase = world.func_180494_b(new BlockPos(Xcoord, 60, Zcoord));
		    		if (biomegenbase.func_185359_l().equals("Forest"))
		    		{
		    			int Ycoord = 60 + random.nextInt(60);
		        		(new WorldGenTreeTop(false)).func_180709_b(world, random, new BlockPos(Xcoord, Ycoord, Zcoord));
		    		}
		    		else if (biomegenbase.func_185359_l().equals("Birch Forest"))
		    		{
		    			int Ycoord = 60 + random.nextInt(60);
		        		(new WorldGenTreeTop(false)).func_180709_b(world, random, new BlockPos(Xcoord, Ycoord, Zcoord));
		    		}	        		
		    		else if (biomegenbase.func_185359_l().equals("Jungle"))
		    		{
		    			int Ycoord = 60 + random.nextInt(60);
		        		(new WorldGenTreeTop(false)).func_180709_b(world, random, new BlockPos(Xcoord, Ycoord, Zcoord));
		    		}
		    	}
		    }
	    }
    	if (!VelviRo.disableSeaCaveDungeons)
    	{
			int fsc = VelviRo.frequencySeaCaveDungeons;
			if (fsc > 0 && fsc <= 10)
			{
		    	// This loop runs fsc+1 times, so a frequency of 4 makes 5 attempts; only Beach or
		    	// River biomes, sampled at y=62, get a sea cave at y=62.
		    	for (int i = 0; i < (fsc + 1); i++)
		    	{	
		    		int Xcoord = BlockX + random.nextInt(16);
		    		int Zcoord = BlockZ + random.nextInt(16);
		    		Biome biomegenbase = world.func_180494_b(new BlockPos(Xcoord, 62, Zcoord));
		    		if (biomegenbase.func_185359_l().equals("Beach") || 
		    				biomegenbase.func_185359_l().equals("River"))
		    		{
		    			int Ycoord = 62;
		    			(new WorldGenSeaCave()).func_180709_b(world, random, new BlockPos(Xcoord, Ycoord, Zcoord));
		    		}
		    	}
			}
    	}
    	if (!VelviRo.disableUndergroundDungeons)
    	{
	    	int fud = VelviRo.frequencyUndergroundDungeons;
			if (fud > 0 && fud <= 10)
			{
				// This uses the same squared-frequency chance as sky dungeons.
				fud *= fud;
				int dm = random.nextInt(800);
				if (dm <= fud)
				{
					int Xcoord = BlockX + random.nextInt(16);
					int Ycoord = random.nextInt(10);
					int Zcoord = BlockZ + random.nextInt(16);
					// nextInt(10) plus 10 places underground dungeons at heights from 10 to 19.
					Ycoord += 10;
					(new WorldGenDungeon()).func_180709_b(world, random, new BlockPos(Xcoord, Ycoord, Zcoord));
				}
			}
    	}
	}
	
	
}
