package com.velviro.init;

import com.mojang.serialization.Codec;
import com.velviro.VelviRo;
import com.velviro.capabilities.PlayerData;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Values kept on the player: the last ride key sent by the client, whether rapid shot is on, and the
 * player's data (PlayerData), saved and carried over death.
 */
public class ModDataAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, VelviRo.MODID);

    public static final Supplier<AttachmentType<Integer>> KEY_INPUT = ATTACHMENT_TYPES.register("key_input", () -> AttachmentType.builder(() -> 0).build());
    public static final Supplier<AttachmentType<Integer>> RAPIDSHOT = ATTACHMENT_TYPES.register("rapidshot", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());
    public static final Supplier<AttachmentType<PlayerData>> PLAYER_DATA = ATTACHMENT_TYPES.register("ip_data", () -> AttachmentType.builder(PlayerData::new).serialize(PlayerData.CODEC).copyOnDeath().build());
}
