package com.velviro.init;

import com.mojang.serialization.Codec;
import com.velviro.VelviRo;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Values kept on the player: the last ride key sent by the client, and whether rapid shot is on.
 */
public class ModDataAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, VelviRo.MODID);

    public static final Supplier<AttachmentType<Integer>> KEY_INPUT = ATTACHMENT_TYPES.register("key_input", () -> AttachmentType.builder(() -> 0).build());
    public static final Supplier<AttachmentType<Integer>> RAPIDSHOT = ATTACHMENT_TYPES.register("rapidshot", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());
}
