/*
 * Builds a flooded chamber with a loot chest below a spot where a row of one block type meets a
 * row of water-named blocks, then fills the chest at random. func_180709_b reads a 2x2 footprint
 * at pos, picks one of two mirrored layouts from which z row holds the water, and sets blocks in a
 * fixed order: solid shell, water carving, sandBlock patches, optional spawn blocks, and the chest
 * last. It then hands the chest's tile entity to addLewts. addLewts walks the chest slots with its
 * own Random, putting at most one pet item in slot 4 and at most one ordinary or rare stack in the
 * other slots except 3 and 5. Static VelviRo flags decide which items and floor blocks may appear.
 */
package com.velviro;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Holds no fields; each call works only from its arguments and static VelviRo settings.
 */
public class WorldGenSeaCave extends WorldGenerator {	
	
	/**
	 * The rand argument is never read; all randomness comes from addLewts. Returns true in every
	 * case, even when neither footprint test matches and no block is set, so the result can't tell
	 * a caller whether a chamber was built.
	 */
	public boolean func_180709_b(World world, Random rand, BlockPos pos)
    {
		// x, y, z are working copies of pos that each branch shifts before building, while the
		// footprint checks below still read pos directly.
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z =  pos.func_177952_p();

		Block chk1, chk2, chk3, chk4;
		// Samples the footprint at pos's height: chk1 at (x,z), chk2 at (x+1,z), chk3 at (x,z+1),
		// chk4 at (x+1,z+1). The lower-z pair and the higher-z pair are tested as units below.
		chk1 = world.func_180495_p(new BlockPos(pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p())).func_177230_c();
		chk2 = world.func_180495_p(new BlockPos(pos.func_177958_n() + 1,pos.func_177956_o(),pos.func_177952_p())).func_177230_c();
		chk3 = world.func_180495_p(new BlockPos(pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p() + 1)).func_177230_c();
		chk4 = world.func_180495_p(new BlockPos(pos.func_177958_n() + 1,pos.func_177956_o(),pos.func_177952_p() + 1)).func_177230_c();
				
		
		
		// BACK case: the lower z row is Blocks.field_150354_m and the higher row's func_149739_a
		// strings contain "tile.water", so the entrance faces +z. This is a substring test, so any
		// block whose string contains that text passes.
		if((chk1==Blocks.field_150354_m && chk2 ==Blocks.field_150354_m && (chk3.func_149739_a().contains("tile.water")) && (chk4.func_149739_a().contains("tile.water")))){
			
			//BACK
		            				z--;
									// Moves the origin seven down and one back. Example: pos (100,
									// 64, 200) gives origin (100, 57, 199), a shell over x
									// 100..105, y 57..61, z 199..204, and an entrance face at z
									// 204.
									y-=7;							
									
									//Solid Block Exterior		
									for(int x1=0;x1<6;x1++){
							            // The 6x5x6 solid shell must come first; every later step
							            // overwrites parts of it.
							            for(int y1=0;y1<5;y1++){
							            	for(int z1=0;z1<6;z1++){
					            					world.func_175656_a(new BlockPos(x+x1, y+y1, z+z1), VelviRo.sandBlock.func_176223_P());
							            	}
							            }
						            }
									
									//Water Entrance
									for(int i = 0;i<5;i++){
										// Entrance on the z+5 face: both edge columns full height,
										// the top two rows full width, and a 2-wide gap at x+2,
										// x+3 over y+1..y+2. The bottom row and x+1, x+4 below y+3
										// stay shell.
										world.func_175656_a(new BlockPos(x, y+i, z+5), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+5, y+i, z+5), Blocks.field_150355_j.func_176223_P());
										
									}
									
									for(int i = 0;i<6;i++){
										world.func_175656_a(new BlockPos(x+i, y+4, z+5), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+i, y+3, z+5), Blocks.field_150355_j.func_176223_P());
									}
									world.func_175656_a(new BlockPos(x+2, y+1, z+5), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+2, y+2, z+5), Blocks.field_150355_j.func_176223_P());

									world.func_175656_a(new BlockPos(x+3, y+1, z+5), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+2, z+5), Blocks.field_150355_j.func_176223_P());
									
									
									//Water Centre
									for(int x1=1;x1<5;x1++){
							            // Hollow interior x+1..x+4, y+1..y+3, z+1..z+3, leaving
							            // shell at the floor y, the back wall z and the z+4 slice
							            // before the entrance.
							            for(int y1=1;y1<4;y1++){
							            	for(int z1=1;z1<4;z1++){
					            					world.func_175656_a(new BlockPos(x+x1, y+y1, z+z1), Blocks.field_150355_j.func_176223_P());
					            	
							            	}
							            }
						            }
									
									//Water overflow
									
									world.func_175656_a(new BlockPos(x+1, y+1, z+4), Blocks.field_150355_j.func_176223_P());
									// Opens the z+4 slice at y+1..y+2 across x+1..x+4 so the
									// interior joins the entrance gap; x+2 and x+3 at y+3 on this
									// slice stay shell.
									world.func_175656_a(new BlockPos(x+1, y+2, z+4), Blocks.field_150355_j.func_176223_P());
									
									world.func_175656_a(new BlockPos(x+2, y+1, z+4), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+2, y+2, z+4), Blocks.field_150355_j.func_176223_P());

									world.func_175656_a(new BlockPos(x+3, y+1, z+4), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+2, z+4), Blocks.field_150355_j.func_176223_P());
									
									world.func_175656_a(new BlockPos(x+4, y+1, z+4), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+4, y+2, z+4), Blocks.field_150355_j.func_176223_P());
									
									
									
									//Sides of Ceiling
									
									for(int i = 0;i<5;i++){
										// For z..z+4, replaces the outer columns x and x+5 at y+3
										// and y+4, and x+1, x+4 at y+4, with the same block as the
										// interior.
										world.func_175656_a(new BlockPos(x, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+5, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x, y+3, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+5, y+3, z+i), Blocks.field_150355_j.func_176223_P());
										
										world.func_175656_a(new BlockPos(x+1, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+4, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										
									}
									
									// Only here do x+2 and x+3 on the top row change; for z..z+3
									// those two columns keep the shell's block, leaving a roof
									// strip over the interior.
									world.func_175656_a(new BlockPos(x+2, y+4, z+4), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+4, z+4), Blocks.field_150355_j.func_176223_P());
									
								
									
									//Under Ceiling
									
									
									for(int i = 0;i<5;i++){
										// Has to run after the centre and ceiling steps: it turns
										// x+1 and x+4 at y+3 back into sandBlock for z..z+4,
										// overwriting interior cells at z+1..z+3 and leaving a
										// ledge under the open top row.
										world.func_175656_a(new BlockPos(x+1, y+3, z+i), VelviRo.sandBlock.func_176223_P());
										world.func_175656_a(new BlockPos(x+4, y+3, z+i), VelviRo.sandBlock.func_176223_P());
									}
									
										                							
										
										// The two floor cells under the z+4 opening get plain
										// sandBlock when VelviRo.disableMobsSpawnInDungeons is
										// true, otherwise VelviRo.sandSpawn.
										if(VelviRo.disableMobsSpawnInDungeons){
											world.func_175656_a(new BlockPos(x+2, y, z+4), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+3, y, z+4), VelviRo.sandBlock.func_176223_P());
										}
										else{
											world.func_175656_a(new BlockPos(x+2, y, z+4), VelviRo.sandSpawn.func_176223_P());
											world.func_175656_a(new BlockPos(x+3, y, z+4), VelviRo.sandSpawn.func_176223_P());
										}
									
											
											//Sand above the cave
											world.func_175656_a(new BlockPos(x, y+7, z+1), VelviRo.sandBlock.func_176223_P());
											// Patches on columns x, x+1, x+4, x+5 at y+7, which
											// equals pos's own height, and y+6, near the z+1 end;
											// with the example origin y 57 they land at y 63 and
											// 64. Nothing is set at y+5.
											world.func_175656_a(new BlockPos(x+1, y+7, z+1), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+4, y+7, z+1), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+5, y+7, z+1), VelviRo.sandBlock.func_176223_P());
											
											world.func_175656_a(new BlockPos(x, y+6, z+1), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+1, y+6, z+1), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+4, y+6, z+1), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+5, y+6, z+1), VelviRo.sandBlock.func_176223_P());
											
											world.func_175656_a(new BlockPos(x, y+6, z+2), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+1, y+6, z+2), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+4, y+6, z+2), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+5, y+6, z+2), VelviRo.sandBlock.func_176223_P());
											
											
									
										
											// The chest is set after all carving so nothing
											// overwrites it; (x+2, y+1, z+1) lies inside the
											// interior, and func_176203_a receives 3 here and 2 in
											// the other branch.
											world.func_175656_a(new BlockPos(x+2,y+1,z+1),Blocks.field_150486_ae.func_176203_a(3));
											// The tile entity is cast without a type check, so a
											// different type at that spot throws
											// ClassCastException, and a null result fails inside
											// addLewts on its first call.
											TileEntityChest tileentitychest = (TileEntityChest)world.func_175625_s(new BlockPos(x+2,y+1,z+1));
											addLewts(tileentitychest);
											
										
										
					
				
		}			
		
	
		else if((chk3==Blocks.field_150354_m && chk4 ==Blocks.field_150354_m && (chk1.func_149739_a().contains("tile.water")) && (chk2.func_149739_a().contains("tile.water")))){
			
			//FRONT
		            				z-=3;
									// FRONT case mirrors BACK along z, with the constant on the
									// higher row and water on the lower. Example: pos (100, 64,
									// 200) gives origin (100, 57, 197), shell over z 197..202,
									// entrance face at z 197.
									y-=7;				
				//Solid Block Exterior		
									for(int x1=0;x1<6;x1++){
							            // Same shell as BACK, and it too must precede all carving
							            // below.
							            for(int y1=0;y1<5;y1++){
							            	for(int z1=0;z1<6;z1++){
					            					world.func_175656_a(new BlockPos(x+x1, y+y1, z+z1), VelviRo.sandBlock.func_176223_P());
							            	}
							            }
						            }
									
									//Water Entrance
									for(int i = 0;i<5;i++){
										// Same entrance pattern as BACK, but on the z face instead
										// of z+5.
										world.func_175656_a(new BlockPos(x, y+i, z), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+5, y+i, z), Blocks.field_150355_j.func_176223_P());
										
									}
									
									for(int i = 0;i<6;i++){
										world.func_175656_a(new BlockPos(x+i, y+4, z), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+i, y+3, z), Blocks.field_150355_j.func_176223_P());
									}
									world.func_175656_a(new BlockPos(x+2, y+1, z), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+2, y+2, z), Blocks.field_150355_j.func_176223_P());

									world.func_175656_a(new BlockPos(x+3, y+1, z), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+2, z), Blocks.field_150355_j.func_176223_P());
									
									
									//Water Centre
									for(int x1=1;x1<5;x1++){
							            for(int y1=1;y1<4;y1++){
							            	for(int z1=1;z1<4;z1++){
					            					world.func_175656_a(new BlockPos(x+x1, y+y1, z+z1), Blocks.field_150355_j.func_176223_P());
					            	
							            	}
							            }
						            }
									
									//Water overflow
									
									world.func_175656_a(new BlockPos(x+1, y+1, z+1), Blocks.field_150355_j.func_176223_P());
									// These z+1 cells already lie in the interior carved above;
									// the entrance face at z borders the interior directly, while
									// z+4 and z+5 remain shell behind it.
									world.func_175656_a(new BlockPos(x+1, y+2, z+1), Blocks.field_150355_j.func_176223_P());
									
									world.func_175656_a(new BlockPos(x+2, y+1, z+1), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+2, y+2, z+1), Blocks.field_150355_j.func_176223_P());

									world.func_175656_a(new BlockPos(x+3, y+1, z+1), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+2, z+1), Blocks.field_150355_j.func_176223_P());
									
									world.func_175656_a(new BlockPos(x+4, y+1, z+1), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+4, y+2, z+1), Blocks.field_150355_j.func_176223_P());
									
									
									//Sides of Ceiling
									
									for(int i = 0;i<5;i++){
										world.func_175656_a(new BlockPos(x, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+5, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x, y+3, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+5, y+3, z+i), Blocks.field_150355_j.func_176223_P());
										
										world.func_175656_a(new BlockPos(x+1, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										world.func_175656_a(new BlockPos(x+4, y+4, z+i), Blocks.field_150355_j.func_176223_P());
										
									}
									
									// The top-row opening at x+2, x+3 sits at z+1 beside the
									// entrance, mirroring BACK's z+4.
									world.func_175656_a(new BlockPos(x+2, y+4, z+1), Blocks.field_150355_j.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+4, z+1), Blocks.field_150355_j.func_176223_P());
									
									
									//Under Ceiling
									world.func_175656_a(new BlockPos(x+2, y+3, z+1), VelviRo.sandBlock.func_176223_P());
									world.func_175656_a(new BlockPos(x+3, y+3, z+1), VelviRo.sandBlock.func_176223_P());
										
									
									for(int i = 0;i<5;i++){
										world.func_175656_a(new BlockPos(x+1, y+3, z+i), VelviRo.sandBlock.func_176223_P());
										world.func_175656_a(new BlockPos(x+4, y+3, z+i), VelviRo.sandBlock.func_176223_P());
									}
									
									world.func_175656_a(new BlockPos(x+1, y+3, z), VelviRo.sandBlock.func_176223_P());
									world.func_175656_a(new BlockPos(x+4, y+3, z), VelviRo.sandBlock.func_176223_P());
									
									
									
									//Mob Spawn Block Floor
									
									if(!VelviRo.disableMobsSpawnInDungeons){
										// Only spawn blocks are written; when the flag is set the
										// floor keeps the shell's sandBlock, which matches the
										// cells BACK writes explicitly.
										world.func_175656_a(new BlockPos(x+2, y, z+1), VelviRo.sandSpawn.func_176223_P());
										world.func_175656_a(new BlockPos(x+3, y, z+1), VelviRo.sandSpawn.func_176223_P());
									}
									
									
											

											//Sand above the cave
											
											
											world.func_175656_a(new BlockPos(x, y+7, z+4), VelviRo.sandBlock.func_176223_P());
											// The patches mirror BACK's at z+4 and z+3, the end
											// away from the entrance.
											world.func_175656_a(new BlockPos(x+1, y+7, z+4), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+4, y+7, z+4), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+5, y+7, z+4), VelviRo.sandBlock.func_176223_P());
											
											world.func_175656_a(new BlockPos(x, y+6, z+4), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+1, y+6, z+4), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+4, y+6, z+4), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+5, y+6, z+4), VelviRo.sandBlock.func_176223_P());
											
											world.func_175656_a(new BlockPos(x, y+6, z+3), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+1, y+6, z+3), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+4, y+6, z+3), VelviRo.sandBlock.func_176223_P());
											world.func_175656_a(new BlockPos(x+5, y+6, z+3), VelviRo.sandBlock.func_176223_P());
											
											
											
											
											
											// The chest goes last as in BACK, at (x+3, y+1, z+3)
											// inside the interior.
											world.func_175656_a(new BlockPos(x+3,y+1,z+3),Blocks.field_150486_ae.func_176203_a(2));
											TileEntityChest tileentitychest = (TileEntityChest)world.func_175625_s(new BlockPos(x+3,y+1,z+3));
											
											// Same unchecked cast as BACK; addLewts needs a
											// non-null chest.
											addLewts(tileentitychest);
											

									
										        	
		}
		
		
		
		return true;
	}
	
	/**
	 * Slots run from index 1 up to, but not including, the count from func_70302_i_, so slot 0 is
	 * never written and slot 4 is reached only when that count exceeds 4. Slots 3 and 5 are always
	 * skipped.
	 */
	public void addLewts(TileEntityChest tileentitychest){
		
		for(int g = 1;g<tileentitychest.func_70302_i_();g++){
			// A fresh Random is made for every slot, and its seed does not come from the world, so
			// the same world seed does not reproduce the loot.
			Random rand = new Random();
			
			// Slot 4 makes up to 35 attempts (loopy 0..34). Each attempt draws h to pick a group,
			// then k to pick an item; if that item's exclude flag is set the attempt places
			// nothing. On success loopy becomes 34 and the increment ends the loop, and if every
			// attempt fails, slot 4 stays empty.
			if(g==4){
				for(int loopy =0; loopy <= 34; loopy++){
					// Group weights out of 67: 0..20 gives 21, 21..40 gives 20, 41..55 gives 15,
					// 56..60 gives 5, 61..64 gives 4, 65..66 gives 2. The ranges don't overlap, so
					// one attempt runs at most one group.
					int h = rand.nextInt(67);
					if(h>=0 && h<=20){
						// k covers exactly the nine entries below, so with nothing excluded
						// petGhast comes out 21/67 × 1/9, about 3.5% per attempt.
						int k = rand.nextInt(9);
						if(k==0 && !VelviRo.excludeGhast){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petGhast, 1,0));
							loopy = 34;
						}
						else if(k==1 && !VelviRo.excludeWither){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petWither, 1,0));
							loopy = 34;
						}
						else if(k==2 && !VelviRo.excludeCreeper){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petCreeper, 1,0));
							loopy = 34;
						}
						else if(k==3 && !VelviRo.excludeEnderman){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petEnderman, 1,0));
							loopy = 34;
						}
						else if(k==4 && !VelviRo.excludeIronGolem){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petIronGolem, 1,0));
							loopy = 34;
						}
						else if(k==5 && !VelviRo.excludeSnowGolem){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petSnowGolem, 1,0));
							loopy = 34;
						}
						else if(k==6 && !VelviRo.excludeSpider){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petSpider, 1,0));
							loopy = 34;
						}
						else if(k==7 && !VelviRo.excludeMagmaCube){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petMagmaCube, 1,0));
							loopy = 34;
						}
						else if(k==8 && !VelviRo.excludeBlaze){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petBlaze, 1,0));
							loopy = 34;
						}
					}
					if(h>=21 && h<=40){
						// Seven entries, each 1 in 7 within this group.
						int k = rand.nextInt(7);
						if(k==0 && !VelviRo.excludeSheep){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petSheep, 1,0));
							loopy = 34;
						}
						else if(k==1 && !VelviRo.excludeCow){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petCow, 1,0));
							loopy = 34;
						}
						else if(k==2 && !VelviRo.excludeChicken){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petChicken, 1,0));
							loopy = 34;
						}
						else if(k==3 && !VelviRo.excludePig){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petPig, 1,0));
							loopy = 34;
						}
						else if(k==4 && !VelviRo.excludeSquid){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petSquid, 1,0));
							loopy = 34;
						}
						else if(k==5 && !VelviRo.excludeOcelot){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petOcelot, 1,0));
							loopy = 34;
						}
						else if(k==6 && !VelviRo.excludeMooshroom){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petMooshroom, 1,0));
							loopy = 34;
						}
					}
					if(h>=41 && h<=55){
						// Twelve entries, each 1 in 12 within this group.
						int k = rand.nextInt(12);
						if(k==0 && !VelviRo.excludeFurnace){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petFurnace, 1,0));
							loopy = 34;
						}
						else if(k==1 && !VelviRo.excludeEnchantingTable){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petEnchantingTable, 1,0));
							loopy = 34;
						}
						else if(k==2 && !VelviRo.excludeCraftingTable){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petCraftingTable, 1,0));
							loopy = 34;
						}
						else if(k==3 && !VelviRo.excludeChest){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petChest, 1,0));
							loopy = 34;
						}
						else if(k==4 && !VelviRo.excludeDoubleChest){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petDoubleChest, 1,0));
							loopy = 34;
						}
						else if(k==5 && !VelviRo.excludeBed){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petBed, 1,0));
							loopy = 34;
						}
						else if(k==6 && !VelviRo.excludeJukebox){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petJukebox, 1,0));
							loopy = 34;
						}
						else if(k==7 && !VelviRo.excludeAnvil){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petAnvil, 1,0));
							loopy = 34;
						}
						else if(k==8 && !VelviRo.excludeBrewingStand){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petBrewingStand, 1,0));
							loopy = 34;
						}
						else if(k==9 && !VelviRo.excludeNetherPortal){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petNetherPortal, 1,0));
							loopy = 34;
						}
						else if(k==10 && !VelviRo.excludeSponge){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petSponge, 1,0));
							loopy = 34;
						}
						else if(k==11 && !VelviRo.excludeEnderChest){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petEnderChest, 1,0));
							loopy = 34;
						}
					}
					if(h>=56 && h<=60){
						// Nine entries, each 1 in 9 within this group.
						int k = rand.nextInt(9);
						if(k==0 && !VelviRo.excludePingot){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petPingot, 1,0));
							loopy = 34;
						}
						else if(k==1 && !VelviRo.excludeMickerson){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petMickerson, 1,0));
							loopy = 34;
						}
						else if(k==2 && !VelviRo.excludePurpliciousCow){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petPurpliciousCow, 1,0));
							loopy = 34;
						}
						else if(k==3 && !VelviRo.excludeQuantumCrystalMonster){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petQuantumCrystalMonster, 1,0));
							loopy = 34;
						}
						else if(k==4 && !VelviRo.excludeBanana){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petBanana, 1,0));
							loopy = 34;
						}
						else if(k==5 && !VelviRo.excludeJuggernaut){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petJuggernaut, 1,0));
							loopy = 34;
						}
						else if(k==6 && !VelviRo.excludeIlluminati){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petIlluminati, 1,0));
							loopy = 34;
						}
						else if(k==7 && !VelviRo.excludeGrave){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petGrave, 1,0));
							loopy = 34;
						}
						else if(k==8 && !VelviRo.excludeQuiver){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petQuiver, 1,0));
							loopy = 34;
						}
					}
					if(h>=61 && h<=64){
						// Six entries, each 1 in 6 within this group.
						int k = rand.nextInt(6);
						if(k==0 && !VelviRo.excludePacMan){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petPacMan, 1,0));
							loopy = 34;
						}
						else if(k==1 && !VelviRo.excludeCheetah){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petCheetah, 1,0));
							loopy = 34;
						}
						else if(k==2 && !VelviRo.excludeHouse){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petHouse, 1,0));
							loopy = 34;
						}
						else if(k==3 && !VelviRo.excludeSilverfish){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petSilverfish, 1,0));
							loopy = 34;
						}
						else if(k==4 && !VelviRo.excludeWolf){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petWolf, 1,0));
							loopy = 34;
						}
						else if(k==5 && !VelviRo.excludeApple){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petApple, 1,0));
							loopy = 34;
						}
					}
					if(h>=65 && h<=66){
						// Uneven split: k 0..5, six of ten, gives petPufferfish when
						// VelviRo.excludeCloud is false, while k 6..9 each give one other item.
						int k = rand.nextInt(10);
						if(k<6 && !VelviRo.excludeCloud){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petPufferfish, 1,0));
							loopy = 34;
						}
						else if(k==6 && !VelviRo.excludeShield){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petShield, 1,0));
							loopy = 34;
						}
						else if(k==7 && !VelviRo.excludeMoon){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petMoon, 1,0));
							loopy = 34;
						}
						else if(k==8 && !VelviRo.excludeDubstep){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petDubstep, 1,0));
							loopy = 34;
						}
						else if(k==9 && !VelviRo.excludeHeart){
							tileentitychest.func_70299_a(g,new ItemStack(VelviRo.petHeart, 1,0));
							loopy = 34;
						}
					}
				}	
			
		}
			else if(g!=3 && g!=5){	
			// Every slot other than 3, 4 and 5 comes here. chance gates the whole slot: 36..99, 64
			// of 100 values, places one stack, while 0..35 leaves the slot empty.
			int chance = rand.nextInt(100);
			
			int h = rand.nextInt(67);			
			
				if(chance >35){
			//Common							
			if(h<=49){
			
			// Common h 0..49 splits into bands 15, 16, 15, 2 and 2 wide, covering every value, so
			// a passing slot gets exactly one stack. Example: h 20 falls in 15..30 and places one
			// Items.field_151131_as.
			if(h>=0 && h<=14){
				int r = rand.nextInt(3)+1;
				tileentitychest.func_70299_a(g,new ItemStack(Blocks.field_150360_v, r,0));
			}
			if(h>=15 && h<=30){
				int r = 1;
				tileentitychest.func_70299_a(g,new ItemStack(Items.field_151131_as, r,0));
			}
			if(h>=31 && h<=45){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(Items.field_151115_aP, r,0));
			}
			if(h>=46 && h<=47){
				// Count 1..5; the third ItemStack argument is 4 here, where every other stack in
				// this method passes 0.
				int r = rand.nextInt(5)+1;
				tileentitychest.func_70299_a(g,new ItemStack(Items.field_151100_aR, r,4));
			}
			if(h>=48 && h<=49){
				// nextInt(1) is always 0, so the count is always 1.
				int r = rand.nextInt(1)+1;
				tileentitychest.func_70299_a(g,new ItemStack(Items.field_151045_i, r,0));
			}
			
			}
			
			
			//Rare
			else		{	
			
			// Rare h 50..66 (17 values) splits into bands 1, 1, 2, 4, 4 and 5 wide, each with
			// counts 1..4. Example: h 55 lands in 54..57 and places 1..4 VelviRo.nuggetLapis.
			if(h>=50 && h<=50){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(VelviRo.nuggetEmerald, r,0));
			}
			if(h>=51 && h<=51){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(VelviRo.nuggetDiamond, r,0));
			}
			if(h>=52 && h<=53){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(VelviRo.nuggetEnder, r,0));
			}
			if(h>=54 && h<=57){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(VelviRo.nuggetLapis, r,0));
			}
			if(h>=58 && h<=61){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(VelviRo.nuggetObsidian, r,0));
			}
			// This band takes 5 of the 17 rare values, the widest of them, so VelviRo.nuggetIron
			// is the most frequent rare stack.
			if(h>=62 && h<=66){
				int r = rand.nextInt(4)+1;
				tileentitychest.func_70299_a(g,new ItemStack(VelviRo.nuggetIron, r,0));
			}
			
			}		
		}													}
		}
	}
}
