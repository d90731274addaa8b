package com.velviro.capabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/**
 * Per-player values held by the capability. A new instance starts with every number at zero, both
 * strings empty and the grave list null.
 */
public class PlayerData
{
	private int shield = 0;
	private int cloudflight = 0;
	private int rapidshot = 0;
	private int powerup = 0;
	private int slot = 0;
	private int damage = 0;
	private String name = "";
	private long time = 0;
	private int multiplier = 0;
	/**
	 * Stays null until set, and getGraveItems hands that null back. While it is null, saveNBTData
	 * writes no "graveitems" key.
	 */
	private ListTag graveitems = null;
	/**
	 * The clone handler places grave items only when this equals 1 and sets it back to 0
	 * afterwards.
	 */
	private int restoreitems = 0;
	private int keyinput = 0;
	/**
	 * Not written by saveNBTData, not read by loadNBTData and not copied on clone, so it lasts
	 * only as long as this instance.
	 */
	private double creaturespeed = 0.0D;
	private String biometosend = "";
	private String structuretosend = "";
	private int gift1 = 0;
	private int gift2 = 0;
	private int gift3 = 0;
	private int gift4 = 0;
	private int gift5 = 0;
	private int gift6 = 0;
	private int gift7 = 0;
	private int gift8 = 0;
	private int gift9 = 0;
	private int gift10 = 0;
	private int gift11 = 0;
	private int gift12 = 0;
	private int holiday1 = 0;
	private int holiday2 = 0;
	private int holiday3 = 0;
	private int holiday4 = 0;
	private int holiday5 = 0;
	private int holiday6 = 0;
	private int holiday7 = 0;
	private int holiday8 = 0;
	private int holiday9 = 0;
	private int holiday10 = 0;
	private int holiday11 = 0;
	private int holiday12 = 0;

	public PlayerData() { }

	public int getShield()
	{
	    return shield;
	}

	public int getCloudFlight()
	{
	    return cloudflight;
	}
	
	public int getRapidshot()
	{
	    return rapidshot;
	}

	public int getPowerup()
	{
	    return powerup;
	}

	public int getSlot()
	{
	    return slot;
	}

	public int getDamage()
	{
	    return damage;
	}
	
	public String getName()
	{
	    return name;
	}

	public long getTime()
	{
	    return time;
	}

	public int getMultiplier()
	{
	    return multiplier;
	}

	public ListTag getGraveItems()
	{
	    return graveitems;
	}

	public int getRestoreItems()
	{
	    return restoreitems;
	}

	public int getKeyInput()
	{
	    return keyinput;
	}

	public double getCreatureSpeed()
	{
	    return creaturespeed;
	}

	public String getBiomeToSend()
	{
		return biometosend;
	}
	
	public String getStructureToSend()
	{
		return structuretosend;
	}

	public int getGift1()
	{
		return gift1;
	}

	public int getGift2()
	{
		return gift2;
	}

	public int getGift3()
	{
		return gift3;
	}

	public int getGift4()
	{
		return gift4;
	}

	public int getGift5()
	{
		return gift5;
	}

	public int getGift6()
	{
		return gift6;
	}

	public int getGift7()
	{
		return gift7;
	}

	public int getGift8()
	{
		return gift8;
	}

	public int getGift9()
	{
		return gift9;
	}

	public int getGift10()
	{
		return gift10;
	}

	public int getGift11()
	{
		return gift11;
	}

	public int getGift12()
	{
		return gift12;
	}

	public int getHoliday1()
	{
		return holiday1;
	}

	public int getHoliday2()
	{
		return holiday2;
	}

	public int getHoliday3()
	{
		return holiday3;
	}

	public int getHoliday4()
	{
		return holiday4;
	}

	public int getHoliday5()
	{
		return holiday5;
	}

	public int getHoliday6()
	{
		return holiday6;
	}

	public int getHoliday7()
	{
		return holiday7;
	}

	public int getHoliday8()
	{
		return holiday8;
	}

