/*
 * Plugs the player capability into Forge's storage interface by handing NBT writes and reads
 * straight to CapabitlityPlayerHandler and ignoring the side argument; the nested Factory builds a
 * new CapabilityPlayer on each call.
 */
package com.velviro;

import java.util.concurrent.Callable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilitiesPlayerStorage implements Capability.IStorage<ICapabilityPlayer> {

	@Override
	public NBTBase writeNBT(Capability<ICapabilityPlayer> capability, ICapabilityPlayer instance, EnumFacing side) {
		return CapabitlityPlayerHandler.writeNBT(capability, instance);
	}

	@Override
	public void readNBT(Capability<ICapabilityPlayer> capability, ICapabilityPlayer instance, EnumFacing side, NBTBase nbt) {
		// The incoming tag is cast to a compound, so any other NBT type fails here with a
		// ClassCastException.
		CapabitlityPlayerHandler.readNBT(capability, instance, (NBTTagCompound) nbt);
	}
	
	public class Factory implements Callable<ICapabilityPlayer> {

		@Override
		public ICapabilityPlayer call() throws Exception {
			return new CapabilityPlayer();
		}
		
	}

}
