// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.DataResult: only what the mod calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/** Either a value or an error message. */
public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    /**
     * The supplier is called at once here; DataFixerUpper keeps it and calls it only when the
     * message is asked for.
     */
    public static <R> DataResult<R> error(java.util.function.Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public boolean isSuccess() { return error == null; }

    public boolean isError() { return error != null; }

    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }

    public Optional<String> error() { return Optional.ofNullable(error); }

    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return value;
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (error != null) throw exceptionSupplier.apply(error);
        return value;
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) onError.accept(error);
        return result();
    }

    public Optional<R> resultOrPartial() { return result(); }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return error != null ? new DataResult<>(null, error) : new DataResult<>(f.apply(value), null);
    }

    @Override
    public String toString() { return error != null ? "DataResult.Error[" + error + "]" : "DataResult.Success[" + value + "]"; }
}
