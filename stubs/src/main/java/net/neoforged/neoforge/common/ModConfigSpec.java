// Stand-in for NeoForge 21.1's net.neoforged.neoforge.common.ModConfigSpec: only what the mod calls.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;

/** A config spec: named values that hold their default until set. No file is read or written, so each value starts at its default. */
public class ModConfigSpec implements IConfigSpec {
    private final Map<List<String>, ConfigValue<?>> values;

    private ModConfigSpec(Map<List<String>, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    @Override public boolean isEmpty() { return values.isEmpty(); }

    /** Every value, keyed by its path. */
    public Map<List<String>, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final Map<List<String>, ConfigValue<?>> values = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String[] comment = new String[0];
        private String translation;
        private boolean worldRestart;

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            return this;
        }
        public Builder push(List<String> path) { currentPath.addAll(path); return this; }
        public Builder pop() { return pop(1); }
        public Builder pop(int count) {
            if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when only " + currentPath.size() + " exist");
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }
        public Builder comment(String... comment) { this.comment = comment; return this; }
        public Builder translation(String key) { this.translation = key; return this; }
        public Builder worldRestart() { this.worldRestart = true; return this; }
        /**
         * In this stub gameRestart sets the same flag as worldRestart, so the value reports
         * needsWorldRestart as true; NeoForge keeps game restart as its own, separate kind.
         */
        public Builder gameRestart() { this.worldRestart = true; return this; }

        private <V extends ConfigValue<?>> V add(String path, V value) {
            List<String> full = fullPath(path);
            if (values.containsKey(full)) throw new IllegalArgumentException("Config value " + String.join(".", full) + " defined twice");
            value.path = full;
            value.comment = String.join("\n", comment);
            value.translation = translation;
            value.worldRestart = worldRestart;
            values.put(full, value);
            comment = new String[0];
            translation = null;
            worldRestart = false;
            return value;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return List.copyOf(full);
        }

        public BooleanValue define(String path, boolean defaultValue) { return add(path, new BooleanValue(defaultValue)); }
        public <T> ConfigValue<T> define(String path, T defaultValue) { return add(path, new ConfigValue<>(defaultValue, v -> defaultValue.getClass().isInstance(v))); }
        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) { return add(path, new ConfigValue<>(defaultValue, validator)); }
        public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) { return add(path, new ConfigValue<>(defaultSupplier.get(), validator)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(path, new IntValue(defaultValue, min, max)); }
        public LongValue defineInRange(String path, long defaultValue, long min, long max) { return add(path, new LongValue(defaultValue, min, max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(path, new DoubleValue(defaultValue, min, max)); }
        public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) { return add(path, new EnumValue<>(defaultValue)); }

        public ModConfigSpec build() { return new ModConfigSpec(new LinkedHashMap<>(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;
        List<String> path = List.of();
        String comment = "";
        String translation;
        boolean worldRestart;

        ConfigValue(T defaultValue, Predicate<Object> validator) {
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.value = defaultValue;
        }

        /**
         * Returns the held value at any time, which starts as the default; NeoForge throws an
         * IllegalStateException when a value is read before its config is loaded.
         */
        @Override public T get() { return value; }
        public T getRaw() { return value; }
        public T getDefault() { return defaultValue; }
        public List<String> getPath() { return path; }
        public String getComment() { return comment; }
        public String getTranslation() { return translation; }
        public boolean needsWorldRestart() { return worldRestart; }

        /** Stores the value as is, as the real one does; range and type are checked only when a file is loaded. */
        public void set(T newValue) { this.value = newValue; }

        /** Whether a loaded value would be accepted (type and range). */
        public boolean isValid(Object candidate) { return validator.test(candidate); }
        /**
         * Does nothing here; in NeoForge save writes the spec's config back to its file.
         */
        public void save() { }
        /**
         * Does nothing here, since get reads a plain field; in NeoForge it drops the cached value
         * so the next get reads the config again.
         */
        public void clearCache() { }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements java.util.function.BooleanSupplier {
        BooleanValue(boolean defaultValue) { super(defaultValue, v -> v instanceof Boolean); }
        @Override public boolean getAsBoolean() { return get(); }
        public boolean isTrue() { return get(); }
        public boolean isFalse() { return !get(); }
    }

    public static class IntValue extends ConfigValue<Integer> implements java.util.function.IntSupplier {
        private final int min, max;
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
            this.min = min;
            this.max = max;
        }
        @Override public int getAsInt() { return get(); }
        public int getMin() { return min; }
        public int getMax() { return max; }
    }

    public static class LongValue extends ConfigValue<Long> implements java.util.function.LongSupplier {
        LongValue(long defaultValue, long min, long max) { super(defaultValue, v -> v instanceof Long l && l >= min && l <= max); }
        @Override public long getAsLong() { return get(); }
    }

    public static class DoubleValue extends ConfigValue<Double> implements java.util.function.DoubleSupplier {
        DoubleValue(double defaultValue, double min, double max) { super(defaultValue, v -> v instanceof Double d && d >= min && d <= max); }
        @Override public double getAsDouble() { return get(); }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(E defaultValue) { super(defaultValue, v -> defaultValue.getDeclaringClass().isInstance(v)); }
    }
}
