/*
 * Holds one player's counters, flags, strings, a timestamp, a speed value and a list of saved item
 * entries in plain fields with paired getters and setters. CODEC maps the whole object to and from
 * a single CompoundTag through saveNBTData and loadNBTData, using each field's lowercase name as
 * its key. onPlayerCloned reads the restore flag and grave list from this object and clears the
 * flag afterwards. No method checks or limits any value; each setter stores what it is given.
 */
package com.velviro.capabilities;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

/**
 * Per-player values held by the player's data attachment (ModDataAttachments.PLAYER_DATA). A new
 * instance starts with every number at zero, both strings empty and the grave list null.
 */
public class PlayerData
{
	/** Saves and loads the attachment through saveNBTData and loadNBTData. */
	public static final Codec<PlayerData> CODEC = CompoundTag.CODEC.xmap(tag -> {
		// Decoding starts from a fresh instance, so loadNBTData overwrites every saved field. A
		// key missing from the tag reads as 0 or an empty string, as CompoundTag's getters return.
		PlayerData data = new PlayerData();
		data.loadNBTData(tag);
		return data;
	}, data -> {
		// Encoding writes into a new, empty tag, so the result holds only the keys saveNBTData
		// puts.
		CompoundTag tag = new CompoundTag();
		data.saveNBTData(tag);
		return tag;
	});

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
	 * Each entry is a compound that onPlayerCloned reads through "ItemID", "Slot" and
	 * ItemStack.parseOptional. It uses slots below Inventory.INVENTORY_SIZE,
	 * Inventory.SLOT_OFFHAND, and 100 to 103 for the four armour slots.
	 */
	private ListTag graveitems = null;
	/**
	 * onPlayerCloned acts only on the value 1. It sets this back to 0 after its pass, whether or
	 * not a grave was found in the hotbar, so items are restored at most once per flag.
	 */
	private int restoreitems = 0;
	private int keyinput = 0;
	/**
	 * No key is saved or loaded for this field, so after an encode and decode it is back to 0.0.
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

	/**
	 * Returns the stored list object itself, not a copy, so changes made by the caller also change
	 * this data. This is null on a fresh instance and non-null after loadNBTData.
	 */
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

	/**
	 * Keeps the reference as given. With null, saveNBTData leaves the "graveitems" key out, and a
	 * later load turns that into an empty list.
	 */
	public void setGraveItems(ListTag value)
	{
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

	/**
	 * Lives only in memory; saveNBTData and loadNBTData skip this field.
	 */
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
	 * Writes every field except creaturespeed. Each key must match the one loadNBTData reads, or
	 * that value silently comes back as its default after a reload.
	 */
	public void saveNBTData(CompoundTag compound)
	{
		compound.putInt("shield", shield);
		compound.putInt("cloudflight", cloudflight);
		compound.putInt("powerup", powerup);
		compound.putInt("rapidshot", rapidshot);
		compound.putLong("time", time);
		compound.putInt("multiplier", multiplier);
		compound.putInt("slot", slot);
		compound.putInt("damage", damage);
		compound.putString("name", name);
		compound.putInt("restoreitems", restoreitems);
		compound.putInt("keyinput", keyinput);
		compound.putString("biometosend", biometosend);
		compound.putString("structuretosend", structuretosend);
		// Skipping the null case means no "graveitems" entry exists in the tag, rather than one
		// with no value.
		if (graveitems != null)
			compound.put("graveitems", graveitems);
		compound.putInt("gift1", gift1);
		compound.putInt("gift2", gift2);
		compound.putInt("gift3", gift3);
		compound.putInt("gift4", gift4);
		compound.putInt("gift5", gift5);
		compound.putInt("gift6", gift6);
		compound.putInt("gift7", gift7);
		compound.putInt("gift8", gift8);
		compound.putInt("gift9", gift9);
		compound.putInt("gift10", gift10);
		compound.putInt("gift11", gift11);
		compound.putInt("gift12", gift12);
		compound.putInt("holiday1", holiday1);
		compound.putInt("holiday2", holiday2);
		compound.putInt("holiday3", holiday3);
		compound.putInt("holiday4", holiday4);
		compound.putInt("holiday5", holiday5);
		compound.putInt("holiday6", holiday6);
		compound.putInt("holiday7", holiday7);
		compound.putInt("holiday8", holiday8);
		compound.putInt("holiday9", holiday9);
		compound.putInt("holiday10", holiday10);
		compound.putInt("holiday11", holiday11);
		compound.putInt("holiday12", holiday12);
	}

	/**
	 * Replaces the current values rather than merging them. Any key the tag lacks resets its field
	 * to 0 or an empty string, while creaturespeed keeps whatever it held before.
	 */
	public void loadNBTData(CompoundTag compound)
	{
		shield = compound.getInt("shield");
		cloudflight = compound.getInt("cloudflight");
		powerup = compound.getInt("powerup");
		rapidshot = compound.getInt("rapidshot");
		time = compound.getLong("time");
	    multiplier = compound.getInt("multiplier");
		slot = compound.getInt("slot");
		damage = compound.getInt("damage");
		name = compound.getString("name");
		restoreitems = compound.getInt("restoreitems");
		keyinput = compound.getInt("keyinput");
		biometosend = compound.getString("biometosend");
		structuretosend = compound.getString("structuretosend");
		// getList returns an empty list when the key is missing or the stored list holds a
		// different element type. So after loading, graveitems is never null, and onPlayerCloned's
		// loops simply run zero times.
		graveitems = compound.getList("graveitems", Tag.TAG_COMPOUND);
		gift1 = compound.getInt("gift1");
		gift2 = compound.getInt("gift2");
		gift3 = compound.getInt("gift3");
		gift4 = compound.getInt("gift4");
		gift5 = compound.getInt("gift5");
		gift6 = compound.getInt("gift6");
		gift7 = compound.getInt("gift7");
		gift8 = compound.getInt("gift8");
		gift9 = compound.getInt("gift9");
		gift10 = compound.getInt("gift10");
		gift11 = compound.getInt("gift11");
		gift12 = compound.getInt("gift12");
		holiday1 = compound.getInt("holiday1");
		holiday2 = compound.getInt("holiday2");
		holiday3 = compound.getInt("holiday3");
		holiday4 = compound.getInt("holiday4");
		holiday5 = compound.getInt("holiday5");
		holiday6 = compound.getInt("holiday6");
		holiday7 = compound.getInt("holiday7");
		holiday8 = compound.getInt("holiday8");
		holiday9 = compound.getInt("holiday9");
		holiday10 = compound.getInt("holiday10");
		holiday11 = compound.getInt("holiday11");
		holiday12 = compound.getInt("holiday12");
	}
}
