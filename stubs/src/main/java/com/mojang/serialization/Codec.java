// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.Codec: only what the mod calls.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

/**
 * Two-way conversion between a value and its serialized form. The stand-in encodes to NBT tags
 * ({@link #write}/{@link #read}); encodeStart/parse bridge to any DynamicOps.
 */
public interface Codec<A> {
    /** Encodes; throws IllegalArgumentException when the value cannot be written. */
    Tag write(DynamicOps<?> ops, A value);

    /** Decodes; throws IllegalArgumentException (or ClassCastException) for a malformed tag. */
    A read(DynamicOps<?> ops, Tag tag);

    /**
     * Always goes through an NBT tag and the stub's fromTag and toTag on the ops. The
     * DataFixerUpper codec writes to and reads from the target format directly through the ops.
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        try {
            return DataResult.success(ops.fromTag(write(ops, input)));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Cannot encode " + input + ": " + e.getMessage());
        }
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(read(ops, ops.toTag(input)));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Cannot decode " + input + ": " + e);
        }
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of((ops, v) -> self.write(ops, from.apply(v)), (ops, t) -> to.apply(self.read(ops, t)));
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    static <A> Codec<List<A>> list(Codec<A> element) {
        return of((ops, list) -> {
            ListTag tag = new ListTag();
            for (A a : list) tag.add(element.write(ops, a));
            return tag;
        }, (ops, t) -> {
            List<A> out = new ArrayList<>();
            for (Tag e : (ListTag) t) out.add(element.read(ops, e));
            return List.copyOf(out);
        });
    }

    interface Writer<A> {
        Tag write(DynamicOps<?> ops, A value);
    }

    interface Reader<A> {
        A read(DynamicOps<?> ops, Tag tag);
    }

    static <A> Codec<A> of(Writer<A> writer, Reader<A> reader) {
        return new Codec<>() {
            @Override
            public Tag write(DynamicOps<?> ops, A value) { return writer.write(ops, value); }

            @Override
            public A read(DynamicOps<?> ops, Tag tag) { return reader.read(ops, tag); }
        };
    }

    Codec<Boolean> BOOL = of((ops, v) -> ByteTag.valueOf(v), (ops, t) -> ((NumericTag) t).getAsByte() != 0);
    Codec<Integer> INT = of((ops, v) -> IntTag.valueOf(v), (ops, t) -> ((NumericTag) t).getAsInt());
    Codec<Long> LONG = of((ops, v) -> LongTag.valueOf(v), (ops, t) -> ((NumericTag) t).getAsLong());
    Codec<Float> FLOAT = of((ops, v) -> FloatTag.valueOf(v), (ops, t) -> ((NumericTag) t).getAsFloat());
    Codec<Double> DOUBLE = of((ops, v) -> DoubleTag.valueOf(v), (ops, t) -> ((NumericTag) t).getAsDouble());
    Codec<String> STRING = of((ops, v) -> StringTag.valueOf(v), (ops, t) -> ((StringTag) t).getAsString());
}
