// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.ItemStack: only what the mod calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.ItemCapability;

/**
 * An item, a count and data components: the item's defaults plus this stack's own changes
 * (the patch). Saved as {id, count, components} like the game, persistent components only.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    /**
     * Builds and reads an NBT CompoundTag whatever ops are given, and only component values pass
     * through ops. The game's codec works with any DynamicOps, such as JSON.
     */
    public static final Codec<ItemStack> CODEC = Codec.of(
            (ops, stack) -> {
                if (stack.isEmpty()) throw new IllegalArgumentException("Cannot encode empty ItemStack");
                return stack.encode(ops);
            },
            (ops, tag) -> decode(ops, tag));
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(
            (ops, stack) -> stack.isEmpty() ? new CompoundTag() : stack.encode(ops),
            (ops, tag) -> tag instanceof CompoundTag c && c.isEmpty() ? EMPTY : decode(ops, tag));
    /**
     * Sends the stack as its saved NBT compound, so transient components, which encode skips, are
     * not sent. The game's codec writes the count, the item and the component patch as separate
     * fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> buf.writeNbt(stack.saveOptional(buf.registryAccess())),
            buf -> parseOptional(buf.registryAccess(), buf.readNbt()));
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                if (stack.isEmpty()) throw new IllegalArgumentException("Empty ItemStack not allowed");
                OPTIONAL_STREAM_CODEC.encode(buf, stack);
            },
            buf -> {
                ItemStack s = OPTIONAL_STREAM_CODEC.decode(buf);
                if (s.isEmpty()) throw new IllegalArgumentException("Empty ItemStack not allowed");
                return s;
            });

    private final Item item;
    private int count;
    private int popTime;
    /** Changes from the item's defaults: a value, or Optional.empty() for a removed default. */
    private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();

    private ItemStack(Void unused) {
        this.item = null;
    }

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public ItemStack(Holder<Item> item) { this(item.value(), 1); }

    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public Holder<Item> getItemHolder() { return getItem().builtInRegistryHolder(); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { setCount(count + n); }

    public void shrink(int n) { grow(-n); }

    public ItemStack split(int n) {
        int i = Math.min(n, getCount());
        ItemStack out = copyWithCount(i);
        shrink(i);
        return out;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        s.patch.putAll(patch);
        s.popTime = popTime;
        return s;
    }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = copy();
        s.setCount(n);
        return s;
    }

    public ItemStack copyAndClear() {
        if (isEmpty()) return EMPTY;
        ItemStack s = copy();
        setCount(0);
        return s;
    }

    public boolean is(Item other) { return getItem() == other; }

    /** NeoForge compares the held value, so registry holders and DeferredItems both work. */
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }

    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }

    // ---- components ----

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> changed = patch.get(type);
        if (changed != null) return (T) changed.orElse(null);
        return item == null ? null : item.components().get(type);
    }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T v = get(type);
        return v != null ? v : defaultValue;
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return getOrDefault(type.get(), defaultValue);
    }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public boolean has(Supplier<? extends DataComponentType<?>> type) { return has(type.get()); }

    /** Sets (or with null removes) the value; returns the previous one. */
    public <T> T set(DataComponentType<? super T> type, T value) {
        @SuppressWarnings("unchecked")
        T previous = (T) get(type);
        Object def = item == null ? null : item.components().get(type);
        if (Objects.equals(value, def)) patch.remove(type);
        else patch.put(type, Optional.ofNullable(value));
        return previous;
    }

    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return set(type.get(), value); }

    public <T> T remove(DataComponentType<? extends T> type) {
        T previous = get(type);
        if (item != null && item.components().has(type)) patch.put(type, Optional.empty());
        else patch.remove(type);
        return previous;
    }

    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) { return remove(type.get()); }

    public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
        return set(type, updater.apply(getOrDefault(type, defaultValue)));
    }

    public <T> T update(Supplier<? extends DataComponentType<T>> type, T defaultValue, UnaryOperator<T> updater) {
        return update(type.get(), defaultValue, updater);
    }

    /** All current values: the item's defaults with this stack's changes applied. */
    public DataComponentMap getComponents() {
        // Builds a fresh snapshot. The game returns the stack's own patched map, which follows
        // later changes, and an empty map for an empty stack.
        DataComponentMap.Builder b = DataComponentMap.builder();
        if (item != null) b.addAll(item.components());
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.entrySet()) setRaw(b, e.getKey(), e.getValue().orElse(null));
        return b.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> void setRaw(DataComponentMap.Builder b, DataComponentType<T> type, Object value) {
        b.set(type, (T) value);
    }

    // ---- stacking and damage ----

    public int getMaxStackSize() { return getItem().getMaxStackSize(this); }

    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }

    /**
     * Ignores the unbreakable component, which in the game stops a stack from counting as
     * damageable. Unbreakable stacks therefore still wear out in hurtAndBreak here.
     */
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }

    public boolean isDamaged() { return isDamageableItem() && getItem().isDamaged(this); }

    public int getDamageValue() { return getItem().getDamage(this); }

    public void setDamageValue(int damage) { getItem().setDamage(this, damage); }

    public int getMaxDamage() { return getItem().getMaxDamage(this); }

    // ---- names ----

    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        if (custom != null) return custom;
        Component itemName = get(DataComponents.ITEM_NAME);
        if (itemName != null) return itemName;
        return getItem().getName(this);
    }

    /** "[name]" in the rarity color, italic when renamed. */
    public Component getDisplayName() {
        MutableComponent name = Component.empty().append(getHoverName());
        if (has(DataComponents.CUSTOM_NAME)) name.withStyle(ChatFormatting.ITALIC);
        MutableComponent out = Component.literal("[").append(name).append("]");
        // Only the rarity color is applied. The game also adds a hover event that shows the item.
        if (!isEmpty()) out.withStyle(getRarity().color());
        return out;
    }

    public String getDescriptionId() { return getItem().getDescriptionId(this); }

    public Rarity getRarity() {
        Rarity r = getOrDefault(DataComponents.RARITY, Rarity.COMMON);
        if (!isEnchanted()) return r;
        return switch (r) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE -> Rarity.EPIC;
            default -> r;
        };
    }

    // ---- enchantments ----

    public void enchant(Holder<Enchantment> enchantment, int level) {
        EnchantmentHelper.updateEnchantments(this, m -> m.upgrade(enchantment, level));
    }

    public boolean isEnchanted() { return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty(); }

    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }

    public boolean hasFoil() { return getItem().isFoil(this); }

    // ---- ticking and capabilities ----

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (popTime > 0) popTime--;
        if (!isEmpty()) getItem().inventoryTick(this, level, entity, slot, selected);
    }

    public int getPopTime() { return popTime; }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    public void setPopTime(int popTime) { this.popTime = popTime; }

    public <T> T getCapability(ItemCapability<T, Void> capability) { return capability.getCapability(this, null); }

    public <T, C> T getCapability(ItemCapability<T, C> capability, C context) { return capability.getCapability(this, context); }

    // ---- comparison ----

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) return false;
        return a.isEmpty() && b.isEmpty() || a.getComponents().equals(b.getComponents());
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    // ---- saving ----

    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        return encode(registries.createSerializationContext(NbtOps.INSTANCE));
    }

    /** Writes into the given compound (other keys are kept). */
    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        CompoundTag out = (CompoundTag) prefix;
        out.merge((CompoundTag) save(registries));
        return out;
    }

    public Tag saveOptional(HolderLookup.Provider registries) {
        return isEmpty() ? new CompoundTag() : save(registries);
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        try {
            return Optional.of(decode(registries.createSerializationContext(NbtOps.INSTANCE), tag));
        } catch (RuntimeException e) {
            // Prints to standard error where the game writes to its logger.
            System.err.println("Tried to load invalid item: " + tag + " (" + e.getMessage() + ")");
            return Optional.empty();
        }
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        // A null tag also gives EMPTY here, whereas the game's method calls tag.isEmpty()
        // directly.
        return tag == null || tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }

    private CompoundTag encode(DynamicOps<?> ops) {
        CompoundTag out = new CompoundTag();
        out.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        out.putInt("count", count);
        CompoundTag comps = new CompoundTag();
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.entrySet()) {
            DataComponentType<?> type = e.getKey();
            if (type.isTransient()) continue;
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            if (id == null) throw new IllegalArgumentException("Unregistered component " + type);
            if (e.getValue().isEmpty()) comps.put("!" + id, new CompoundTag());
            else comps.put(id.toString(), writeValue(ops, type, e.getValue().get()));
        }
        if (!comps.isEmpty()) out.put("components", comps);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T> Tag writeValue(DynamicOps<?> ops, DataComponentType<T> type, Object value) {
        return type.codec().write(ops, (T) value);
    }

    private static ItemStack decode(DynamicOps<?> ops, Tag tag) {
        CompoundTag c = (CompoundTag) tag;
        ResourceLocation id = ResourceLocation.parse(c.getString("id"));
        Optional<Holder.Reference<Item>> holder = BuiltInRegistries.ITEM.getHolder(id);
        if (holder.isEmpty() || holder.get().value() == Items.AIR) throw new IllegalArgumentException("Unknown or air item: " + id);
        int count = c.contains("count", Tag.TAG_ANY_NUMERIC) ? c.getInt("count") : 1;
        if (count < 1 || count > 99) throw new IllegalArgumentException("Count " + count + " outside of range [1:99]");
        ItemStack stack = new ItemStack(holder.get().value(), count);
        CompoundTag comps = c.getCompound("components");
        for (String key : comps.getAllKeys()) {
            boolean removed = key.startsWith("!");
            ResourceLocation typeId = ResourceLocation.parse(removed ? key.substring(1) : key);
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(typeId);
            if (type == null || type.isTransient()) throw new IllegalArgumentException("No persistent component " + typeId);
            if (removed) stack.patch.put(type, Optional.empty());
            else stack.patch.put(type, Optional.of(type.codec().read(ops, comps.get(key))));
        }
        return stack;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }

    /** Wears the item by amount on the server (not for a creative player); at its max damage it breaks. */
    public void hurtAndBreak(int amount, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.EquipmentSlot slot) {
        if (entity.level().isClientSide || !isDamageableItem()
                || entity instanceof net.minecraft.world.entity.player.Player p && p.getAbilities().instabuild) return;
        // The amount is applied in full and slot is ignored. The game first lets enchantments such
        // as Unbreaking change the amount, fires the durability trigger for a server player, and
        // on breaking calls the entity's broken-item handler for the slot.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) shrink(1);
    }
}
