// Stand-in for Minecraft 1.21.1's net.minecraft.core.component.DataComponents: only what the mod calls.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import java.util.function.UnaryOperator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", b -> b.persistent(CustomData.CODEC));
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", b -> b.persistent(range(1, 99)).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", b -> b.persistent(range(1, Integer.MAX_VALUE)).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DataComponentType<Integer> DAMAGE = register("damage", b -> b.persistent(range(0, Integer.MAX_VALUE)).networkSynchronized(ByteBufCodecs.VAR_INT));
    /**
     * In the game, the names, rarity, enchantments, fire resistance and container also have
     * network codecs. Here only the three integer types do.
     */
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", b -> b.persistent(ComponentSerialization.CODEC));
    public static final DataComponentType<Component> ITEM_NAME = register("item_name", b -> b.persistent(ComponentSerialization.CODEC));
    public static final DataComponentType<Rarity> RARITY = register("rarity", b -> b.persistent(Rarity.CODEC));
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", b -> b.persistent(ItemEnchantments.CODEC));
    public static final DataComponentType<Unit> FIRE_RESISTANT = register("fire_resistant", b -> b.persistent(Unit.CODEC));
    public static final DataComponentType<ItemContainerContents> CONTAINER = register("container", b -> b.persistent(ItemContainerContents.CODEC));

    private DataComponents() {}

    private static Codec<Integer> range(int min, int max) {
        // The game's range codec checks on both encode and decode and reports a bad value as an
        // error result. This codec checks only when decoding, and it throws.
        return Codec.INT.xmap(v -> {
            if (v < min || v > max) throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ":" + max + "]");
            return v;
        }, v -> v);
    }

    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, builder.apply(DataComponentType.builder()).build());
    }
}
