// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.ai.attributes.DefaultAttributes: only what the mod calls.
// One map holds the vanilla suppliers and those mods add through EntityAttributeCreationEvent (via put).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import java.util.HashMap;
import java.util.Map;

public final class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        SUPPLIERS.put(EntityType.GHAST, Ghast.createAttributes().build());
        SUPPLIERS.put(EntityType.SLIME, Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.2).build());
        SUPPLIERS.put(EntityType.VILLAGER, Villager.createAttributes().build());
        SUPPLIERS.put(EntityType.WANDERING_TRADER, Mob.createMobAttributes().build());
        // Vanilla uses the zombie's, cow's and wolf's own attribute builders, which also set
        // values such as the zombie's armor and the cow's and wolf's movement speed; these entries
        // lack them.
        SUPPLIERS.put(EntityType.ZOMBIE, Monster.createMonsterAttributes().build());
        SUPPLIERS.put(EntityType.COW, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).build());
        SUPPLIERS.put(EntityType.WOLF, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 8.0).build());
    }

    private DefaultAttributes() { }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No default attributes registered for " + type);
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    /** Stand-in hook for EntityAttributeCreationEvent.put: registers (or replaces) the supplier of a type. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        // This replaces an entry silently, whereas NeoForge's EntityAttributeCreationEvent.put
        // throws for a type that already has default attributes.
        SUPPLIERS.put(type, supplier);
    }
}
