package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Per-player walk flag, kept in its own sub-compound named EXT_PROP_NAME inside the player's NBT.
 */
public class SilverExtendedPlayer implements IExtendedEntityProperties {
	/** tag name for use in methods*/
	public final static String EXT_PROP_NAME = "SilverExtendedPlayer"; 

	private final EntityPlayer player;

	/** record of walk state */
	private boolean ww;

	/**constructor */
	public SilverExtendedPlayer(EntityPlayer player) {
		this.player = player;
		// A new player starts with walk off until storeDetails or loadNBTData sets it.
		this.ww = false; //default
	}


	/**Registers into IEEP collection*/
	public static final void register(EntityPlayer player) {
		// get looks up the same EXT_PROP_NAME, so this must run for a player before get is used on
		// them.
		player.registerExtendedProperties(SilverExtendedPlayer.EXT_PROP_NAME, new SilverExtendedPlayer(player));
	}

	/**Gets pointer to stored IEEP for use on that player*/
	public static final SilverExtendedPlayer get(EntityPlayer player) {
		return (SilverExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	/**draws on the stored IEEP data to fill the compound*/
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = new NBTTagCompound();
		// The "Walk" key must match the key read in loadNBTData, or the saved state is lost.
		properties.func_74757_a("Walk", ww);
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	/**loads compound contents to stored IEEP*/
	@Override
	public void loadNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		ww = properties.func_74767_n("Walk");
	}

	/**
	 * Nothing to set up here, since state comes only from the constructor and loadNBTData.
	 */
	public void init(Entity entity, World world) {
	}
	
	/**Writes data out of method into IEEP */
	public void storeDetails(boolean passIn){ ww=passIn; }

	/**Gets stored boolean for walk state*/
	public boolean getWW(){ return ww; }

}//class
