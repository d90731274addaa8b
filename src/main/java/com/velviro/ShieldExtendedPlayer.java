package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Per-player shield flag, kept in its own sub-compound named EXT_PROP_NAME inside the player's
 * NBT.
 */
public class ShieldExtendedPlayer implements IExtendedEntityProperties {
	/** tag name for use in methods*/
	public final static String EXT_PROP_NAME = "IPShieldExtendedPlayer"; 

	private final EntityPlayer player;

	/** record of shield state */
	private boolean shield;

	/**constructor */
	public ShieldExtendedPlayer(EntityPlayer player) {
		this.player = player;
		// A new player starts with the shield off until storeDetails or loadNBTData sets it.
		this.shield = false; //default
	}


	/**Registers into IEEP collection*/
	public static final void register(EntityPlayer player) {
		// get looks up the same EXT_PROP_NAME, so this must run for a player before get is used on
		// them.
		player.registerExtendedProperties(ShieldExtendedPlayer.EXT_PROP_NAME, new ShieldExtendedPlayer(player));
	}

	/**Gets pointer to stored IEEP for use on that player*/
	public static final ShieldExtendedPlayer get(EntityPlayer player) {
		return (ShieldExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	/**draws on the stored IEEP data to fill the compound*/
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = new NBTTagCompound();
		// The "Shield" key must match the key read in loadNBTData, or the saved state is lost.
		properties.func_74757_a("Shield", shield);
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	/**loads compound contents to stored IEEP*/
	@Override
	public void loadNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		shield = properties.func_74767_n("Shield");
	}

	/**
	 * Nothing to set up here, since state comes only from the constructor and loadNBTData.
	 */
	public void init(Entity entity, World world) {}

	/**Writes data out of method into IEEP */
	public void storeDetails(boolean passIn){ shield=passIn; }

	/**Gets stored boolean for shield state*/
	public boolean getShield(){ return shield; }


}//class
