/*
 * Holds one player's state in memory: on/off flags, counters, a timestamp, a slot, a damage value,
 * a name and a saved list of items. Getters return stored fields as they are. Each setter stores
 * its argument and returns an NBT tag of the new value, built by CapabilityRefs, so a caller can
 * save or send that one value. Whole-object saving and loading go through CapabitlityPlayerHandler
 * with the capability key CapabilityRefs.CAPS, so writeNBT and readNBT use the same key.
 */
package com.velviro.capabilities;

import com.velviro.events.CapabitlityPlayerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * A new instance starts from the defaults declared below. These stay in effect for any field that
 * readNBT does not overwrite.
 */
public class CapabilityPlayer implements ICapabilityPlayer{
  
  /**
   * Like the other flags, the shield, powerup, rapidshot and combo flags start false. Their
   * setters store them as int tags holding 1 or 0, not as boolean tags.
   */
  private boolean shield=false;
  private boolean powerup=false;
  private boolean rapidshot=false;
  /**
   * sleepok is the only boolean here that starts true, so a fresh instance reports getSleepOK() as
   * true until setSleepOK(false) is called.
   */
  private boolean sleepok=true;
  private boolean combo=false;
  /**
   * Starts at 0 and is never clamped, so any int a caller passes, including a negative one, is
   * kept.
   */
  private int multiplier=0;
  /**
   * Set to the wall-clock milliseconds when the object is built, not when state is loaded. An
   * instance that is never given a time keeps its creation moment.
   */
  private long time = System.currentTimeMillis();
  /**
   * slot and damage start at 0 and are stored exactly as given; nothing here checks them against
   * an inventory size or a health range.
   */
  private int slot = 0;
  private int damage = 0;
  /**
   * Starts as the empty string rather than null, so getName() gives a String before any name is
   * set.
   */
  private String name = "";
  /**
   * Starts as null, not as an empty list, so getGraveItems() returns null until setGraveItems is
   * called. Code reading it must allow for that.
   */
  private NBTTagList graveitems = null;
  /**
   * A plain flag beside graveitems. Nothing in this class ties the two together; setting one does
   * not change the other.
   */
  private boolean restoreitems = false;
  /**
   * Holds an int key value that setKeyInput stores without checking; it starts at 0.
   */
  private int keyinput = 0;
  /**
   * Twelve independent gift flags, gift1 to gift12, all false at first. Each has its own getter
   * and setter, and no code here links one flag to another.
   */
  private boolean gift1 = false;
  private boolean gift2 = false;
  private boolean gift3 = false;
  private boolean gift4 = false;
  private boolean gift5 = false;
  private boolean gift6 = false;
  private boolean gift7 = false;
  private boolean gift8 = false;
  private boolean gift9 = false;
  private boolean gift10 = false;
  private boolean gift11 = false;
  private boolean gift12 = false;
  /**
   * Twelve independent holiday flags, holiday1 to holiday12, all false at first. They follow the
   * same getter and setter pattern as the gift flags.
   */
  private boolean holiday1 = false;
  private boolean holiday2 = false;
  private boolean holiday3 = false;
  private boolean holiday4 = false;
  private boolean holiday5 = false;
  private boolean holiday6 = false;
  private boolean holiday7 = false;
  private boolean holiday8 = false;
  private boolean holiday9 = false;
  private boolean holiday10 = false;
  private boolean holiday11 = false;
  private boolean holiday12 = false;
  /**
   * From here to apple, each field is a separate int counter that starts at 0. Each is changed
   * only through its own setter, which stores the value unchanged.
   */
  private int blackhole = 0;
  private int cloud = 0;
  private int pufferfish = 0;
  private int slime = 0;
  private int creeper = 0;
  private int enderman = 0;
  private int ghast = 0;
  private int irongolem = 0;
  private int magmacube = 0;
  private int snowgolem = 0;
  private int spider = 0;
  private int wither = 0;
  private int chicken = 0;
  private int cow = 0;
  private int ocelot = 0;
  private int pig = 0;
  private int sheep = 0;
  private int squid = 0;
  private int mickerson = 0;
  private int pingot = 0;
  private int pcow = 0;
  private int qcm = 0;
  private int anvil = 0;
  private int bed = 0;
  private int brewing = 0;
  private int chest = 0;
  private int crafting = 0;
  private int doublechest = 0;
  private int enchant = 0;
  private int furnace = 0;
  private int jukebox = 0;
  private int nether = 0;
  private int shielda = 0;
  private int moon = 0;
  private int dubstep = 0;
  private int heart = 0;
  private int sponge = 0;
  private int banana = 0;
  private int blaze = 0;
  private int enderchest = 0;
  private int mooshroom = 0;
  private int loot = 0; 
  private int illuminati = 0; 
  private int juggernaut = 0; 
  private int grave = 0; 
  private int pacman = 0; 
  private int quiver = 0;
  private int cheetah = 0;
  private int house = 0;
  private int silverfish = 0;
  private int wolf = 0;
  private int apple = 0;
  
