/*
 * Keeps twelve per-player true/false flags, day1 through day12, attached to an EntityPlayer
 * through Forge's extended properties under EXT_PROP_NAME. register attaches a fresh instance with
 * every flag false, and get fetches it by the same key. saveNBTData writes the flags as booleans
 * into a child compound under that key and loadNBTData reads them back. storeDetails replaces all
 * twelve at once, and the getters read them one at a time.
 */
package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class IPGiftExtendedPlayer implements IExtendedEntityProperties {

	/**
	 * Differs from the key used by IPHolidayExtendedPlayer, so both can be registered on one
	 * player and saved side by side without overwriting each other.
	 */
	public final static String EXT_PROP_NAME = "IPGiftExtendedPlayer";

	private final EntityPlayer player;

	private boolean day1, day2, day3, day4, day5, day6, day7, day8, day9, day10, day11, day12;

	/**
	 * Every flag starts false, so a player with no saved data reads false for all twelve days
	 * until loadNBTData or storeDetails changes them.
	 */
	public IPGiftExtendedPlayer(final EntityPlayer player) {
		this.player = player;

		// If you need to initialise any new fields you add, don't forget to do it here.
		// Remember to also update the saveNBTData and loadNBTData methods, if needed.
		day1 = false;
		day2 = false;
		day3 = false;
		day4 = false;
		day5 = false;
		day6 = false;
		day7 = false;
		day8 = false;
		day9 = false;
		day10 = false;
		day11 = false;
		day12 = false;
	}

	/**
	 * Registers these extended properties for the player.
	 */
	public static final void register(final EntityPlayer player) {
		player.registerExtendedProperties(IPGiftExtendedPlayer.EXT_PROP_NAME, new IPGiftExtendedPlayer(player));
	}

	/**
	 * Returns the IPGiftExtendedPlayer properties of the player.
	 */
	public static final IPGiftExtendedPlayer get(final EntityPlayer player) {
		return (IPGiftExtendedPlayer) player.getExtendedProperties(IPGiftExtendedPlayer.EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(final NBTTagCompound compound) {
		// Each flag is stored as a boolean under "Day1" to "Day12" in a child compound; these keys
		// must match loadNBTData exactly, or that flag reads back false.
		final NBTTagCompound properties = new NBTTagCompound();
		properties.func_74757_a("Day1", day1);
		properties.func_74757_a("Day2", day2);
		properties.func_74757_a("Day3", day3);
		properties.func_74757_a("Day4", day4);
		properties.func_74757_a("Day5", day5);
		properties.func_74757_a("Day6", day6);
		properties.func_74757_a("Day7", day7);
		properties.func_74757_a("Day8", day8);
		properties.func_74757_a("Day9", day9);
		properties.func_74757_a("Day10", day10);
		properties.func_74757_a("Day11", day11);
		properties.func_74757_a("Day12", day12);
		compound.func_74782_a(IPGiftExtendedPlayer.EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(final NBTTagCompound compound) {
		// If the player's data holds no child under EXT_PROP_NAME, the lookup gives an empty
		// compound and every flag becomes false.
		final NBTTagCompound properties = compound.func_74775_l(IPGiftExtendedPlayer.EXT_PROP_NAME);
		day1 = properties.func_74767_n("Day1");
		day2 = properties.func_74767_n("Day2");
		day3 = properties.func_74767_n("Day3");
		day4 = properties.func_74767_n("Day4");
		day5 = properties.func_74767_n("Day5");
		day6 = properties.func_74767_n("Day6");
		day7 = properties.func_74767_n("Day7");
		day8 = properties.func_74767_n("Day8");
		day9 = properties.func_74767_n("Day9");
		day10 = properties.func_74767_n("Day10");
		day11 = properties.func_74767_n("Day11");
		day12 = properties.func_74767_n("Day12");
	}

	@Override
	public void init(final Entity entity, final World world) {}

	/**
	 * Replaces all twelve flags positionally; passing true only for the day being set still clears
	 * every other day, so callers should pass the current getter values for days that must stay as
	 * they are.
	 */
	public void storeDetails(boolean day1, boolean day2, boolean day3, boolean day4, boolean day5, boolean day6, boolean day7, boolean day8, boolean day9, boolean day10, boolean day11, boolean day12) {
		this.day1 = day1;
		this.day2 = day2;
		this.day3 = day3;
		this.day4 = day4;
		this.day5 = day5;
		this.day6 = day6;
		this.day7 = day7;
		this.day8 = day8;
		this.day9 = day9;
		this.day10 = day10;
		this.day11 = day11;
		this.day12 = day12;
	}

	public boolean getDay1() {
		return day1;
	}

	public boolean getDay2() {
		return day2;
	}

	public boolean getDay3() {
		return day3;
	}

	public boolean getDay4() {
		return day4;
	}

	public boolean getDay5() {
		return day5;
	}

	public boolean getDay6() {
		return day6;
	}

	public boolean getDay7() {
		return day7;
	}

	public boolean getDay8() {
		return day8;
	}

	public boolean getDay9() {
		return day9;
	}

	public boolean getDay10() {
		return day10;
	}

	public boolean getDay11() {
		return day11;
	}

	public boolean getDay12() {
		return day12;
	}
}
