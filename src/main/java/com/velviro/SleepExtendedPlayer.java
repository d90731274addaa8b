package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Per-player sleep permission, kept in its own sub-compound named EXT_PROP_NAME inside the
 * player's NBT.
 */
public class SleepExtendedPlayer implements IExtendedEntityProperties {
	/** tag name for use in methods*/
	public final static String EXT_PROP_NAME = "IPSleepExtendedPlayer"; 

	private final EntityPlayer player;

	/** record for whether a sleep is allowed */
	private boolean oksleep;

	/**constructor */
	public SleepExtendedPlayer(EntityPlayer player) {
		this.player = player;
		// Unlike the other flags this one defaults to true, so sleeping is allowed until something
		// stores false.
		this.oksleep = true; //default
	}


	/**Registers into IEEP collection*/
	public static final void register(EntityPlayer player) {
		// get looks up the same EXT_PROP_NAME, so this must run for a player before get is used on
		// them.
		player.registerExtendedProperties(SleepExtendedPlayer.EXT_PROP_NAME, new SleepExtendedPlayer(player));
	}

	/**Gets pointer to stored IEEP for use on that player*/
	public static final SleepExtendedPlayer get(EntityPlayer player) {
		return (SleepExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	/**draws on the stored IEEP data to fill the compound*/
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = new NBTTagCompound();
		// The "Sleep OK" key must match the key read in loadNBTData, or the saved state is lost.
		properties.func_74757_a("Sleep OK", oksleep);
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	/**loads compound contents to stored IEEP*/
	@Override
	public void loadNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		oksleep = properties.func_74767_n("Sleep OK");
	}

	/**
	 * Nothing to set up here, since state comes only from the constructor and loadNBTData.
	 */
	public void init(Entity entity, World world) {}

	/**Writes data out of method into IEEP */
	public void storeDetails(boolean passIn){ oksleep=passIn; }

	/**Gets stored boolean for sleep state*/
	public boolean getOKSleep(){ return oksleep; }


}//class
