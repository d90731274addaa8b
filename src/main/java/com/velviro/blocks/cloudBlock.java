/*
 * Defines a translucent block that registers itself with ForgeRegistries.BLOCKS inside its own
 * constructor, so creating an instance is the whole setup. The constructor orders the steps: set
 * the registry name, register, build the translation key from getName, set the sound. Everything
 * else returns fixed values or ignores its arguments, except func_176199_a, which scales two
 * fields of the entity it is given.
 */
package com.velviro.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class cloudBlock extends Block  { 

	private final String name = "cloud";

	public cloudBlock()
	{ 
		super(Material.field_151597_y);
 		this.func_149647_a(CreativeTabs.field_78030_b);
		// Forge harvest rule: breaking it needs a pickaxe of tier 3 or above.
		this.setHarvestLevel("pickaxe", 3);

        // The registry path and the name field both hold "cloud"; keep them equal so the key built
        // below reads "velviro_cloud".
        this.setRegistryName(new ResourceLocation("velviro", "cloud"));

		// Registration comes after setRegistryName because the registry entry needs its key
		// already set.
		ForgeRegistries.BLOCKS.register(this);

		// getName works here because the name field's initializer runs right after super(...)
		// returns, before this line.
		this.func_149663_c("velviro_" + this.getName());
		  
		this.func_149672_a(SoundType.field_185856_i);
 	} 

	@SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }
 
	@Override
    public boolean func_149686_d(IBlockState state) 
    {
        return true;
    } 

	@SideOnly(Side.CLIENT)
    public boolean func_149751_l(IBlockState state)
    {
        return this.field_149785_s;
    }

	@SideOnly(Side.CLIENT)
	public boolean renderAsNormalBlock()
	{
		return false;
	}
	
    @SideOnly(Side.CLIENT)
    public int getRenderBlockPass()
    {
        return 1; // 1-> Translucent
    }
      
    public int damageDropped(int meta)
    {
        // Metadata passes straight through, so meta 0 yields 0 and meta 3 yields 3.
        return meta;
    }

    @Override
    public int func_149745_a(Random random)
    {
        // Returns 0 whatever Random is passed; the argument is never read.
        return 0;
    }
	
    public int getMobilityFlag()
    {
        return 1;
    }
	
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Returns the inherited constant field_185505_j for every state and position, ignoring all
        // three arguments.
        return field_185505_j;
    }

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
		// Both fields are multiplied in place on every call, so repeated calls compound: a value
		// of 1.0 becomes 0.6, then 0.36, then 0.216.
		entityIn.field_70159_w *= 0.6D;
        entityIn.field_70179_y *= 0.6D;
    }
	
	public TileEntity createNewTileEntity(World world) 
	{
		// No TileEntity is ever created; callers get null.
		return null;
	}
	
	public String getName() 
	{
		return name;
	}
	
	@Override
	protected boolean func_149700_E() 
	{
        // True here, while the three spawner blocks return false.
        return true;
    }
}
