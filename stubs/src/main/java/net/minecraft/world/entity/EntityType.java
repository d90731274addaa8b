// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.EntityType: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(32));
    /**
     * Only PLAYER sets a tracking range here, so the other types report the builder defaults of 5
     * and 3. The real registrations set their own values, such as range 6 and interval 20 for
     * items and range 10 for cows.
     */
    public static final EntityType<ItemEntity> ITEM = register("item",
            Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).eyeHeight(0.2125F));
    public static final EntityType<LargeFireball> FIREBALL = register("fireball",
            Builder.<LargeFireball>of(LargeFireball::new, MobCategory.MISC).sized(1.0F, 1.0F));
    public static final EntityType<Ghast> GHAST = register("ghast",
            Builder.of(Ghast::new, MobCategory.MONSTER).fireImmune().sized(4.0F, 4.0F).eyeHeight(2.6F));
    public static final EntityType<Slime> SLIME = register("slime",
            Builder.of(Slime::new, MobCategory.MONSTER).sized(0.52F, 0.52F).eyeHeight(0.325F));
    public static final EntityType<Villager> VILLAGER = register("villager",
            Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<WanderingTrader> WANDERING_TRADER = register("wandering_trader",
            Builder.<WanderingTrader>of(WanderingTrader::new, MobCategory.CREATURE).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<Cow> COW = register("cow",
            Builder.<Cow>of(Cow::new, MobCategory.CREATURE).sized(0.9F, 1.4F).eyeHeight(1.3F));
    public static final EntityType<Wolf> WOLF = register("wolf",
            Builder.<Wolf>of(Wolf::new, MobCategory.CREATURE).sized(0.6F, 0.85F).eyeHeight(0.68F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final int updateInterval;
    @Nullable private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune,
                      int clientTrackingRange, int updateInterval) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("minecraft", name), builder.build(name));
    }

    @Nullable
    public T create(Level level) { return factory.create(this, level); }

    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    public float getWidth() { return dimensions.width(); }
    public float getHeight() { return dimensions.height(); }
    public boolean fireImmune() { return fireImmune; }
    public int clientTrackingRange() { return clientTrackingRange; }
    public int updateInterval() { return updateInterval; }

    /** "entity.<namespace>.<path>" from the registry id. */
    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
            if (key == null) return "entity.unregistered";
            descriptionId = "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public Component getDescription() { return Component.translatable(getDescriptionId()); }

    @Override
    public String toString() {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return "EntityType{" + (key == null ? "unregistered" : key) + "}";
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @Nullable
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            dimensions = dimensions.withEyeHeight(eyeHeight);
            return this;
        }

        public Builder<T> fireImmune() { fireImmune = true; return this; }
        public Builder<T> clientTrackingRange(int range) { clientTrackingRange = range; return this; }
        public Builder<T> updateInterval(int interval) { updateInterval = interval; return this; }

        /**
         * The id is unused in this stub; the real build also looks up a data-fixer type for it.
         */
        public EntityType<T> build(String id) {
            return new EntityType<>(factory, category, dimensions, fireImmune, clientTrackingRange, updateInterval);
        }
    }

    public static final EntityType<Zombie> ZOMBIE = register("zombie",
            Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    /**
     * ARROW gets a factory that returns null, so create gives no arrow in this stub; the real
     * registration uses Arrow::new.
     */
    public static final EntityType<Arrow> ARROW = register("arrow",
            Builder.<Arrow>createNothing(MobCategory.MISC).sized(0.5F, 0.5F).eyeHeight(0.13F));
}
