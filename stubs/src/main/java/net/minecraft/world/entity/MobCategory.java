// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.MobCategory: only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Vanilla marks only MONSTER unfriendly, but here the axolotl and water categories are
     * unfriendly too.
     */
    MONSTER("monster", false), CREATURE("creature", true), AMBIENT("ambient", true), AXOLOTLS("axolotls", false),
    UNDERGROUND_WATER_CREATURE("underground_water_creature", false), WATER_CREATURE("water_creature", false),
    WATER_AMBIENT("water_ambient", false), MISC("misc", true);

    private final String name;
    private final boolean isFriendly;

    MobCategory(String name, boolean isFriendly) { this.name = name; this.isFriendly = isFriendly; }

    public String getName() { return name; }
    public boolean isFriendly() { return isFriendly; }
}
