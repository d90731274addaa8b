// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.ArmorItem: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    protected final Type type;
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }

    public Holder<ArmorMaterial> getMaterial() { return material; }

    public int getDefense() { return material.value().getDefense(type); }

    public float getToughness() { return material.value().toughness(); }

    /**
     * These types carry no equipment slot here; Minecraft's Type also ties each one to an
     * EquipmentSlot, read through getSlot.
     */
    public enum Type {
        HELMET("helmet", 11),
        CHESTPLATE("chestplate", 16),
        LEGGINGS("leggings", 15),
        BOOTS("boots", 13),
        BODY("body", 16);

        private final String name;
        private final int unitDurability;

        Type(String name, int unitDurability) {
            this.name = name;
            this.unitDurability = unitDurability;
        }

        public int getDurability(int multiplier) { return unitDurability * multiplier; }

        public String getName() { return name; }
    }
}
