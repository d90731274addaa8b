// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Rarity: only what the mod calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.ChatFormatting;

public enum Rarity {
    COMMON(ChatFormatting.WHITE),
    UNCOMMON(ChatFormatting.YELLOW),
    RARE(ChatFormatting.AQUA),
    EPIC(ChatFormatting.LIGHT_PURPLE);

    /**
     * An unknown name throws here; the real codec returns a decoding error instead.
     */
    public static final Codec<Rarity> CODEC = Codec.STRING.xmap(s -> valueOf(s.toUpperCase(Locale.ROOT)), r -> r.name().toLowerCase(Locale.ROOT));
    private final ChatFormatting color;

    Rarity(ChatFormatting color) { this.color = color; }

    public ChatFormatting color() { return color; }
}
