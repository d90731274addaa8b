/*
 * Declares the per-player data contract: boolean flags, int counters, a long time value, a name,
 * twelve gift and twelve holiday flags, int values grouped as mobs, GUI, particles and sound,
 * special and secret entries, plus a restore flag and a list of grave items. Every setter returns
 * an NBTBase instead of void, so an implementation can hand back a tag for the value it stored.
 * writeNBT and readNBT move the whole state into and out of one NBTTagCompound. read takes a
 * player and update takes nothing, and the interface sets no order between them.
 */
package com.velviro.capabilities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Every accessor comes as a set/get pair with matching value type, and there are no default
 * methods, so each implementation must supply all of them.
 */
public interface ICapabilityPlayer {
	/**
	 * A caller may receive an NBTBase from any setter, but nothing in the contract requires it to
	 * use that value.
	 */
	NBTBase setShield(boolean newShield);
	boolean getShield();
	NBTBase setPowerup(boolean newPower);
	boolean getPowerup();
	NBTBase setRapidshot(boolean newShot);
	boolean getRapidshot();
	NBTBase setSleepOK(boolean cont);
	boolean getSleepOK();
	NBTBase setCombo(boolean cont);
	boolean getCombo();
	NBTBase setMultiplier(int mult);
	int getMultiplier();
	/**
	 * Time is the only long-typed value here; the others are int, boolean, String or a tag list.
	 */
	NBTBase setTime(long time);
	long getTime();
	NBTBase setSlot(int newslot);
	int getSlot();
	NBTBase setDamage(int damage);
	int getDamage();
	NBTBase setKeyInput(int key);
	int getKeyInput();
	NBTBase setName(String name);
	String getName();
	/**
	 * Gift and holiday flags are separate numbered pairs rather than an indexed array, so a
	 * thirteenth entry needs a new method pair in every implementation.
	 */
	NBTBase setGift1(boolean gift);
	boolean getGift1();
	NBTBase setGift2(boolean gift);
	boolean getGift2();
	NBTBase setGift3(boolean gift);
	boolean getGift3();
	NBTBase setGift4(boolean gift);
	boolean getGift4();
	NBTBase setGift5(boolean gift);
	boolean getGift5();
	NBTBase setGift6(boolean gift);
	boolean getGift6();
	NBTBase setGift7(boolean gift);
	boolean getGift7();
	NBTBase setGift8(boolean gift);
	boolean getGift8();
	NBTBase setGift9(boolean gift);
	boolean getGift9();
	NBTBase setGift10(boolean gift);
	boolean getGift10();
	NBTBase setGift11(boolean gift);
	boolean getGift11();
	NBTBase setGift12(boolean gift);
	boolean getGift12();
	NBTBase setHoliday1(boolean gift);
	boolean getHoliday1();
	NBTBase setHoliday2(boolean gift);
	boolean getHoliday2();
	NBTBase setHoliday3(boolean gift);
	boolean getHoliday3();
	NBTBase setHoliday4(boolean gift);
	boolean getHoliday4();
	NBTBase setHoliday5(boolean gift);
	boolean getHoliday5();
	NBTBase setHoliday6(boolean gift);
	boolean getHoliday6();
	NBTBase setHoliday7(boolean gift);
	boolean getHoliday7();
	NBTBase setHoliday8(boolean gift);
	boolean getHoliday8();
	NBTBase setHoliday9(boolean gift);
	boolean getHoliday9();
	NBTBase setHoliday10(boolean gift);
	boolean getHoliday10();
	NBTBase setHoliday11(boolean gift);
	boolean getHoliday11();
	NBTBase setHoliday12(boolean gift);
	boolean getHoliday12();
	//Mobs
	NBTBase setBlackHole(int set);
	int getBlackHole();
	NBTBase setCloud(int set);
	int getCloud();
	NBTBase setPufferfish(int set);
	int getPufferfish();
	NBTBase setSlime(int set);
	int getSlime();
	NBTBase setCreeper(int set);
	int getCreeper();
	NBTBase setEnderman(int set);
	int getEnderman();
	NBTBase setGhast(int set);
	int getGhast();
	NBTBase setIronGolem(int set);
	int getIronGolem();
	NBTBase setMagmaCube(int set);
	int getMagmaCube();
	NBTBase setSnowGolem(int set);
	int getSnowGolem();
	NBTBase setSpider(int set);
	int getSpider();
	NBTBase setWither(int set);
	int getWither();
	NBTBase setChicken(int set);
	int getChicken();
	NBTBase setCow(int set);
	int getCow();
	NBTBase setOcelot(int set);
	int getOcelot();
	NBTBase setPig(int set);
	int getPig();
	NBTBase setSheep(int set);
	int getSheep();
	NBTBase setSquid(int set);
	int getSquid();
	NBTBase setMickerson(int set);
	int getMickerson();
	NBTBase setPingot(int set);
	int getPingot();
	NBTBase setPcow(int set);
	int getPcow();
	NBTBase setQCM(int set);
	int getQCM();
	//GUI
	NBTBase setAnvil(int set);
	int getAnvil();
	NBTBase setBed(int set);
	int getBed();
	NBTBase setBrewing(int set);
	int getBrewing();
	NBTBase setChest(int set);
	int getChest();
	NBTBase setCrafting(int set);
	int getCrafting();
	NBTBase setDoubleChest(int set);
	int getDoubleChest();
	NBTBase setEnchant(int set);
	int getEnchant();
	NBTBase setFurnace(int set);
	int getFurnace();
	NBTBase setJukebox(int set);
	int getJukebox();
	NBTBase setNether(int set);
	int getNether();
	NBTBase setShieldA(int set);
	int getShieldA();
	//Particles & Sound
	NBTBase setMoon(int set);
	int getMoon();
	NBTBase setDubstep(int set);
	int getDubstep();
	NBTBase setHeart(int set);
	int getHeart();
	NBTBase setSponge(int set);
	int getSponge();
	NBTBase setBanana(int set);
	int getBanana();
	NBTBase setBlaze(int set);
	int getBlaze();
	NBTBase setEnderChest(int set);
	int getEnderChest();
	NBTBase setMooshroom(int set);
	int getMooshroom();
	NBTBase setLoot(int set);
	int getLoot();
	NBTBase setIlluminati(int set);
	int getIlluminati();
	NBTBase setJuggernaut(int set);
	int getJuggernaut();
	//special
	NBTBase setGrave(int set);
	int getGrave();
	NBTBase setPacMan(int set);
	int getPacMan();
	NBTBase setQuiver(int set);
	int getQuiver();
	/**
	 * This setter and those for House and Apple name the parameter i instead of set; type and role
	 * match the other int setters.
	 */
	NBTBase setCheetah(int i);
	int getCheetah();
	NBTBase setHouse(int i);
	int getHouse();
	//secret
	NBTBase setSilverfish(int set);
	int getSilverfish();
	NBTBase setWolf(int set);
	int getWolf();
	NBTBase setApple(int i);
	int getApple();
	
	NBTBase setRestoreItems(boolean set);
	boolean getRestoreItems();
	/**
	 * Grave contents are held as an NBTTagList, so items are kept as serialized tags rather than
	 * as ItemStack objects.
	 */
	NBTBase setGraveItems(NBTTagList set);
	NBTTagList getGraveItems();
	
	
	
	
	void read(EntityPlayer player);
	void update();
	//////////////// NBT manipulations /////////////
	NBTTagCompound writeNBT();
	/**
	 * Takes the same NBTTagCompound type that writeNBT returns, so the two form a save and load
	 * pair for the whole state.
	 */
	void readNBT(NBTTagCompound tag);
}
