/*
 * Registers the stack data components the pets use through one deferred register, pairing each
 * with a codec for saving and a stream codec for syncing. The Suppliers resolve only after
 * DATA_COMPONENTS has been registered to the mod event bus. Calling get() on any of them before
 * that fails.
 */
package com.velviro.init;

import com.mojang.serialization.Codec;
import com.velviro.VelviRo;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.UUIDUtil;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Values a pet keeps on its stack; all are saved with the stack and synced to the client.
 */
public class ModDataComponents {
    /**
     * Each component id is created under VelviRo.MODID from the name passed to register below.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(VelviRo.MODID);

    public static final Supplier<DataComponentType<Boolean>> GIVE_ITEMS = register("give_items", Codec.BOOL, ByteBufCodecs.BOOL);
    /**
     * This UUID links the stack to its chest in ChestManager. IPContainer compares a stack's value
     * against its own UUID to find the parent stack.
     */
    public static final Supplier<DataComponentType<UUID>> CHEST_UUID = register("chest_uuid", UUIDUtil.CODEC, UUIDUtil.STREAM_CODEC);
    /**
     * The dimension is kept as a plain string and the position as three separate int components,
     * so any of the four can be present without the others.
     */
    public static final Supplier<DataComponentType<String>> LAST_DIMENSION = register("last_dimension", Codec.STRING, ByteBufCodecs.STRING_UTF8);
    public static final Supplier<DataComponentType<Integer>> LAST_X = register("last_x", Codec.INT, ByteBufCodecs.INT);
    public static final Supplier<DataComponentType<Integer>> LAST_Y = register("last_y", Codec.INT, ByteBufCodecs.INT);
    public static final Supplier<DataComponentType<Integer>> LAST_Z = register("last_z", Codec.INT, ByteBufCodecs.INT);
    /**
     * A second set of coordinates with no dimension component of its own.
     */
    public static final Supplier<DataComponentType<Integer>> OTHER_LAST_X = register("other_last_x", Codec.INT, ByteBufCodecs.INT);
    public static final Supplier<DataComponentType<Integer>> OTHER_LAST_Y = register("other_last_y", Codec.INT, ByteBufCodecs.INT);
    public static final Supplier<DataComponentType<Integer>> OTHER_LAST_Z = register("other_last_z", Codec.INT, ByteBufCodecs.INT);

    /**
     * persistent saves the value with the stack and networkSynchronized sends it to clients. Both
     * codecs describe the same type T, so the saved and the synced values agree.
     */
    private static <T> Supplier<DataComponentType<T>> register(String name, Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
        return DATA_COMPONENTS.registerComponentType(name, builder -> builder.persistent(codec).networkSynchronized(streamCodec));
    }
}
