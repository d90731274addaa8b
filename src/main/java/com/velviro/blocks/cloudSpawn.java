/*
 * Makes a translucent block that spawns a blaze above itself, gives it three potion effects and
 * then hands func_175684_a a long delay. func_180633_a starts the cycle by passing 5. Each run of
 * func_180650_b then ends by passing either 600–899 after a spawn or 5 when the func_175636_b or
 * field_72995_K test fails. Two paths return without passing any delay: the chunk-edge rule
 * outside single player, and a blaze already found close to the block.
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
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class cloudSpawn extends Block  { 

	private final String name = "cloud_spawn";

	public cloudSpawn()
	{ 
		super(Material.field_151597_y);
 		this.func_149647_a(CreativeTabs.field_78030_b);
		this.setHarvestLevel("pickaxe", 3);

        this.setRegistryName(new ResourceLocation("velviro", "cloud_spawn"));

		// Registers during construction, after setRegistryName, just as cloudBlock does.
		ForgeRegistries.BLOCKS.register(this);

		this.func_149663_c("velviro_" + this.getName());
		  
        this.func_149675_a(true);
  
		this.func_149672_a(SoundType.field_185856_i);
 	} 

	@Override
    public boolean func_149686_d(IBlockState state) 
    {
        return true;
    } 

	@SideOnly(Side.CLIENT)
    public boolean func_149751_l(IBlockState state)
    {
        // Returns the inherited field field_149785_s unchanged.
        return this.field_149785_s;
    }

	@SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

	@SideOnly(Side.CLIENT)
	public boolean renderAsNormalBlock()
	{
		return false;
	}
	
	@Override
    public int func_149738_a(World world)
    {
        // Returns 5 for every world, the same value passed on placement and on a failed check.
        return 5;
    }
 	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {	 
		// Masking keeps the low four bits, giving 0–15 even for negative coordinates: x = -1 gives
		// 15, x = 16 gives 0, x = 31 gives 15.
		int chkX = pos.func_177958_n() & 0x0000000F; // chunk relative coordinates
		int chkZ = pos.func_177952_p() & 0x0000000F;
		
		// Only allow single player mobs to spawn at chunk edges!
		if (VelviRo.proxy.isSinglePlayer() == false && ((chkX == 15) || (chkX == 0) || (chkZ == 15) || (chkZ == 0)))
		{
			// This return comes before every func_175684_a call, so in multiplayer a block with
			// chkX or chkZ equal to 0 or 15 passes no further delay.
			return;
		}
	
		// Both conditions must hold: func_175636_b is true for range 4 around the block's
		// coordinates, and field_72995_K is false. Otherwise the else branch passes 5.
		if (worldIn.func_175636_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 4) && !worldIn.field_72995_K)
        { 	 
				// The size is read once, and the loop indexes 0 to esize-1 and skips null entries.
				int esize = worldIn.field_72996_f.size();
			
				// Skip spawning while a blaze is still close to the block
				for (int k = 0; k <= esize-1; k++)
				{		
					Entity entity = (Entity) worldIn.field_72996_f.get(k);
					
					if (entity != null)
					{
						if (entity instanceof EntityBlaze)
						{
		    		        double xt = entity.field_70165_t;
		    		        double yt = entity.field_70163_u;
		    		        double zt = entity.field_70161_v;
		    				
		    				// x1, y1 and z1 depend only on pos, so each blaze gets the same
		    				// values.
		    				int x1 = MathHelper.func_76141_d(pos.func_177958_n());
		    				int y1 = MathHelper.func_76141_d(pos.func_177956_o());
		    				int z1 = MathHelper.func_76141_d(pos.func_177952_p());
		    				
		    				double x2 = xt-(double)x1;
		    				double y2 = yt-(double)y1;
		    				double z2 = zt-(double)z1;
		    				
		    				// The int cast truncates each difference toward zero before
		    				// func_76130_a. With x1 = 9, xt = 10.9 gives 1.9, then 1, which
		    				// passes; xt = 11.0 gives 2 and fails. All three axes must pass for
		    				// the early return.
		    				if((MathHelper.func_76130_a((int) x2) < 2) && (MathHelper.func_76130_a((int) z2) < 2) && (MathHelper.func_76130_a((int) y2) < 2))
		    				{	
		    					// Unlike the spawn path, this return passes no delay.
		    					return;
		    				}
						}
					}
				}
				
				EntityBlaze entityB1 = new EntityBlaze(worldIn);
				
				// The blaze is placed at the block's integer x and z and two above its y, with no
				// offset on x or z.
				entityB1.func_70107_b(pos.func_177958_n(), pos.func_177956_o() + 2, pos.func_177952_p());

                worldIn.func_72838_d(entityB1);
       
                // The three effects each last 1200 ticks, with amplifiers 4, 1 and 1. The two
                // false arguments are the constructor's ambient and particle flags.
                entityB1.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 1200, 4, false, false));
                entityB1.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 1200, 1, false, false));
                entityB1.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1200, 1, false, false));
 
                // nextInt(300) gives 0–299, so the delay is 600 to 899.
                worldIn.func_175684_a(pos, this, 600 + rand.nextInt(300));		                
        } 
        else
        { 
        	// Short retry delay, used when the test above fails.
        	worldIn.func_175684_a(pos, this, 5);	
        }        
    }   
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
		// Placing the block passes 5, which starts the cycle that func_180650_b continues.
		worldIn.func_175684_a(pos, this, 5);
    }
	
    @SideOnly(Side.CLIENT)
    public int getRenderBlockPass()
    {
        return 1; //Translucent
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
        return field_185505_j;
    }

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
		entityIn.field_70159_w *= 0.6D;
        // As in cloudBlock, repeated calls compound: 1.0 becomes 0.36 after two calls.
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
        // False, unlike cloudBlock, which returns true.
        return false;
    }
}
