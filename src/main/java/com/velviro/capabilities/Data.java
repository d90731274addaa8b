/*
 * Holds one fixed set of mutable values behind matching get and set pairs: several int counters, a
 * name, a long time value, a double speed, a text value, a ListTag, and two numbered runs of
 * twelve ints each. Every method touches exactly one field, so there is no shared logic and no
 * required call order. Each setter replaces its field outright with no check, and each getter
 * returns the last value set or the field's start value. What the values mean, and when they are
 * written, is decided entirely by callers.
 */
package com.velviro.capabilities;

import net.minecraft.nbt.ListTag;

public class Data {

    /**
     * Every int field starts at 0, so a getter called before its setter returns 0 rather than
     * failing. A caller cannot tell an unset value from one that was explicitly set to 0.
     */
    private int shield = 0;
    private int cloudflight = 0;
    private int rapidshot = 0;
    private int powerup = 0;
    private int slot = 0;
    private int damage = 0;
    /**
     * name starts as an empty string rather than null, but setName accepts null, after which
     * getName returns null.
     */
    private String name = "";
    /**
     * time is the only long field, so it holds values beyond the int range that every other
     * whole-number field here is limited to (at most 2147483647).
     */
    private long time = 0L;
    private int multiplier = 0;
    /**
     * graveitems is the only field that starts as null, so getGraveItems returns null until
     * setGraveItems has been called. Readers that may run first must handle that case.
     */
    private ListTag graveitems = null;
    private int restoreitems = 0;
    private int keyinput = 0;
    /**
     * Starts at 0.0, so a reader sees a zero speed until setCreatureSpeed is called.
     */
    private double creaturespeed = 0.0D;
    /**
     * Like name, this starts empty, not null, and is replaced wholesale by its setter.
     */
    private String biometosend = "";
    /**
     * gift1 through gift12 are twelve separate fields rather than an array. Code that walks them
     * by number must call each numbered getter or setter by name, and adding a thirteenth needs a
     * new field and a new pair of methods.
     */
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
    /**
     * holiday1 through holiday12 follow the same twelve-field layout as the gift run, with the
     * same start value of 0 and the same per-number accessors.
     */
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


    public int getShield() {
        return this.shield;
    }

    public int getCloudFlight() {
        return this.cloudflight;
    }

    public int getRapidshot() {
        return this.rapidshot;
    }

    public int getPowerup() {
        return this.powerup;
    }

    public int getSlot() {
        return this.slot;
    }

    public int getDamage() { return this.damage; }

    public String getName() { return this.name; }

    public long getTime() { return this.time; }

    public int getMultiplier() { return this.multiplier; }

    /**
     * Returns the stored ListTag reference itself, not a copy. Adding to or removing from the
     * returned list therefore changes what this object holds.
     */
    public ListTag getGraveItems() { return this.graveitems; }

    public int getRestoreItems() { return this.restoreitems; }

    public int getKeyInput() { return this.keyinput; }

    public double getCreatureSpeed() { return this.creaturespeed; }

    public String getBiomeToSend() { return this.biometosend; }

    public int getGift1() {
        return this.gift1;
    }

    public int getGift2() {
        return this.gift2;
    }

    public int getGift3() {
        return this.gift3;
    }

    public int getGift4() {
        return this.gift4;
    }

    public int getGift5() {
        return this.gift5;
    }

    public int getGift6() {
        return this.gift6;
    }

    public int getGift7() {
        return this.gift7;
    }

    public int getGift8() {
        return this.gift8;
    }

    public int getGift9() {
        return this.gift9;
    }

    public int getGift10() {
        return this.gift10;
    }

    public int getGift11() {
        return this.gift11;
    }

    public int getGift12() {
        return this.gift12;
    }

    public int getHoliday1() { return this.holiday1; }
    public int getHoliday2() { return this.holiday2; }
    public int getHoliday3() { return this.holiday3; }
    public int getHoliday4() { return this.holiday4; }
    public int getHoliday5() { return this.holiday5; }
    public int getHoliday6() { return this.holiday6; }
    public int getHoliday7() { return this.holiday7; }
    public int getHoliday8() { return this.holiday8; }
    public int getHoliday9() { return this.holiday9; }
    public int getHoliday10() { return this.holiday10; }
    public int getHoliday11() { return this.holiday11; }
    public int getHoliday12() { return this.holiday12; }

    /**
     * Like every setter here, this stores x as given, so negative or very large values are kept
     * unchanged.
     */
    public void setShield(int x) {
        this.shield = x;
    }

    public void setCloudFlight(int x) {
        this.cloudflight = x;
    }

    public void setRapidshot(int x) {
        this.rapidshot = x;
    }

    public void setPowerup(int x) {
        this.powerup = x;
    }

    public void setSlot(int x) {
        this.slot = x;
    }

    public void setDamage(int x) {
        this.damage = x;
    }

    public void setName(String x) {
        this.name = x;
    }

    public void setTime(long x) {
        this.time = x;
    }

    public void setMultiplier(int x) { this.multiplier = x; }

    /**
     * Keeps the caller's ListTag reference rather than copying it, so later edits the caller makes
     * to that list show up here. Passing null returns the field to its start state.
     */
    public void setGraveItems(ListTag x) { this.graveitems = x; }

    public void setRestoreItems(int x) { this.restoreitems = x; }

    public void setKeyInput(int x) { this.keyinput = x; }

    public void setCreatureSpeed(double x) { this.creaturespeed = x; }

    public void setBiomeToSend(String x) { this.biometosend = x; }

    public void setGift1(int x) {
        this.gift1 = x;
    }

    public void setGift2(int x) {
        this.gift2 = x;
    }

    public void setGift3(int x) {
        this.gift3 = x;
    }

    public void setGift4(int x) {
        this.gift4 = x;
    }

    public void setGift5(int x) {
        this.gift5 = x;
    }

    public void setGift6(int x) {
        this.gift6 = x;
    }

    public void setGift7(int x) {
        this.gift7 = x;
    }

    public void setGift8(int x) {
        this.gift8 = x;
    }

    public void setGift9(int x) {
        this.gift9 = x;
    }

    public void setGift10(int x) {
        this.gift10 = x;
    }

    public void setGift11(int x) {
        this.gift11 = x;
    }

    public void setGift12(int x) {
        this.gift12 = x;
    }

    public void setHoliday1(int x) { this.holiday1 = x; }
    public void setHoliday2(int x) { this.holiday2 = x; }
    public void setHoliday3(int x) { this.holiday3 = x; }
    public void setHoliday4(int x) { this.holiday4 = x; }
    public void setHoliday5(int x) { this.holiday5 = x; }
    public void setHoliday6(int x) { this.holiday6 = x; }
    public void setHoliday7(int x) { this.holiday7 = x; }
    public void setHoliday8(int x) { this.holiday8 = x; }
    public void setHoliday9(int x) { this.holiday9 = x; }
    public void setHoliday10(int x) { this.holiday10 = x; }
    public void setHoliday11(int x) { this.holiday11 = x; }
    public void setHoliday12(int x) { this.holiday12 = x; }
}