	public int getHoliday9()
	{
		return holiday9;
	}

	public int getHoliday10()
	{
		return holiday10;
	}

	public int getHoliday11()
	{
		return holiday11;
	}

	public int getHoliday12()
	{
		return holiday12;
	}


	public void setShield(int value)
	{
	    this.shield = value;
	}

	public void setCloudFlight(int value)
	{
	    this.cloudflight = value;
	}
	
	public void setRapidshot(int value)
	{
	    this.rapidshot = value;
	}
	
	public void setPowerup(int value)
	{
	    this.powerup = value;
	}

	public void setSlot(int value)
	{
	    this.slot = value;
	}

	public void setDamage(int value)
	{
	    this.damage = value;
	}
	
	public void setName(String value)
	{
	    this.name = value;
	}

	public void setTime(long value)
	{
	    this.time = value;
	}

	public void setMultiplier(int value)
	{
	    this.multiplier = value;
	}

	public void setGraveItems(ListTag value)
	{
	    // Stores the reference as given. Later changes to that ListTag show through here and in
	    // any other PlayerData holding the same list.
	    this.graveitems = value;
	}

	public void setRestoreItems(int value)
	{
	    this.restoreitems = value;
	}

	public void setKeyInput(int value)
	{
	    this.keyinput = value;
	}

	public void setCreatureSpeed(double amount)
	{
	    this.creaturespeed = amount;
	}

	public void setBiomeToSend(String value)
	{
		this.biometosend = value;
	}

	public void setStructureToSend(String value)
	{
		this.structuretosend = value;
	}

	public void setGift1(int value)
	{
		this.gift1 = value;
	}

	public void setGift2(int value)
	{
		this.gift2 = value;
	}

	public void setGift3(int value)
	{
		this.gift3 = value;
	}

	public void setGift4(int value)
	{
		this.gift4 = value;
	}

	public void setGift5(int value)
	{
		this.gift5 = value;
	}

	public void setGift6(int value)
	{
		this.gift6 = value;
	}

	public void setGift7(int value)
	{
		this.gift7 = value;
	}

	public void setGift8(int value)
	{
		this.gift8 = value;
	}

	public void setGift9(int value)
	{
		this.gift9 = value;
	}

	public void setGift10(int value)
	{
		this.gift10 = value;
	}

	public void setGift11(int value)
	{
		this.gift11 = value;
	}

	public void setGift12(int value)
	{
		this.gift12 = value;
	}

	public void setHoliday1(int value)
	{
		this.holiday1 = value;
	}

	public void setHoliday2(int value)
	{
		this.holiday2 = value;
	}

	public void setHoliday3(int value)
	{
		this.holiday3 = value;
	}

	public void setHoliday4(int value)
	{
		this.holiday4 = value;
	}

	public void setHoliday5(int value)
	{
		this.holiday5 = value;
	}

	public void setHoliday6(int value)
	{
		this.holiday6 = value;
	}

	public void setHoliday7(int value)
	{
		this.holiday7 = value;
	}

	public void setHoliday8(int value)
	{
		this.holiday8 = value;
	}

	public void setHoliday9(int value)
	{
		this.holiday9 = value;
	}

	public void setHoliday10(int value)
	{
		this.holiday10 = value;
	}

	public void setHoliday11(int value)
	{
		this.holiday11 = value;
	}

	public void setHoliday12(int value)
	{
		this.holiday12 = value;
	}

