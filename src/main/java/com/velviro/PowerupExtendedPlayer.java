/*
 * Attaches one boolean flag to a player through Forge extended properties. register stores a new
 * instance under EXT_PROP_NAME and get fetches it by the same key. saveNBTData writes the flag as
 * "Powerup" inside a compound named by that key, and loadNBTData reads it back from there.
 */
package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class PowerupExtendedPlayer implements IExtendedEntityProperties {

	
	public final static String EXT_PROP_NAME = "PowerupExtendedPlayer";
	
	
	private final EntityPlayer player;
	
	private boolean pu;
	
	public PowerupExtendedPlayer(EntityPlayer player) {
		this.player = player;
		this.pu = false;
	}
	
	/**
	 * Each new instance starts with the flag false.
	 */
	public final static void register(EntityPlayer player) {
		player.registerExtendedProperties(PowerupExtendedPlayer.EXT_PROP_NAME, new PowerupExtendedPlayer(player));
	}
	
	
	public final static PowerupExtendedPlayer get(EntityPlayer player) {
		// Casts whatever is stored under EXT_PROP_NAME, so register has to have run for this
		// player first.
		return (PowerupExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}
	
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = new NBTTagCompound();
		
		properties.func_74757_a("Powerup", this.pu);
	
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}
	
	// load whatever data you saved
	@Override
	public void loadNBTData(NBTTagCompound compound) {
		// Must read the same key and field name that saveNBTData writes, or the flag is lost.
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		this.pu = properties.func_74767_n("Powerup");
		
	}

	@Override
	public void init(Entity entity, World world) {
		// called when the extended properties are first created
	}

	/**
	 * The new value persists only once saveNBTData next runs.
	 */
	public void storeDetails(boolean powerup){
		this.pu = powerup;
	}
	public boolean getPU(){
		return this.pu;
	}
}
