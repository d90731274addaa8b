/*
 * Declares the mod's common config with one ModConfigSpec.Builder. Each static field defines one
 * key in the order it is written, and SPEC is built last from everything defined before it.
 * VelviRo registers SPEC as a COMMON config, and the rest of the mod reads the values through
 * these fields at run time.
 */
package com.velviro.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's common config: general pet rules, then one switch and one favourite food per pet.
 */
public class VelviRoConfig {
    /**
     * Static initialisers run top to bottom, so BUILDER must come first and SPEC last; a key
     * defined after SPEC would not be part of the built spec.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue petsMustEat = BUILDER.comment("Pets get hungry and must eat to give their powers").define("petsMustEat", true);
    public static final ModConfigSpec.BooleanValue petsEatWholeItems = BUILDER.comment("Pets eat whole items instead of nuggets and seeds").define("petsEatWholeItems", false);
    /**
     * defineInRange replaces any stored value outside 0 to 100 with the default 1 when the config
     * loads.
     */
    public static final ModConfigSpec.IntValue petEatTimerFactor = BUILDER.comment("Multiplies the time between meals; 0 turns the pets off").defineInRange("petEatTimerFactor", 1, 0, 100);
    public static final ModConfigSpec.BooleanValue disableRightClickMachines = BUILDER.comment("Machines (fake players) cannot use the pets").define("disableRightClickMachines", false);
    public static final ModConfigSpec.BooleanValue showSuggestors = BUILDER.comment("Tooltips suggest what to do with a pet").define("showSuggestors", true);
    /**
     * The value is an effect amplifier, so the range 0 to 4 covers the first to the fifth effect
     * level.
     */
    public static final ModConfigSpec.IntValue chickenEffectLevel = BUILDER.comment("Level of the chicken's speed effect, 0 being the first").defineInRange("chickenEffectLevel", 0, 0, 4);
    public static final ModConfigSpec.BooleanValue disableSquidSpeed = BUILDER.comment("The squid gives no speed in water").define("disableSquidSpeed", false);
    /**
     * Every disable switch defaults to false, so all pets work until a flag is set. These keys
     * carry no comment, so the config file shows only the key and its value.
     */
    public static final ModConfigSpec.BooleanValue disableApple = BUILDER.define("disableApple", false);
    public static final ModConfigSpec.BooleanValue disableChicken = BUILDER.define("disableChicken", false);
    public static final ModConfigSpec.BooleanValue disableDoubleChest = BUILDER.define("disableDoubleChest", false);
    public static final ModConfigSpec.BooleanValue disableEndPortal = BUILDER.define("disableEndPortal", false);
    public static final ModConfigSpec.BooleanValue disableEnderChest = BUILDER.define("disableEnderChest", false);
    public static final ModConfigSpec.BooleanValue disableFlyingSaddle = BUILDER.define("disableFlyingSaddle", false);
    public static final ModConfigSpec.BooleanValue disableFurnace = BUILDER.define("disableFurnace", false);
    public static final ModConfigSpec.BooleanValue disableGhast = BUILDER.define("disableGhast", false);
    public static final ModConfigSpec.BooleanValue disableLead = BUILDER.define("disableLead", false);
    public static final ModConfigSpec.BooleanValue disableLoot = BUILDER.define("disableLoot", false);
    public static final ModConfigSpec.BooleanValue disableMickerson = BUILDER.define("disableMickerson", false);
    public static final ModConfigSpec.BooleanValue disablePig = BUILDER.define("disablePig", false);
    public static final ModConfigSpec.BooleanValue disablePurpliciousCow = BUILDER.define("disablePurpliciousCow", false);
    public static final ModConfigSpec.BooleanValue disableQuiver = BUILDER.define("disableQuiver", false);
    public static final ModConfigSpec.BooleanValue disableSaddle = BUILDER.define("disableSaddle", false);
    public static final ModConfigSpec.BooleanValue disableSheep = BUILDER.define("disableSheep", false);
    public static final ModConfigSpec.BooleanValue disableShield = BUILDER.define("disableShield", false);
    public static final ModConfigSpec.BooleanValue disableSilverfish = BUILDER.define("disableSilverfish", false);
    public static final ModConfigSpec.BooleanValue disableSquid = BUILDER.define("disableSquid", false);
    public static final ModConfigSpec.BooleanValue disableGrave = BUILDER.define("disableGrave", false);
    /**
     * Food entries are item ids held as namespace:path strings; define only checks that the value
     * is a string, so an id that names no item is kept as written.
     */
    public static final ModConfigSpec.ConfigValue<String> foodApple = BUILDER.define("foodApple", "minecraft:gold_ingot");
    public static final ModConfigSpec.ConfigValue<String> foodChicken = BUILDER.define("foodChicken", "minecraft:wheat_seeds");
    public static final ModConfigSpec.ConfigValue<String> foodDoubleChest = BUILDER.define("foodDoubleChest", "minecraft:oak_log");
    public static final ModConfigSpec.ConfigValue<String> foodEndPortal = BUILDER.define("foodEndPortal", "velviro:nugget_ender");
    public static final ModConfigSpec.ConfigValue<String> foodEnderChest = BUILDER.define("foodEnderChest", "velviro:nugget_ender");
    public static final ModConfigSpec.ConfigValue<String> foodFlyingSaddle = BUILDER.define("foodFlyingSaddle", "velviro:nugget_diamond");
    public static final ModConfigSpec.ConfigValue<String> foodFurnace = BUILDER.define("foodFurnace", "velviro:nugget_coal");
    public static final ModConfigSpec.ConfigValue<String> foodGhast = BUILDER.define("foodGhast", "minecraft:blaze_powder");
    public static final ModConfigSpec.ConfigValue<String> foodLead = BUILDER.define("foodLead", "minecraft:string");
    public static final ModConfigSpec.ConfigValue<String> foodLoot = BUILDER.define("foodLoot", "minecraft:gold_nugget");
    /**
     * Several pets share a default food: the flying saddle, this pet and the purplicious cow all
     * eat the diamond nugget, and the saddle and shield both eat iron nuggets.
     */
    public static final ModConfigSpec.ConfigValue<String> foodMickerson = BUILDER.define("foodMickerson", "velviro:nugget_diamond");
    public static final ModConfigSpec.ConfigValue<String> foodPig = BUILDER.define("foodPig", "minecraft:carrot");
    public static final ModConfigSpec.ConfigValue<String> foodPurpliciousCow = BUILDER.define("foodPurpliciousCow", "velviro:nugget_diamond");
    public static final ModConfigSpec.ConfigValue<String> foodQuiver = BUILDER.define("foodQuiver", "minecraft:feather");
    public static final ModConfigSpec.ConfigValue<String> foodSaddle = BUILDER.define("foodSaddle", "minecraft:iron_nugget");
    public static final ModConfigSpec.ConfigValue<String> foodSheep = BUILDER.define("foodSheep", "minecraft:wheat");
    public static final ModConfigSpec.ConfigValue<String> foodShield = BUILDER.define("foodShield", "minecraft:iron_nugget");
    public static final ModConfigSpec.ConfigValue<String> foodSilverfish = BUILDER.define("foodSilverfish", "minecraft:cobblestone");
    public static final ModConfigSpec.ConfigValue<String> foodSquid = BUILDER.define("foodSquid", "minecraft:cod");

    /**
     * The values can be read with get() only once NeoForge has loaded the config file for this
     * spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
