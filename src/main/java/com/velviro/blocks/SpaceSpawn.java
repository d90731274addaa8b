/*
 * The block works as a mob spawner driven by scheduled ticks. Placing it schedules the first tick.
 * Each server-side tick with a player within 4.0 blocks spawns a witch and an armed, buffed
 * skeleton two blocks above it, then schedules the next tick 600 to 899 ticks later. With no
 * player near, it checks again in 10 ticks. Any entity walking on the block loses part of its
 * horizontal speed.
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
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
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

public class SpaceSpawn extends Block {
	
	/**
	 * The registry name and the "velviro_space_spawn" key both come from getName. The
	 * constructor also registers the block, so each instance is registered once and only one
	 * should be built.
	 */
	public SpaceSpawn() {
		super(Material.field_151597_y);
		this.func_149647_a(CreativeTabs.field_78030_b);
		// A pickaxe of harvest level 3 or higher is needed to harvest the block.
		this.setHarvestLevel("pickaxe", 3);
		this.setRegistryName(new ResourceLocation("velviro", this.getName()));
		ForgeRegistries.BLOCKS.register(this);
		this.func_149663_c("velviro_"+this.getName());
		this.func_149675_a(true);
		this.func_149672_a(SoundType.field_185853_f);
	}
	
	@Override
	public boolean func_149686_d(IBlockState state) {
		return true;
	}
	
    @SideOnly(Side.CLIENT)
    public boolean func_149751_l(IBlockState state) {
    	return field_149785_s;
    }
	
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }
	
	@SideOnly(Side.CLIENT)
	public boolean renderAsNormalBlock() {
		return false;
	}
	
	@Override
	public int func_149738_a(World world) {
		// The same rate of 5 is returned for every world, since the argument is never read.
		return 5;
	}
    
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    	// On servers, blocks on a chunk border spawn nothing
    	int chkX = pos.func_177958_n() & 15;
    	int chkZ = pos.func_177952_p() & 15;
    	// Masking with 15 gives the local chunk coordinate 0 to 15; x=31 and x=-1 both give 15, so
    	// both count as borders. This check applies only when the proxy reports no single-player
    	// game.
    	if(!VelviRo.proxy.isSinglePlayer() && (chkX == 15 || chkX == 0 || chkZ == 15 || chkZ == 0)) {
    		// Returning here schedules no further tick, so the spawn loop goes on only if some
    		// other tick reaches the block.
    		return;
    	}
    	// Runs only on the server side with a player in range; in every other case the else branch
    	// schedules another check 10 ticks later.
    	if(worldIn.func_175636_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 4.0D) && (!worldIn.field_72995_K)) {
	    	// Skip spawning while a witch is still standing next to the block
	    	int entityCount = worldIn.field_72996_f.size();
	    	for(int i=0; i <= entityCount-1; i++) {
	    		Entity entity = (Entity)worldIn.field_72996_f.get(i);
	    		if(entity == null) {continue;}
	    		if(entity instanceof EntityWitch) {
		    		double d0 = entity.field_70165_t;
		    		double d2 = entity.field_70163_u;
		    		double d4 = entity.field_70161_v;
		    		int j = MathHelper.func_76141_d(pos.func_177958_n());
		    		int k = MathHelper.func_76141_d(pos.func_177956_o());
		    		int l = MathHelper.func_76141_d(pos.func_177952_p());
		    		double d1 = d0 - (double)j;
		    		double d3 = d2 - (double)k;
		    		double d5 = d4 - (double)l;
		    	    // Casting to int truncates toward zero, so each axis passes for offsets
		    	    // strictly between -2 and 2 from the block's corner. An offset of 1.9 or -1.9
		    	    // gives ±1 and blocks spawning, while 2.0 gives 2 and does not.
		    	    if(MathHelper.func_76130_a((int)d1) < 2 && MathHelper.func_76130_a((int)d5) < 2 && MathHelper.func_76130_a((int)d3) < 2) {
		    	    	// As with the chunk-border exit, no next tick is scheduled here.
		    	    	return;
		    	    }
	    		}
	    	}
	    	EntityWitch witch = new EntityWitch(worldIn);
	   	 	// Both mobs are placed at the block's integer x and z, two blocks above it, so they
	   	 	// start on the same spot.
	   	 	witch.func_70107_b(pos.func_177958_n(), pos.func_177956_o()+2, pos.func_177952_p());
	   	 	worldIn.func_72838_d(witch);
	    	EntitySkeleton skeleton = new EntitySkeleton(worldIn);
	    	skeleton.func_70107_b(pos.func_177958_n(), pos.func_177956_o()+2, pos.func_177952_p());
	   	 	worldIn.func_72838_d(skeleton);
	   	 	// Armor inventory slots are addressed as 100 + slot index
	   	 	skeleton.func_174820_d(100 + EntityEquipmentSlot.HEAD.func_188454_b(), new ItemStack(Items.field_151169_ag, 1));
	   	 	skeleton.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151010_B));
	   	 	skeleton.func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(Items.field_151010_B));
	   	 	// Each effect lasts 1200 ticks; the third argument is the amplifier.
	   	 	witch.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 1200, 1, false, false));
	   	 	skeleton.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 1200, 3, false, false));
	   	 	skeleton.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 1200, 2, false, false));
	   	 	skeleton.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 1200, 1, false, false));
	   	 	skeleton.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 1200, 1, false, false));
	   	 	// nextInt(300) yields 0 to 299, so the next spawn comes 600 to 899 ticks later.
	   	 	worldIn.func_175684_a(pos, this, 600 + rand.nextInt(300));
    	}else {worldIn.func_175684_a(pos, this, 10);}
    }
    
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    	// This scheduled tick starts the spawn loop in updateTick about 5 ticks after placement.
    	worldIn.func_175684_a(pos, this, 5);
    }
    
    @SideOnly(Side.CLIENT)
    public int getRenderBlockPass() {
        return 1;
    }

    public int damageDropped(int meta) {
        return meta;
    }

    @Override
    public int func_149745_a(Random random) {
        // A drop count of zero means breaking the block yields no item of it.
        return 0;
    }

    public int getMobilityFlag() {
        return 1;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        // Only the x and z motion are scaled, each by 0.6 per call, so 0.5 becomes 0.3; vertical
        // motion is left as it is.
        entityIn.field_70159_w *= 0.6D;
        entityIn.field_70179_y *= 0.6D;
    }

    public TileEntity createNewTileEntity(World world) {
        return null;
    }
    
    public String getName() {
    	// The constructor builds both the registry name "velviro:space_spawn" and the translation
    	// key from this string, so changing it changes both.
    	return "space_spawn";
    }
    
    protected boolean func_149700_E() {
        return false;
    }
}