  // Looks up the player's capabilities; no values are copied from them
  public void read(EntityPlayer player){
    CapabilityRefs.getPlayerCaps(player);
  }
  
  /**
   * Has an empty body, so calling it changes no field.
   */
  public void update(){
  }

  /**
   * Every getter in this class only returns the field. It has no side effect and builds no NBT, so
   * calling it any number of times leaves the state unchanged.
   */
  public boolean getShield(){
    return shield;
  }
  
  public boolean getPowerup(){
    return powerup;
  }
  
  public boolean getRapidshot(){
    return rapidshot;
  }

  public boolean getSleepOK(){
    return sleepok;
  }

  public boolean getCombo(){
    return combo;
  }
  
  public int getMultiplier(){
    return multiplier;
  }
  
  /**
   * Returns a long because the value is in milliseconds since the epoch. Current values, around
   * 10^12, are well above the int maximum of 2147483647.
   */
  public long getTime(){
    return time;
  }

  public int getSlot(){
    return slot;
  }

  public int getDamage(){
    return damage;
  }
  
  public int getKeyInput(){
    return keyinput;
  }

  /**
   * Returns the stored reference, which is "" on a fresh instance.
   */
  public String getName(){
    return name;
  }
  
    /**
     * The twelve gift getters return the flags straight from the fields, with false as the
     * starting value.
     */
    public boolean getGift1() {
	    return gift1;
	  }
    
    public boolean getGift2() {
	    return gift2;
	  }
    
    public boolean getGift3() {
	    return gift3;
	  }
    
    public boolean getGift4() {
	    return gift4;
	  }
    
    public boolean getGift5() {
	    return gift5;
	  }
    
    public boolean getGift6() {
	    return gift6;
	  }
    
    public boolean getGift7() {
	    return gift7;
	  }
    
    public boolean getGift8() {
	    return gift8;
	  }
    
    public boolean getGift9() {
	    return gift9;
	  }
    
    public boolean getGift10() {
	    return gift10;
	  }
    
    public boolean getGift11() {
	    return gift11;
	  }
    
    public boolean getGift12() {
	    return gift12;
	  }
    
    /**
     * The twelve holiday getters work the same way as the gift getters and read separate fields.
     */
    public boolean getHoliday1() {
	    return holiday1;
	  }
    
    public boolean getHoliday2() {
	    return holiday2;
	  }
    
    public boolean getHoliday3() {
	    return holiday3;
	  }
    
    public boolean getHoliday4() {
	    return holiday4;
	  }
    
    public boolean getHoliday5() {
	    return holiday5;
	  }
    
    public boolean getHoliday6() {
	    return holiday6;
	  }
    
    public boolean getHoliday7() {
	    return holiday7;
	  }
    
    public boolean getHoliday8() {
	    return holiday8;
	  }
    
    public boolean getHoliday9() {
	    return holiday9;
	  }
    
    public boolean getHoliday10() {
	    return holiday10;
	  }
    
    public boolean getHoliday11() {
	    return holiday11;
	  }
    
    public boolean getHoliday12() {
	    return holiday12;
	  }
    
