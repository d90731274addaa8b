// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.enchantment.Enchantments: only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of vanilla enchantments; bootstrap fills a level's enchantment registry with them. */
public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> FIRE_PROTECTION = key("fire_protection");
    public static final ResourceKey<Enchantment> FEATHER_FALLING = key("feather_falling");
    public static final ResourceKey<Enchantment> BLAST_PROTECTION = key("blast_protection");
    public static final ResourceKey<Enchantment> PROJECTILE_PROTECTION = key("projectile_protection");
    public static final ResourceKey<Enchantment> RESPIRATION = key("respiration");
    public static final ResourceKey<Enchantment> AQUA_AFFINITY = key("aqua_affinity");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> MENDING = key("mending");

    private Enchantments() {}

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }

    /**
     * Registers only these nine, each with just a name and level range; the real bootstrap also
     * sets costs, weights, slots and effects for every vanilla enchantment.
     */
    public static void bootstrap(MappedRegistry<Enchantment> registry) {
        register(registry, PROTECTION, 4);
        register(registry, FIRE_PROTECTION, 4);
        register(registry, FEATHER_FALLING, 4);
        register(registry, BLAST_PROTECTION, 4);
        register(registry, PROJECTILE_PROTECTION, 4);
        register(registry, RESPIRATION, 3);
        register(registry, AQUA_AFFINITY, 1);
        register(registry, UNBREAKING, 3);
        register(registry, MENDING, 1);
    }

    private static void register(MappedRegistry<Enchantment> registry, ResourceKey<Enchantment> key, int maxLevel) {
        Component name = Component.translatable(key.location().toLanguageKey("enchantment"));
        registry.register(key, new Enchantment(name, 1, maxLevel));
    }
}
