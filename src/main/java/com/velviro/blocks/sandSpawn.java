/*
 * Makes a block that spawns a cave spider one above itself and passes a delay of 600–899. The
 * spider gets three 2400-tick effects and is pointed at the EntityPlayer returned by func_184137_a
 * for range 4, through func_70624_b and func_70604_c. It then takes 1.0F through func_70097_a.
 * Placement starts the cycle with 5. func_180650_b follows the same order of edge, func_175636_b
 * and field_72995_K checks, then a scan for a nearby cave spider, as the other spawners.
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
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class sandSpawn extends Block  { 

	
	private final String name = "sand_spawn";

	public sandSpawn()
	{ 
		// Uses Material.field_151595_p and, further down, SoundType.field_185855_h.
		super(Material.field_151595_p);
 		this.func_149647_a(CreativeTabs.field_78030_b);
		this.setHarvestLevel("pickaxe", 3);

        this.setRegistryName(new ResourceLocation("velviro", "sand_spawn"));

		ForgeRegistries.BLOCKS.register(this);

		this.func_149663_c("velviro_" + this.getName());
		  		
		this.func_149675_a(true);
		   
		this.func_149672_a(SoundType.field_185855_h);
        
 	} 

	@Override
    public int func_149738_a(World world)
    {
        // Returns 10 for every world.
        return 10;
    }
 
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
		// The mask gives 0–15, for example x = 47 gives 15.
		int chkX = pos.func_177958_n() & 0x0000000F; // chunk relative coordinates
		int chkZ = pos.func_177952_p() & 0x0000000F;
		
		// Only allow single player mobs to spawn at chunk edges!
		if (VelviRo.proxy.isSinglePlayer() == false && ((chkX == 15) || (chkX == 0) || (chkZ == 15) || (chkZ == 0)))
		{
			// Returns without passing a delay.
			return;
		}
		
		if (worldIn.func_175636_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 4) && !worldIn.field_72995_K)
        {
			// The player is looked up before the spider scan, so the lookup also runs on calls
			// that return early. The same value is later passed to both func_70624_b and
			// func_70604_c.
			EntityPlayer entityplayer = worldIn.func_184137_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 4.0D, false);
	
			// The size is read once before the loop.
			int esize = worldIn.field_72996_f.size();
			
			// Skip spawning while a cave spider is still close to the block
			for (int k = 0; k <= esize-1; k++)
			{		
					Entity entity = (Entity) worldIn.field_72996_f.get(k);
					
					if (entity != null)
					{
						if (entity instanceof EntityCaveSpider)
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
		    				
		    				// Each truncated difference must be under 2 on all three axes. A
		    				// spider with zt 1.5 above z1 gives 1, which passes.
		    				if((MathHelper.func_76130_a((int) x2) < 2) && (MathHelper.func_76130_a((int) z2) < 2) && (MathHelper.func_76130_a((int) y2) < 2))
		    				{
		    					// No delay is passed on this return.
		    					return;
		    				}
						}
					}
			}
			
			EntityCaveSpider entityZ1 = new EntityCaveSpider(worldIn);
			
			// The spider is placed one above the block.
			entityZ1.func_70107_b(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());

			worldIn.func_72838_d(entityZ1);
       
            // Three effects, each lasting 2400 ticks, with amplifiers 2, 3 and 2. That is twice
            // the 1200 ticks used by the other spawners.
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 2400, 2, false, false));
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 2400, 3, false, false));
            entityZ1.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 2400, 2, false, false));

            // func_70624_b and func_70604_c are called after func_72838_d, both with entityplayer.
            entityZ1.func_70624_b(entityplayer);
            entityZ1.func_70604_c(entityplayer);
            
            // Applies DamageSource.field_76376_m for 1.0F after the effects have been added.
            entityZ1.func_70097_a(DamageSource.field_76376_m, 1.0F);

            // The delay is 600 to 899, since nextInt(300) gives 0–299.
            worldIn.func_175684_a(pos, this, 600 + rand.nextInt(300));           
            
        } 
        else
        { 
        	// Retry delay of 5 when func_175636_b or field_72995_K rules out spawning.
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
        return field_185505_j;
    }

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
		// The multiplication compounds: 1.0 becomes 0.216 after three calls.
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
        // False, like the other spawners.
        return false;
    }

}