	/**
	 * Each key must match the one loadNBTData reads; renaming a key on only one side loses that
	 * value on reload. time is the only long field and is written through a different call than
	 * the ints.
	 */
	public void saveNBTData(CompoundTag compound)
	{
		compound.m_128405_("shield", shield);
		compound.m_128405_("cloudflight", cloudflight);
		compound.m_128405_("powerup", powerup);
		compound.m_128405_("rapidshot", rapidshot);
		compound.m_128356_("time", time);
		compound.m_128405_("multiplier", multiplier);
		compound.m_128405_("slot", slot);
		compound.m_128405_("damage", damage);
		compound.m_128359_("name", name);
		compound.m_128405_("restoreitems", restoreitems);
		compound.m_128405_("keyinput", keyinput);
		compound.m_128359_("biometosend", biometosend);
		compound.m_128359_("structuretosend", structuretosend);
		if (graveitems != null)
			compound.m_128365_("graveitems", graveitems);
		// The twelve gift and twelve holiday counters are saved under one key each, "gift1" to
		// "gift12" and "holiday1" to "holiday12".
		compound.m_128405_("gift1", gift1);
		compound.m_128405_("gift2", gift2);
		compound.m_128405_("gift3", gift3);
		compound.m_128405_("gift4", gift4);
		compound.m_128405_("gift5", gift5);
		compound.m_128405_("gift6", gift6);
		compound.m_128405_("gift7", gift7);
		compound.m_128405_("gift8", gift8);
		compound.m_128405_("gift9", gift9);
		compound.m_128405_("gift10", gift10);
		compound.m_128405_("gift11", gift11);
		compound.m_128405_("gift12", gift12);
		compound.m_128405_("holiday1", holiday1);
		compound.m_128405_("holiday2", holiday2);
		compound.m_128405_("holiday3", holiday3);
		compound.m_128405_("holiday4", holiday4);
		compound.m_128405_("holiday5", holiday5);
		compound.m_128405_("holiday6", holiday6);
		compound.m_128405_("holiday7", holiday7);
		compound.m_128405_("holiday8", holiday8);
		compound.m_128405_("holiday9", holiday9);
		compound.m_128405_("holiday10", holiday10);
		compound.m_128405_("holiday11", holiday11);
		compound.m_128405_("holiday12", holiday12);
	}

	/**
	 * Reads back every key saveNBTData writes. "graveitems" is requested here even when it was
	 * never saved. Creature speed is not touched and keeps whatever value this instance already
	 * has.
	 */
	public void loadNBTData(CompoundTag compound)
	{
		shield = compound.m_128451_("shield");
		cloudflight = compound.m_128451_("cloudflight");
		powerup = compound.m_128451_("powerup");
		rapidshot = compound.m_128451_("rapidshot");
		time = compound.m_128454_("time");
	    multiplier = compound.m_128451_("multiplier");
		slot = compound.m_128451_("slot");
		damage = compound.m_128451_("damage");
		name = compound.m_128461_("name");
		restoreitems = compound.m_128451_("restoreitems");
		keyinput = compound.m_128451_("keyinput");
		biometosend = compound.m_128461_("biometosend");
		structuretosend = compound.m_128461_("structuretosend");
		graveitems = compound.m_128437_("graveitems", 500);
		gift1 = compound.m_128451_("gift1");
		gift2 = compound.m_128451_("gift2");
		gift3 = compound.m_128451_("gift3");
		gift4 = compound.m_128451_("gift4");
		gift5 = compound.m_128451_("gift5");
		gift6 = compound.m_128451_("gift6");
		gift7 = compound.m_128451_("gift7");
		gift8 = compound.m_128451_("gift8");
		gift9 = compound.m_128451_("gift9");
		gift10 = compound.m_128451_("gift10");
		gift11 = compound.m_128451_("gift11");
		gift12 = compound.m_128451_("gift12");
		holiday1 = compound.m_128451_("holiday1");
		holiday2 = compound.m_128451_("holiday2");
		holiday3 = compound.m_128451_("holiday3");
		holiday4 = compound.m_128451_("holiday4");
		holiday5 = compound.m_128451_("holiday5");
		holiday6 = compound.m_128451_("holiday6");
		holiday7 = compound.m_128451_("holiday7");
		holiday8 = compound.m_128451_("holiday8");
		holiday9 = compound.m_128451_("holiday9");
		holiday10 = compound.m_128451_("holiday10");
		holiday11 = compound.m_128451_("holiday11");
		holiday12 = compound.m_128451_("holiday12");
	}
}
