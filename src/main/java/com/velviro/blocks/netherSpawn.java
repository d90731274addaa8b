/*
 * Makes a block that spawns a wither skeleton one above itself, gives it four potion effects and
 * passes a delay of 500–799. func_180633_a starts the cycle by passing 5. func_180650_b follows
 * the same order of checks as cloudSpawn: the multiplayer chunk-edge return, then the
 * func_175636_b and field_72995_K test, then a scan for an existing wither skeleton near the
 * block. The edge return and the nearby-skeleton return pass no delay. A failed test passes 5.
 */
package com.velviro.blocks;

import com.velviro.VelviRo;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class netherSpawn extends Block  { 

	private final String name = "nether_spawn";

	public netherSpawn()
	{ 
		// Uses Material.field_151576_e, unlike cloudSpawn's field_151597_y.
		super(Material.field_151576_e);
 		this.func_149647_a(CreativeTabs.field_78030_b);
		this.setHarvestLevel("pickaxe", 3);

        this.setRegistryName(new ResourceLocation("velviro", "nether_spawn"));

		// Registers during construction, after the registry name is set.
		ForgeRegistries.BLOCKS.register(this);

		this.func_149663_c("velviro_" + this.getName());
		  
		this.func_149675_a(true);
        
        this.func_149672_a(SoundType.field_185851_d);
        
 	} 

	@Override
    public int func_149738_a(World world)
    {
        // Returns 10 for every world, while the delays passed elsewhere in this class are 5 and
        // 500–799.
        return 10;
    }
 	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
		// Masking keeps values in 0–15: z = -16 gives 0 and z = -17 gives 15.
		int chkX = pos.func_177958_n() & 0x0000000F; // chunk relative coordinates
		int chkZ = pos.func_177952_p() & 0x0000000F;
		
		// Only allow single player mobs to spawn at chunk edges!
		if (VelviRo.proxy.isSinglePlayer() == false && ((chkX == 15) || (chkX == 0) || (chkZ == 15) || (chkZ == 0)))
		{
			// Returns before any func_175684_a call, so no further delay is passed for an edge
			// block in multiplayer.
			return;
		}
		
		// If func_175636_b with range 4 is false, or field_72995_K is true, only the else branch's
		// 5 is passed.
		if (worldIn.func_175636_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 4) && !worldIn.field_72995_K)
        {
			// The size is read once, and null entries in field_72996_f are skipped.
			int esize = worldIn.field_72996_f.size();
			
			// Skip spawning while a wither skeleton is still close to the block
			for (int k = 0; k <= esize-1; k++)
			{		
					Entity entity = (Entity) worldIn.field_72996_f.get(k);
					
					if (entity != null)
					{
						if (entity instanceof EntityWitherSkeleton)
						{
		    		        double xt = entity.field_70165_t;
		    		        double yt = entity.field_70163_u;
		    		        double zt = entity.field_70161_v;
		    				
		    				int x1 = MathHelper.func_76141_d(pos.func_177958_n());
		    				int y1 = MathHelper.func_76141_d(pos.func_177956_o());
		    				int z1 = MathHelper.func_76141_d(pos.func_177952_p());
		    				
		    				double x2 = xt-(double)x1;
		    				double y2 = yt-(double)y1;
		    				double z2 = zt-(double)z1;
		    				
		    				// Each difference is truncated toward zero before the < 2 test. For y1
		    				// = 64, yt = 62.5 gives -1.5, then -1, which passes; yt = 62.0 gives
		    				// -2, which fails.
		    				if((MathHelper.func_76130_a((int) x2) < 2) && (MathHelper.func_76130_a((int) z2) < 2) && (MathHelper.func_76130_a((int) y2) < 2))
		    				{
		    					// No delay is passed on this return.
		    					return;
		    				}
						}
					}
			}
			
			EntityWitherSkeleton entityZ1 = new EntityWitherSkeleton(worldIn);
			
			// The skeleton is placed one above the block, where cloudSpawn uses two.
			entityZ1.func_70107_b(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());

			worldIn.func_72838_d(entityZ1);
       
            // Four effects, each lasting 1200 ticks, with amplifiers 3, 1, 1 and 1. They are added
            // after func_72838_d.
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 1200, 3, false, false));
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 1200, 1, false, false));
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1200, 1, false, false));
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 1200, 1, false, false));
            
            // nextInt(300) gives 0–299, so the delay is 500 to 799, 100 ticks shorter than in
            // cloudSpawn.
            worldIn.func_175684_a(pos, this, 500 + rand.nextInt(300));
            
        } 
        else
        { 
        	worldIn.func_175684_a(pos, this, 5);	
        }
        
    }   
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
		// Placement passes 5, which starts the cycle.
		worldIn.func_175684_a(pos, this, 5);
    }
	
    public int damageDropped(int meta)
    {
        return meta;
    }

    @Override
    public int func_149745_a(Random random)
    {
        return 0;
    }

    public int getMobilityFlag()
    {
        return 1;
    }
	
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Returns the inherited constant field_185505_j regardless of state or position.
        return field_185505_j;
    }

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
		// The multiplication compounds over repeated calls.
		entityIn.field_70159_w *= 0.6D;
        entityIn.field_70179_y *= 0.6D;
    }
	
 	
	public TileEntity createNewTileEntity(World world) 
	{
		return null;
	}
	
	public String getName() 
	{
		return name;
	}
	
	@Override
	protected boolean func_149700_E() 
	{
        // False, like cloudSpawn and unlike cloudBlock.
        return false;
    }

}
