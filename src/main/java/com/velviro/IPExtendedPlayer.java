/*
 * Keeps a per-player set of integer counters, one per named entry such as "Black Hole" or "Wolf",
 * attached to an EntityPlayer through Forge's extended-properties mechanism. register attaches a
 * fresh instance with every counter at zero, and get fetches it back by the same EXT_PROP_NAME
 * key. saveNBTData and loadNBTData copy every counter into and out of a child compound stored
 * under that key, so the values survive saving and reloading the player. storeDetails replaces all
 * counters in one call, and the getters read them one at a time. The fields, the save and load
 * keys and the storeDetails parameters all list the same counters and must be kept in step.
 */
package com.velviro;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class IPExtendedPlayer implements IExtendedEntityProperties {

	/**
	 * Serves both as the registration key on the player and as the name of the child compound in
	 * saved data; changing it makes existing saves load with every counter at zero, and get stops
	 * finding instances registered under the old name.
	 */
	public final static String EXT_PROP_NAME = "IPExtendedPlayer";

	/**
	 * The player these counters belong to, fixed at construction.
	 */
	private final EntityPlayer player;

	/**
	 * Each counter is an int; the same set is repeated in the constructor, saveNBTData,
	 * loadNBTData, storeDetails and the getters, so a new counter has to be added in every one of
	 * those places.
	 */
	private int blackhole, cloud, pufferfish, slime, creeper, enderman, ghast, irongolem, magmacube, snowgolem, spider, wither, chicken, cow, ocelot, pig, sheep, squid, mickerson, pingot,
			pcow, qcm, anvil, bed, brewing, chest, crafting, doublechest, enchant, furnace, jukebox, nether, shield, moon, dubstep, heart, sponge, banana, blaze, enderchest, mooshroom, loot,
			illuminati, juggernaut, grave, apple, pacman, quiver, cheetah, silverfish, house, wolf;

	/**
	 * Every counter starts at zero, so a player with no saved data reads 0 everywhere; loadNBTData
	 * overwrites these values when it runs.
	 */
	public IPExtendedPlayer(final EntityPlayer player) {
		this.player = player;

		// If you need to initialise any new fields you add, don't forget to do it here.
		// Remember to also update the saveNBTData and loadNBTData methods, if needed.

		// Pets
		wolf = 0;
		house = 0;
		silverfish = 0;
		cheetah = 0;
		quiver = 0;
		pacman = 0;
		apple = 0;
		grave = 0;
		juggernaut = 0;
		illuminati = 0;
		loot = 0;
		mooshroom = 0;
		enderchest = 0;
		blaze = 0;
		banana = 0;
		sponge = 0;
		heart = 0;
		dubstep = 0;
		moon = 0;
		shield = 0;
		nether = 0;
		jukebox = 0;
		furnace = 0;
		doublechest = 0;
		enchant = 0;
		crafting = 0;
		chest = 0;
		brewing = 0;
		bed = 0;
		anvil = 0;
		qcm = 0;
		pcow = 0;
		pingot = 0;
		mickerson = 0;
		squid = 0;
		sheep = 0;
		pig = 0;
		ocelot = 0;
		cow = 0;
		chicken = 0;
		wither = 0;
		spider = 0;
		snowgolem = 0;
		magmacube = 0;
		irongolem = 0;
		ghast = 0;
		enderman = 0;
		creeper = 0;
		slime = 0;
		pufferfish = 0;
		cloud = 0;
		blackhole = 0;
	}

	/**
	 * Registers these extended properties for the player.
	 */
	public static final void register(final EntityPlayer player) {
		// Creates a fresh all-zero instance and registers it under EXT_PROP_NAME; get only finds
		// an instance for a player after this has been called for that player.
		player.registerExtendedProperties(IPExtendedPlayer.EXT_PROP_NAME, new IPExtendedPlayer(player));
	}

	/**
	 * Returns the IPExtendedPlayer properties of the player.
	 */
	public static final IPExtendedPlayer get(final EntityPlayer player) {
		// The cast relies on nothing but register using EXT_PROP_NAME, so whatever is stored under
		// that key is an IPExtendedPlayer.
		return (IPExtendedPlayer) player.getExtendedProperties(IPExtendedPlayer.EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(final NBTTagCompound compound) {
		// The counters go into their own child compound rather than straight into the player's
		// compound, which keeps these keys apart from any other data stored there.
		final NBTTagCompound properties = new NBTTagCompound();
		// Each counter is written as an int under a readable key; the key text, spaces included
		// (for example "Black Hole" or "Iron Golem"), must match loadNBTData exactly, or that
		// value reads back as zero after a reload.
		properties.func_74768_a("Black Hole", blackhole);
		properties.func_74768_a("Cloud", cloud);
		properties.func_74768_a("Pufferfish", pufferfish);
		properties.func_74768_a("Slime", slime);
		properties.func_74768_a("Creeper", creeper);
		properties.func_74768_a("Enderman", enderman);
		properties.func_74768_a("Ghast", ghast);
		properties.func_74768_a("Iron Golem", irongolem);
		properties.func_74768_a("Magma Cube", magmacube);
		properties.func_74768_a("Snow Golem", snowgolem);
		properties.func_74768_a("Spider", spider);
		properties.func_74768_a("Wither", wither);
		properties.func_74768_a("Chicken", chicken);
		properties.func_74768_a("Cow", cow);
		properties.func_74768_a("Ocelot", ocelot);
		properties.func_74768_a("Pig", pig);
		properties.func_74768_a("Sheep", sheep);
		properties.func_74768_a("Squid", squid);
		properties.func_74768_a("Mickerson", mickerson);
		properties.func_74768_a("Pingot", pingot);
		// pcow is saved under "Purplicious Cow" and qcm under "Quantum Crystal Monster"; saved
		// data depends on these keys, not on the field names.
		properties.func_74768_a("Purplicious Cow", pcow);
		properties.func_74768_a("Quantum Crystal Monster", qcm);
		properties.func_74768_a("Anvil", anvil);
		properties.func_74768_a("Bed", bed);
		properties.func_74768_a("Brewing Stand", brewing);
		properties.func_74768_a("Chest", chest);
		properties.func_74768_a("Crafting", crafting);
		properties.func_74768_a("Double Chest", doublechest);
		properties.func_74768_a("Enchanting", enchant);
		properties.func_74768_a("Furnace", furnace);
		properties.func_74768_a("Jukebox", jukebox);
		properties.func_74768_a("Nether Portal", nether);
		properties.func_74768_a("Shield", shield);
		properties.func_74768_a("Moon", moon);
		properties.func_74768_a("Dubstep", dubstep);
		properties.func_74768_a("Heart", heart);
		properties.func_74768_a("Sponge", sponge);
		properties.func_74768_a("Banana", banana);
		properties.func_74768_a("Blaze", blaze);
		properties.func_74768_a("Ender Chest", enderchest);
		properties.func_74768_a("Mooshroom", mooshroom);
		properties.func_74768_a("Loot", loot);
		properties.func_74768_a("Illuminati", illuminati);
		properties.func_74768_a("Juggernaut", juggernaut);
		properties.func_74768_a("Grave", grave);
		properties.func_74768_a("Apple", apple);
		properties.func_74768_a("PacMan", pacman);
		properties.func_74768_a("Quiver", quiver);
		properties.func_74768_a("Cheetah", cheetah);
		properties.func_74768_a("Silverfish", silverfish);
		properties.func_74768_a("House", house);
		properties.func_74768_a("Wolf", wolf);
		// Attaches the child under EXT_PROP_NAME, the same key loadNBTData reads from.
		compound.func_74782_a(IPExtendedPlayer.EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(final NBTTagCompound compound) {
		// Fetches the child written by saveNBTData; if the player's data has no such entry, the
		// lookup yields an empty compound, so every counter below is set to zero.
		final NBTTagCompound properties = compound.func_74775_l(IPExtendedPlayer.EXT_PROP_NAME);
		// A key that is absent reads as 0, so renaming a key in only one of the two methods
		// silently resets that counter on the next load.
		blackhole = properties.func_74762_e("Black Hole");
		cloud = properties.func_74762_e("Cloud");
		pufferfish = properties.func_74762_e("Pufferfish");
		slime = properties.func_74762_e("Slime");
		creeper = properties.func_74762_e("Creeper");
		enderman = properties.func_74762_e("Enderman");
		ghast = properties.func_74762_e("Ghast");
		irongolem = properties.func_74762_e("Iron Golem");
		magmacube = properties.func_74762_e("Magma Cube");
		snowgolem = properties.func_74762_e("Snow Golem");
		spider = properties.func_74762_e("Spider");
		wither = properties.func_74762_e("Wither");
		chicken = properties.func_74762_e("Chicken");
		cow = properties.func_74762_e("Cow");
		ocelot = properties.func_74762_e("Ocelot");
		pig = properties.func_74762_e("Pig");
		sheep = properties.func_74762_e("Sheep");
		squid = properties.func_74762_e("Squid");
		mickerson = properties.func_74762_e("Mickerson");
		pingot = properties.func_74762_e("Pingot");
		pcow = properties.func_74762_e("Purplicious Cow");
		qcm = properties.func_74762_e("Quantum Crystal Monster");
		anvil = properties.func_74762_e("Anvil");
		bed = properties.func_74762_e("Bed");
		brewing = properties.func_74762_e("Brewing Stand");
		chest = properties.func_74762_e("Chest");
		crafting = properties.func_74762_e("Crafting");
		doublechest = properties.func_74762_e("Double Chest");
		enchant = properties.func_74762_e("Enchanting");
		furnace = properties.func_74762_e("Furnace");
		jukebox = properties.func_74762_e("Jukebox");
		nether = properties.func_74762_e("Nether Portal");
		shield = properties.func_74762_e("Shield");
		moon = properties.func_74762_e("Moon");
		dubstep = properties.func_74762_e("Dubstep");
		heart = properties.func_74762_e("Heart");
		sponge = properties.func_74762_e("Sponge");
		banana = properties.func_74762_e("Banana");
		blaze = properties.func_74762_e("Blaze");
		enderchest = properties.func_74762_e("Ender Chest");
		mooshroom = properties.func_74762_e("Mooshroom");
		loot = properties.func_74762_e("Loot");
		illuminati = properties.func_74762_e("Illuminati");
		juggernaut = properties.func_74762_e("Juggernaut");
		grave = properties.func_74762_e("Grave");
		apple = properties.func_74762_e("Apple");
		pacman = properties.func_74762_e("PacMan");
		quiver = properties.func_74762_e("Quiver");
		cheetah = properties.func_74762_e("Cheetah");
		silverfish = properties.func_74762_e("Silverfish");
		house = properties.func_74762_e("House");
		wolf = properties.func_74762_e("Wolf");
	}

	/**
	 * Nothing to set up here; all state comes from the constructor, loadNBTData or storeDetails.
	 */
	@Override
	public void init(final Entity entity, final World world) {}

	/**
	 * Overwrites every counter at once, taking the parameters in field-declaration order. Because
	 * every parameter is a positional int, swapping two arguments still compiles and stores values
	 * in the wrong counters. Example: passing 1 first and 0 for the rest sets blackhole to 1 and
	 * resets every other counter to 0, so a caller changing one counter must pass the current
	 * values of the others, for instance read from the getters.
	 */
	public void storeDetails(
			int blackhole,
			int cloud,
			int pufferfish,
			int slime,
			int creeper,
			int enderman,
			int ghast,
			int irongolem,
			int magmacube,
			int snowgolem,
			int spider,
			int wither,
			int chicken,
			int cow,
			int ocelot,
			int pig,
			int sheep,
			int squid,
			int mickerson,
			int pingot,
			int pcow,
			int qcm,
			int anvil,
			int bed,
			int brewing,
			int chest,
			int crafting,
			int doublechest,
			int enchant,
			int furnace,
			int jukebox,
			int nether,
			int shield,
			int moon,
			int dubstep,
			int heart,
			int sponge,
			int banana,
			int blaze,
			int enderchest,
			int mooshroom,
			int loot,
			int illuminati,
			int juggernaut,
			int grave,
			int apple,
			int pacman,
			int quiver,
			int cheetah,
			int silverfish,
			int house,
			int wolf) {
		// No range check is made; any int, negative values included, is stored and later saved as
		// given.
		this.blackhole = blackhole;
		this.cloud = cloud;
		this.pufferfish = pufferfish;
		this.slime = slime;
		this.creeper = creeper;
		this.enderman = enderman;
		this.ghast = ghast;
		this.irongolem = irongolem;
		this.magmacube = magmacube;
		this.snowgolem = snowgolem;
		this.spider = spider;
		this.wither = wither;
		this.chicken = chicken;
		this.cow = cow;
		this.ocelot = ocelot;
		this.pig = pig;
		this.sheep = sheep;
		this.squid = squid;
		this.mickerson = mickerson;
		this.pingot = pingot;
		this.pcow = pcow;
		this.qcm = qcm;
		this.anvil = anvil;
		this.bed = bed;
		this.brewing = brewing;
		this.chest = chest;
		this.crafting = crafting;
		this.doublechest = doublechest;
		this.enchant = enchant;
		this.furnace = furnace;
		this.jukebox = jukebox;
		this.nether = nether;
		this.shield = shield;
		this.moon = moon;
		this.dubstep = dubstep;
		this.heart = heart;
		this.sponge = sponge;
		this.banana = banana;
		this.blaze = blaze;
		this.enderchest = enderchest;
		this.mooshroom = mooshroom;
		this.loot = loot;
		this.illuminati = illuminati;
		this.juggernaut = juggernaut;
		this.grave = grave;
		this.apple = apple;
		this.pacman = pacman;
		this.quiver = quiver;
		this.cheetah = cheetah;
		this.silverfish = silverfish;
		this.house = house;
		this.wolf = wolf;
	}

	/**
	 * Each getter returns the current value with no side effect, reflecting the last constructor,
	 * loadNBTData or storeDetails write.
	 */
	public int getBlackHole() {
		return blackhole;
	}

	public int getCloud() {
		return cloud;
	}

	public int getPufferfish() {
		return pufferfish;
	}

	public int getSlime() {
		return slime;
	}

	public int getCreeper() {
		return creeper;
	}

	public int getEnderman() {
		return enderman;
	}

	public int getGhast() {
		return ghast;
	}

	public int getIronGolem() {
		return irongolem;
	}

	public int getMagmaCube() {
		return magmacube;
	}

	public int getSnowGolem() {
		return snowgolem;
	}

	public int getSpider() {
		return spider;
	}

	public int getWither() {
		return wither;
	}

	public int getChicken() {
		return chicken;
	}

	public int getCow() {
		return cow;
	}

	public int getOcelot() {
		return ocelot;
	}

	public int getPig() {
		return pig;
	}

	public int getSheep() {
		return sheep;
	}

	public int getSquid() {
		return squid;
	}

	public int getMickerson() {
		return mickerson;
	}

	public int getPingot() {
		return pingot;
	}

	/**
	 * Reads pcow, which is saved under "Purplicious Cow".
	 */
	public int getPurpliciousCow() {
		return pcow;
	}

	/**
	 * Reads qcm, which is saved under "Quantum Crystal Monster".
	 */
	public int getQuantumCrystalMonster() {
		return qcm;
	}

	public int getAnvil() {
		return anvil;
	}

	public int getBed() {
		return bed;
	}

	/**
	 * Reads brewing, which is saved under "Brewing Stand".
	 */
	public int getBrewingStand() {
		return brewing;
	}

	public int getChest() {
		return chest;
	}

	/**
	 * The getter name, field and key differ: this returns crafting, which is saved under
	 * "Crafting".
	 */
	public int getCraftingTable() {
		return crafting;
	}

	public int getDoubleChest() {
		return doublechest;
	}

	/**
	 * Returns enchant, which is saved under "Enchanting".
	 */
	public int getEnchantTable() {
		return enchant;
	}

	public int getFurnace() {
		return furnace;
	}

	public int getJukebox() {
		return jukebox;
	}

	/**
	 * Returns nether, which is saved under "Nether Portal".
	 */
	public int getNether() {
		return nether;
	}

	public int getShield() {
		return shield;
	}

	public int getMoon() {
		return moon;
	}

	public int getDubstep() {
		return dubstep;
	}

	public int getHeart() {
		return heart;
	}

	public int getSponge() {
		return sponge;
	}

	public int getBanana() {
		return banana;
	}

	public int getBlaze() {
		return blaze;
	}

	public int getEnderChest() {
		return enderchest;
	}

	public int getMooshroom() {
		return mooshroom;
	}

	public int getLoot() {
		return loot;
	}

	public int getIlluminati() {
		return illuminati;
	}

	public int getJuggernaut() {
		return juggernaut;
	}

	public int getGrave() {
		return grave;
	}

	public int getApple() {
		return apple;
	}

	public int getPacMan() {
		return pacman;
	}

	public int getQuiver() {
		return quiver;
	}

	public int getCheetah() {
		return cheetah;
	}

	public int getSilverfish() {
		return silverfish;
	}

	public int getHouse() {
		return house;
	}

	/**
	 * wolf comes last in save and load but first in the constructor; the order does not matter
	 * because each value has its own key.
	 */
	public int getWolf() {
		return wolf;
	}
}