    /**
     * The counter getters from here to getApple each return one int field, which is 0 until its
     * setter is called.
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
    
    public int getPcow() {
	    return pcow;
	  }
    
    public int getQCM() {
	    return qcm;
	  }
    
    public int getAnvil() {
	    return anvil;
	  }
    
    public int getBed() {
	    return bed;
	  }
    
    public int getBrewing() {
	    return brewing;
	  }
    
    public int getChest() {
	    return chest;
	  }
    
    public int getCrafting() {
	    return crafting;
	  }
    
    public int getDoubleChest() {
	    return doublechest;
	  }
    
    public int getEnchant() {
	    return enchant;
	  }
    
    public int getFurnace() {
	    return furnace;
	  }
    
    public int getJukebox() {
	    return jukebox;
	  }
    
    public int getNether() {
	    return nether;
	  }
    
    /**
     * Reads the int field shielda. This is a different field from the boolean shield returned by
     * getShield, so the two values are independent.
     */
    public int getShieldA() {
	    return shielda;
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
  
  public int getLoot()  {
	    return loot;
	  }
  
  public int getIlluminati()  {
	    return illuminati;
	  }
  
  public int getJuggernaut()  {
	    return juggernaut;
	  }
  
  public int getGrave()  {
	    return grave;
	  }
  
  public int getPacMan()  {
	    return pacman;
	  }
  
  public int getQuiver()  {
	    return quiver;
	  }
  
  public int getCheetah() {
	    return cheetah;
	  }
  
  public int getHouse() {
	    return house;
	  }
  
  public int getSilverfish() {
	    return silverfish;
	  }
  
  public int getWolf() {
	    return wolf;
	  }
  
  public int getApple() {
	    return apple;
	  }
  
  /**
   * Returns the same list object the field holds, not a copy. Changes a caller makes to it are
   * seen by later calls, and the result is null until a list is set.
   */
  public NBTTagList getGraveItems() {
	  return graveitems;
  }

  public boolean getRestoreItems() {
	  return restoreitems;
  }
  
  /**
   * Every setter follows this order: assign the field, then build the tag from the field just
   * assigned. The returned tag therefore always matches the new state. Booleans map to int tags,
   * so setShield(true) stores true and returns toTagInt(1), and setShield(false) returns
   * toTagInt(0).
   */
  public NBTBase setShield(boolean shield){
    this.shield=shield;
    return CapabilityRefs.toTagInt(this.shield?1:0);
  }
  
  public NBTBase setPowerup(boolean powerup){
    this.powerup=powerup;
    return CapabilityRefs.toTagInt(this.powerup?1:0);
  }

  public NBTBase setRapidshot(boolean rapidshot){
    this.rapidshot=rapidshot;
    return CapabilityRefs.toTagInt(this.rapidshot?1:0);
  }
  
  /**
   * Because sleepok starts true, this is the setter most likely to produce a 0 tag on first use:
   * setSleepOK(false) stores false and returns toTagInt(0).
   */
  public NBTBase setSleepOK(boolean sleepok){
    this.sleepok=sleepok;
    return CapabilityRefs.toTagInt(this.sleepok?1:0);
  }

  public NBTBase setCombo(boolean combo){
    this.combo=combo;
    return CapabilityRefs.toTagInt(this.combo?1:0);
  }
  
  /**
   * The int goes into the tag exactly as stored. For example, setMultiplier(5) keeps 5 and returns
   * toTagInt(5), and setMultiplier(-2) likewise keeps -2.
   */
  public NBTBase setMultiplier(int multiplier){
    this.multiplier=multiplier;
    return CapabilityRefs.toTagInt(this.multiplier);
  }
  
  /**
   * Uses toTagLong rather than toTagInt, so a millisecond timestamp keeps its full 64-bit value in
   * the returned tag.
   */
  public NBTBase setTime(long time){
    this.time=time;
    return CapabilityRefs.toTagLong(this.time);
  }

  /**
   * The slot number is passed through with no range check. setSlot(40) stores 40 and returns
   * toTagInt(40) whatever the inventory size.
   */
  public NBTBase setSlot(int slot){
    this.slot=slot;
    return CapabilityRefs.toTagInt(this.slot);
  }

  /**
   * The damage value is stored and tagged as given; no bounds are applied here.
   */
  public NBTBase setDamage(int damage){
    this.damage=damage;
    return CapabilityRefs.toTagInt(this.damage);
  }

  /**
   * Builds a string tag from the stored name, so the tag's contents match what getName() will
   * return next.
   */
  public NBTBase setName(String name){
    this.name=name;
    return CapabilityRefs.toTagString(this.name);
  }
  
  /**
   * Stores the key value as given and returns it as an int tag.
   */
  public NBTBase setKeyInput(int keyinput){
	    this.keyinput=keyinput;
	    return CapabilityRefs.toTagInt(this.keyinput);
	  }
  
  /**
   * Each gift setter stores its flag and returns toTagInt(1) for true or toTagInt(0) for false.
   * For example, setGift3(true) changes only gift3.
   */
  public NBTBase setGift1(boolean gift1) {
	    this.gift1 = gift1;
	    return CapabilityRefs.toTagInt(this.gift1?1:0);
	  }
  
  public NBTBase setGift2(boolean gift2) {
	    this.gift2 = gift2;
	    return CapabilityRefs.toTagInt(this.gift2?1:0);
	  }
  
  public NBTBase setGift3(boolean gift3) {
	    this.gift3 = gift3;
	    return CapabilityRefs.toTagInt(this.gift3?1:0);
	  }
  
  public NBTBase setGift4(boolean gift4) {
	    this.gift4 = gift4;
	    return CapabilityRefs.toTagInt(this.gift4?1:0);
	  }
  
  public NBTBase setGift5(boolean gift5) {
	    this.gift5 = gift5;
	    return CapabilityRefs.toTagInt(this.gift5?1:0);
	  }
  
  public NBTBase setGift6(boolean gift6) {
	    this.gift6 = gift6;
	    return CapabilityRefs.toTagInt(this.gift6?1:0);
	  }
  
  public NBTBase setGift7(boolean gift7) {
	    this.gift7 = gift7;
	    return CapabilityRefs.toTagInt(this.gift7?1:0);
	  }
  
  public NBTBase setGift8(boolean gift8) {
	    this.gift8 = gift8;
	    return CapabilityRefs.toTagInt(this.gift8?1:0);
	  }
  
  public NBTBase setGift9(boolean gift9) {
	    this.gift9 = gift9;
	    return CapabilityRefs.toTagInt(this.gift9?1:0);
	  }
  
  public NBTBase setGift10(boolean gift10) {
	    this.gift10 = gift10;
	    return CapabilityRefs.toTagInt(this.gift10?1:0);
	  }
  /**
   * Same pattern for gift11: only this field changes, and the returned tag holds 1 or 0.
   */
  public NBTBase setGift11(boolean gift11) {
	    this.gift11 = gift11;
	    return CapabilityRefs.toTagInt(this.gift11?1:0);
	  }
  
  public NBTBase setGift12(boolean gift12) {
	    this.gift12 = gift12;
	    return CapabilityRefs.toTagInt(this.gift12?1:0);
	  }
  
  /**
   * Each holiday setter mirrors the gift setters: it stores one flag and returns an int tag of 1
   * or 0, touching no other holiday or gift field.
   */
  public NBTBase setHoliday1(boolean holiday1) {
	    this.holiday1 = holiday1;
	    return CapabilityRefs.toTagInt(this.holiday1?1:0);
	  }
  
  public NBTBase setHoliday2(boolean holiday2) {
	    this.holiday2 = holiday2;
	    return CapabilityRefs.toTagInt(this.holiday2?1:0);
	  }
  
  public NBTBase setHoliday3(boolean holiday3) {
	    this.holiday3 = holiday3;
	    return CapabilityRefs.toTagInt(this.holiday3?1:0);
	  }
  
  public NBTBase setHoliday4(boolean holiday4) {
	    this.holiday4 = holiday4;
	    return CapabilityRefs.toTagInt(this.holiday4?1:0);
	  }
  
  public NBTBase setHoliday5(boolean holiday5) {
	    this.holiday5 = holiday5;
	    return CapabilityRefs.toTagInt(this.holiday5?1:0);
	  }
  
  public NBTBase setHoliday6(boolean holiday6) {
	    this.holiday6 = holiday6;
	    return CapabilityRefs.toTagInt(this.holiday6?1:0);
	  }
  
  public NBTBase setHoliday7(boolean holiday7) {
	    this.holiday7 = holiday7;
	    return CapabilityRefs.toTagInt(this.holiday7?1:0);
	  }
  
  public NBTBase setHoliday8(boolean holiday8) {
	    this.holiday8 = holiday8;
	    return CapabilityRefs.toTagInt(this.holiday8?1:0);
	  }
  
  public NBTBase setHoliday9(boolean holiday9) {
	    this.holiday9 = holiday9;
	    return CapabilityRefs.toTagInt(this.holiday9?1:0);
	  }
  
  public NBTBase setHoliday10(boolean holiday10) {
	    this.holiday10 = holiday10;
	    return CapabilityRefs.toTagInt(this.holiday10?1:0);
	  }
  /**
   * Same pattern for holiday11, which is independent of the other holiday flags.
   */
  public NBTBase setHoliday11(boolean holiday11) {
	    this.holiday11 = holiday11;
	    return CapabilityRefs.toTagInt(this.holiday11?1:0);
	  }
  
  public NBTBase setHoliday12(boolean holiday12) {
	    this.holiday12 = holiday12;
	    return CapabilityRefs.toTagInt(this.holiday12?1:0);
	  }
  
  /**
   * Counter setters replace the value instead of adding to it. To raise a counter by one, a caller
   * reads it and passes the sum: with blackhole at 3, setBlackHole(getBlackHole()+1) stores 4 and
   * returns toTagInt(4).
   */
  public NBTBase setBlackHole (int blackhole) {
	    this.blackhole = blackhole;
	    return CapabilityRefs.toTagInt(this.blackhole);
  }
  
  public NBTBase setCloud (int cloud) {
	    this.cloud = cloud;
	    return CapabilityRefs.toTagInt(this.cloud);
  }
  
  public NBTBase setPufferfish (int pufferfish) {
	    this.pufferfish = pufferfish;
	    return CapabilityRefs.toTagInt(this.pufferfish);
  }
  
  public NBTBase setSlime (int slime) {
	    this.slime = slime;
	    return CapabilityRefs.toTagInt(this.slime);
  }
  
  public NBTBase setCreeper (int creeper) {
	    this.creeper = creeper;
	    return CapabilityRefs.toTagInt(this.creeper);
  }
  
  public NBTBase setEnderman (int enderman) {
	    this.enderman = enderman;
	    return CapabilityRefs.toTagInt(this.enderman);
  }
  
  public NBTBase setGhast (int ghast) {
	    this.ghast = ghast;
	    return CapabilityRefs.toTagInt(this.ghast);
  }
  
  public NBTBase setIronGolem (int irongolem) {
	    this.irongolem = irongolem;
	    return CapabilityRefs.toTagInt(this.irongolem);
  }
  
  public NBTBase setMagmaCube (int magmacube) {
	    this.magmacube = magmacube;
	    return CapabilityRefs.toTagInt(this.magmacube);
  }
  
  public NBTBase setSnowGolem (int snowgolem) {
	    this.snowgolem = snowgolem;
	    return CapabilityRefs.toTagInt(this.snowgolem);
  }
  
  public NBTBase setSpider (int spider) {
	    this.spider = spider;
	    return CapabilityRefs.toTagInt(this.spider);
  }
  
  public NBTBase setWither (int wither) {
	    this.wither = wither;
	    return CapabilityRefs.toTagInt(this.wither);
  }
  
  public NBTBase setChicken (int chicken) {
	    this.chicken = chicken;
	    return CapabilityRefs.toTagInt(this.chicken);
  }
  
  public NBTBase setCow (int cow) {
	    this.cow = cow;
	    return CapabilityRefs.toTagInt(this.cow);
  }
  
  public NBTBase setOcelot (int ocelot) {
	    this.ocelot = ocelot;
	    return CapabilityRefs.toTagInt(this.ocelot);
  }
  
  public NBTBase setPig (int pig) {
	    this.pig = pig;
	    return CapabilityRefs.toTagInt(this.pig);
  }
  
  public NBTBase setSheep (int sheep) {
	    this.sheep = sheep;
	    return CapabilityRefs.toTagInt(this.sheep);
  }
  
  public NBTBase setSquid (int squid) {
	    this.squid = squid;
	    return CapabilityRefs.toTagInt(this.squid);
  }
  
  /**
   * Stores the value unchanged and returns it as an int tag, like every other counter setter.
   */
  public NBTBase setMickerson (int mickerson) {
	    this.mickerson = mickerson;
	    return CapabilityRefs.toTagInt(this.mickerson);
  }
  
  public NBTBase setPingot (int pingot) {
	    this.pingot = pingot;
	    return CapabilityRefs.toTagInt(this.pingot);
  }
  
  public NBTBase setPcow (int pcow) {
	    this.pcow = pcow;
	    return CapabilityRefs.toTagInt(this.pcow);
  }
  
  public NBTBase setQCM (int qcm) {
	    this.qcm = qcm;
	    return CapabilityRefs.toTagInt(this.qcm);
  }
  
  public NBTBase setAnvil (int anvil) {
	    this.anvil = anvil;
	    return CapabilityRefs.toTagInt(this.anvil);
  }
  
  public NBTBase setBed (int bed) {
	    this.bed = bed;
	    return CapabilityRefs.toTagInt(this.bed);
  }
  
  public NBTBase setBrewing (int brewing) {
	    this.brewing = brewing;
	    return CapabilityRefs.toTagInt(this.brewing);
  }
  
  public NBTBase setChest (int chest) {
	    this.chest = chest;
	    return CapabilityRefs.toTagInt(this.chest);
  }
  
  public NBTBase setCrafting (int crafting) {
	    this.crafting = crafting;
	    return CapabilityRefs.toTagInt(this.crafting);
  }
  
  public NBTBase setDoubleChest (int doublechest) {
	    this.doublechest = doublechest;
	    return CapabilityRefs.toTagInt(this.doublechest);
  }
  
  public NBTBase setEnchant (int enchant) {
	    this.enchant = enchant;
	    return CapabilityRefs.toTagInt(this.enchant);
  }
  
  public NBTBase setFurnace (int furnace) {
	    this.furnace = furnace;
	    return CapabilityRefs.toTagInt(this.furnace);
  }
  
  public NBTBase setJukebox (int jukebox) {
	    this.jukebox = jukebox;
	    return CapabilityRefs.toTagInt(this.jukebox);
  }
  
  public NBTBase setNether (int nether) {
	    this.nether = nether;
	    return CapabilityRefs.toTagInt(this.nether);
  }
  
  /**
   * Writes the int shielda, not the boolean shield. setShieldA(2) leaves getShield() unchanged.
   */
  public NBTBase setShieldA (int shielda) {
	    this.shielda = shielda;
	    return CapabilityRefs.toTagInt(this.shielda);
  }
  
  public NBTBase setMoon (int moon) {
	    this.moon = moon;
	    return CapabilityRefs.toTagInt(this.moon);
  }
  
  public NBTBase setDubstep (int dubstep) {
	    this.dubstep = dubstep;
	    return CapabilityRefs.toTagInt(this.dubstep);
  }
  
  public NBTBase setHeart (int heart) {
	    this.heart = heart;
	    return CapabilityRefs.toTagInt(this.heart);
  }
  
  public NBTBase setSponge (int sponge) {
	    this.sponge = sponge;
	    return CapabilityRefs.toTagInt(this.sponge);
  }
  
  public NBTBase setBanana (int banana) {
	    this.banana = banana;
	    return CapabilityRefs.toTagInt(this.banana);
  }
  
  public NBTBase setBlaze (int blaze) {
	    this.blaze = blaze;
	    return CapabilityRefs.toTagInt(this.blaze);
  }
  
  public NBTBase setEnderChest (int enderchest) {
	    this.enderchest = enderchest;
	    return CapabilityRefs.toTagInt(this.enderchest);
  }
  
  public NBTBase setMooshroom (int mooshroom) {
	    this.mooshroom = mooshroom;
	    return CapabilityRefs.toTagInt(this.mooshroom);
  }
  
  /**
   * Replaces the loot counter outright; passing 0 resets it and returns toTagInt(0).
   */
  public NBTBase setLoot (int loot) {
	    this.loot = loot;
	    return CapabilityRefs.toTagInt(this.loot);
  }
  
  public NBTBase setIlluminati (int illuminati) {
	    this.illuminati = illuminati;
	    return CapabilityRefs.toTagInt(this.illuminati);
  }
  
  public NBTBase setJuggernaut (int juggernaut) {
	    this.juggernaut = juggernaut;
	    return CapabilityRefs.toTagInt(this.juggernaut);
  }
  
  /**
   * Sets only the grave counter. The separate graveitems list and restoreitems flag are not
   * changed.
   */
  public NBTBase setGrave (int grave) {
	    this.grave = grave;
	    return CapabilityRefs.toTagInt(this.grave);
  }
  
  public NBTBase setPacMan (int pacman) {
	    this.pacman = pacman;
	    return CapabilityRefs.toTagInt(this.pacman);
  }
  
  public NBTBase setQuiver (int quiver) {
	    this.quiver = quiver;
	    return CapabilityRefs.toTagInt(this.quiver);
  }
  
  public NBTBase setCheetah (int cheetah) {
	    this.cheetah = cheetah;
	    return CapabilityRefs.toTagInt(this.cheetah);
  }
  
  public NBTBase setHouse (int house) {
	    this.house = house;
	    return CapabilityRefs.toTagInt(this.house);
  }
  
  public NBTBase setSilverfish (int silverfish) {
	    this.silverfish = silverfish;
	    return CapabilityRefs.toTagInt(this.silverfish);
  }
  
  public NBTBase setWolf (int wolf) {
	    this.wolf = wolf;
	    return CapabilityRefs.toTagInt(this.wolf);
  }
  
  /**
   * The last counter setter, following the same store-then-tag order as the others.
   */
  public NBTBase setApple (int apple) {
	    this.apple = apple;
	    return CapabilityRefs.toTagInt(this.apple);
  }
  
  /**
   * Like the other booleans, the flag is tagged as an int: true gives toTagInt(1) and false gives
   * toTagInt(0).
   */
  public NBTBase setRestoreItems(boolean restoreitems) {
	      this.restoreitems=restoreitems;
	      return CapabilityRefs.toTagInt(this.restoreitems?1:0);
  }
  
  /**
   * Keeps the caller's list object itself, not a copy, so later changes to that list show up in
   * getGraveItems(). It then builds a list tag from that same stored reference.
   */
  public NBTBase setGraveItems(NBTTagList graveitems) {
	      this.graveitems=graveitems;
	      return CapabilityRefs.toTagList(this.graveitems);
  }
  
  /**
   * Passes this instance and CapabilityRefs.CAPS to the handler and casts the result to
   * NBTTagCompound. If the handler returned any other tag type, the cast would throw
   * ClassCastException.
   */
  public NBTTagCompound writeNBT(){
	  return (NBTTagCompound) CapabitlityPlayerHandler.writeNBT(CapabilityRefs.CAPS, this);
  }
  
  /**
   * Hands the compound, this instance and the same CAPS key used by writeNBT to the handler. Data
   * written by writeNBT is therefore read back under the same capability, and any field not
   * restored keeps its current value.
   */
  public void readNBT(NBTTagCompound nbt){
	  CapabitlityPlayerHandler.readNBT(CapabilityRefs.CAPS, this, nbt);
  }

}
