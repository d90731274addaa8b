// Stand-in for NeoForge 21.1's net.neoforged.neoforge.attachment.AttachmentHolder: only what the mod calls.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Data attachments by type; getData makes and stores the default when absent. */
public abstract class AttachmentHolder implements IAttachmentHolder {
    private Map<AttachmentType<?>, Object> attachments;

    private Map<AttachmentType<?>, Object> attachments() {
        if (attachments == null) attachments = new IdentityHashMap<>(4);
        return attachments;
    }

    @Override
    public final boolean hasData(AttachmentType<?> type) { return attachments != null && attachments.containsKey(type); }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T getData(AttachmentType<T> type) {
        T value = (T) attachments().get(type);
        if (value == null) {
            value = type.defaultValueSupplier.apply(this);
            attachments().put(type, value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T setData(AttachmentType<T> type, T data) {
        if (data == null) throw new NullPointerException("Attachment data may not be null");
        return (T) attachments().put(type, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T removeData(AttachmentType<T> type) {
        return attachments == null ? null : (T) attachments.remove(type);
    }

    /** Saves the serializable attachments under their registry ids. */
    public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        if (attachments == null) return tag;
        for (Map.Entry<AttachmentType<?>, Object> e : attachments.entrySet()) {
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(e.getKey());
            Tag saved = write(e.getKey(), e.getValue());
            if (id != null && saved != null) tag.put(id.toString(), saved);
        }
        return tag;
    }

    /** Loads attachments saved by serializeAttachments. */
    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type != null && type.codec != null) attachments().put(type, type.codec.read(NbtOps.INSTANCE, tag.get(key)));
        }
    }

    /**
     * Copies attachments from another holder, as NeoForge does when a player respawns:
     * on death only the copyOnDeath types; otherwise every serializable type. Values are copied
     * through their codec, so the two holders do not share objects.
     */
    public void copyAttachmentsFrom(AttachmentHolder from, boolean isDeath) {
        if (from.attachments == null) return;
        for (Map.Entry<AttachmentType<?>, Object> e : from.attachments.entrySet()) {
            AttachmentType<?> type = e.getKey();
            if (type.codec == null || (isDeath && !type.copyOnDeath)) continue;
            attachments().put(type, type.codec.read(NbtOps.INSTANCE, write(type, e.getValue())));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Tag write(AttachmentType<T> type, Object value) {
        return type.codec == null ? null : type.codec.write(NbtOps.INSTANCE, (T) value);
    }
}
