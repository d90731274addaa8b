// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.enchantment.ItemEnchantments: only what the mod calls.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Enchantment levels on a stack (immutable; change through Mutable). Saved as {levels:{id:level}}. */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of(), true);
    /**
     * Reads and writes NBT tags whatever the ops; the real codec works with any format and also
     * reads a bare {id: level} map.
     */
    public static final Codec<ItemEnchantments> CODEC = Codec.of(ItemEnchantments::write, ItemEnchantments::read);
    private final Map<Holder<Enchantment>, Integer> enchantments;
    private final boolean showInTooltip;

    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments, boolean showInTooltip) {
        this.enchantments = enchantments;
        this.showInTooltip = showInTooltip;
    }

    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public Set<Holder<Enchantment>> keySet() { return Collections.unmodifiableSet(enchantments.keySet()); }

    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return Collections.unmodifiableMap(enchantments).entrySet(); }

    public int size() { return enchantments.size(); }

    public boolean isEmpty() { return enchantments.isEmpty(); }

    public boolean showInTooltip() { return showInTooltip; }

    public ItemEnchantments withTooltip(boolean show) { return new ItemEnchantments(enchantments, show); }

    private static net.minecraft.nbt.Tag write(DynamicOps<?> ops, ItemEnchantments e) {
        CompoundTag levels = new CompoundTag();
        for (Map.Entry<Holder<Enchantment>, Integer> entry : e.enchantments.entrySet()) {
            // Needs no registry ops to write; the real codec fails without them.
            ResourceKey<Enchantment> key = entry.getKey().unwrapKey().orElseThrow(() -> new IllegalArgumentException("Unregistered enchantment"));
            levels.putInt(key.location().toString(), entry.getValue());
        }
        CompoundTag out = new CompoundTag();
        out.put("levels", levels);
        if (!e.showInTooltip) out.putBoolean("show_in_tooltip", false);
        return out;
    }

    private static ItemEnchantments read(DynamicOps<?> ops, net.minecraft.nbt.Tag tag) {
        CompoundTag c = (CompoundTag) tag;
        // Without registry ops this looks in the global registries instead; the real codec fails
        // to decode there.
        HolderLookup.RegistryLookup<Enchantment> lookup = ops instanceof RegistryOps<?> r
                ? r.<Enchantment>lookup(Registries.ENCHANTMENT).orElseThrow(() -> new IllegalArgumentException("No enchantment registry"))
                : RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY).lookupOrThrow(Registries.ENCHANTMENT);
        Map<Holder<Enchantment>, Integer> map = new LinkedHashMap<>();
        CompoundTag levels = c.getCompound("levels");
        for (String id : levels.getAllKeys()) {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id));
            // Unknown ids and out-of-range levels throw here, where the real codec returns a
            // decoding error.
            Holder<Enchantment> holder = lookup.get(key).orElseThrow(() -> new IllegalArgumentException("Unknown enchantment " + id));
            int level = levels.getInt(id);
            if (level < 1 || level > 255) throw new IllegalArgumentException("Enchantment level " + level + " out of range");
            map.put(holder, level);
        }
        boolean show = !c.contains("show_in_tooltip") || c.getBoolean("show_in_tooltip");
        return new ItemEnchantments(Collections.unmodifiableMap(map), show);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemEnchantments e && e.enchantments.equals(enchantments) && e.showInTooltip == showInTooltip;
    }

    @Override
    public int hashCode() { return enchantments.hashCode() * 31 + (showInTooltip ? 1 : 0); }

    @Override
    public String toString() { return "ItemEnchantments{" + enchantments + ", showInTooltip=" + showInTooltip + "}"; }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
        private final boolean showInTooltip;

        public Mutable(ItemEnchantments from) {
            this.enchantments.putAll(from.enchantments);
            this.showInTooltip = from.showInTooltip;
        }

        /** level &lt;= 0 removes it. */
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) enchantments.remove(enchantment);
            else enchantments.put(enchantment, Math.min(level, 255));
        }

        /** Raises to level if higher than the current one. */
        public void upgrade(Holder<Enchantment> enchantment, int level) {
            if (level > 0) enchantments.merge(enchantment, Math.min(level, 255), Integer::max);
        }

        public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }

        public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(Collections.unmodifiableMap(new LinkedHashMap<>(enchantments)), showInTooltip);
        }
    }
}
