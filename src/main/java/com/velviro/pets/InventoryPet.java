/*
 * Defines a pet item whose settings (name, timers, food, type, class, hungry sound and volume) are
 * fixed by the constructor. An Item instance is shared by every stack of it, so these fields and
 * the private counters belong to the item kind, not to one stack. Each inventory tick checks a
 * static key flag from IPKeyHandler and opens the pet-naming screen when this pet is the selected
 * item.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.ModSoundEvents;
import com.velviro.PetClass;
import com.velviro.PetType;
import com.velviro.events.IPKeyHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryPet extends Item {
	public String petName ="";
	public int field_77699_b = 0;
	public int eatTimer = 0;
	public ItemStack petFood = ItemStack.field_190927_a;
	public boolean isDisabled = false;
	public PetType petType = PetType.EMPTY;
	public PetClass petClass = PetClass.EMPTY;
	public SoundEvent hungrySound = ModSoundEvents.fizz;
	public float hungryVolume = 0.0f;

	private int chkEat;
	private boolean odFlag;
	private int ticktime;
	private boolean eatFlag;
	private boolean hbFlag;


	/**
	 * Limits stacks to one pet, turns off repair and puts the item in the mod's creative tab.
	 */
	public InventoryPet(String petName, int maxDamage, int eatTimer, ItemStack petFood
			, boolean isDisabled, PetType petType, PetClass petClass, SoundEvent hungrySound, float hungryVolume) {
		func_77625_d(1); //setMaxStackSize
		canRepair = false;

		this.petName = petName;
		this.field_77699_b = maxDamage;
		this.eatTimer = eatTimer;
		this.petFood = petFood;
		this.isDisabled = isDisabled;
		this.petType = petType;
		this.petClass = petClass;
		this.hungrySound = hungrySound;
		this.hungryVolume = hungryVolume;
		this.func_77637_a(VelviRo.TabVelviRo);
		this.eatFlag = false;

		this.hbFlag = false;
		this.odFlag = false;

		this.chkEat = 0;
	}

    /**
     * The result is a count-0 stack of the same item whose metadata is field_77699_b, the
     * constructor's maxDamage argument.
     */
    public ItemStack getContainerItem(ItemStack stack)
    {
        int dmg = this.field_77699_b;

        if (dmg == this.field_77699_b)
        {
            return new ItemStack(stack.func_77973_b(), 0, this.field_77699_b);
        }
        else
        {
            ItemStack tr = copyStack(stack, 1);
            tr.func_77964_b(dmg + 1);
            return tr;
        }
    }

	/**
	 * Reports that a container item exists, so crafting asks getContainerItem for the leftover;
	 * NoContainerRecipes replaces leftovers for its own recipes.
	 */
	public boolean func_77634_r() {
		return true;
	}

	public int getTickTime() {
		return this.ticktime;
	}

    /**
     * Only the item, count n and source metadata go into the new stack; NBT is not carried over.
     */
    public static ItemStack copyStack(ItemStack stack, int n)
    {
        return new ItemStack(stack.func_77973_b(), n, stack.func_77952_i());
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player
    		, World worldIn, BlockPos pos, EnumHand hand
    		, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	return EnumActionResult.FAIL;
    }

    /**
     * Clears the whole stack in the first slot whose item matches, whatever its count or metadata,
     * then stops; if no slot matches, the inventory is unchanged.
     */
    public void removeItem(EntityPlayer ep, ItemStack removeitem)
    {
    	InventoryPlayer inventoryPlayer = ep.field_71071_by;

    	for(int i=0; i < inventoryPlayer.func_70302_i_(); i++)
    	{
	    	if( inventoryPlayer.func_70301_a(i) != ItemStack.field_190927_a )
	    	{
			    ItemStack j = inventoryPlayer.func_70301_a(i);

			    if (j != ItemStack.field_190927_a  && j.func_77973_b() == removeitem.func_77973_b() )
				{
					inventoryPlayer.func_70299_a(i, ItemStack.field_190927_a );
					return;
				}
	    	}
		}
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn
			, int itemSlot, boolean isSelected)
	{


		if (!isDisabled) {
			// Slots numbered above this value reset chkEat and end here; a slot equal to it goes
			// on.
			if (itemSlot > InventoryPlayer.func_70451_h()) {
				this.chkEat = 0;
				return;
			}

			if (!(entityIn instanceof EntityPlayer)) {
				return;
			}

			EntityPlayer entityplayer = (EntityPlayer) entityIn;
			// nflag is static and shared by every pet; clearing it at once makes one key press
			// open the screen once rather than on every tick.
			if (IPKeyHandler.nflag && isSelected) {
				entityplayer.openGui(VelviRo.instance, VelviRo.petNameGUI_ID, entityplayer.field_70170_p,
						(int) entityplayer.field_70165_t, (int) entityplayer.field_70163_u, (int) entityplayer.field_70161_v);
				IPKeyHandler.nflag = false;
			} else if (IPKeyHandler.nflag && !isSelected) {
				IPKeyHandler.nflag = false;
			}
		}
	}

	public String getName() {
		return this.petName;
	}
}
