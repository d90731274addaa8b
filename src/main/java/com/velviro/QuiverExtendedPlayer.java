/*
 * Attaches one boolean flag to a player through Forge extended properties. register stores a new
 * instance under EXT_PROP_NAME and get fetches it by the same key. saveNBTData writes the flag as
 * "Rapidshot" inside a compound named by that key, and loadNBTData reads it back from there.
 */
package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class QuiverExtendedPlayer implements IExtendedEntityProperties {

	
	public final static String EXT_PROP_NAME = "QuiverExtendedPlayer";
	
	
	private final EntityPlayer player;
	
	private boolean rs;
	
	public QuiverExtendedPlayer(EntityPlayer player) {
		this.player = player;
		this.rs = false;
	}
	
	/**
	 * Each new instance starts with the flag false.
	 */
	public final static void register(EntityPlayer player) {
		player.registerExtendedProperties(QuiverExtendedPlayer.EXT_PROP_NAME, new QuiverExtendedPlayer(player));
	}
	
	
	public final static QuiverExtendedPlayer get(EntityPlayer player) {
		// Casts whatever is stored under EXT_PROP_NAME, so register has to have run for this
		// player first.
		return (QuiverExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}
	
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = new NBTTagCompound();
		
		properties.func_74757_a("Rapidshot", this.rs);
	
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}
	
	// load whatever data you saved
	@Override
	public void loadNBTData(NBTTagCompound compound) {
		// Must read the same key and field name that saveNBTData writes, or the flag is lost.
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		this.rs = properties.func_74767_n("Rapidshot");
		
	}

	@Override
	public void init(Entity entity, World world) {
		// called when the extended properties are first created
	}

	/**
	 * The new value persists only once saveNBTData next runs.
	 */
	public void storeDetails(boolean rs){
		this.rs = rs;
	}
	public boolean getRS(){
		return this.rs;
	}
}
