// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.ComponentSerialization: only what the mod calls.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

/** Text as a compound: {text} or {translate, with}, style keys, and "extra" siblings. */
public final class ComponentSerialization {
    /**
     * The ops argument is ignored and the output is always NBT; a plain unstyled literal without
     * siblings still becomes a compound, where Minecraft writes a bare string, and click, hover,
     * insertion and font are not written.
     */
    public static final Codec<Component> CODEC = Codec.of((ops, c) -> write(c), (ops, t) -> read(t));

    private ComponentSerialization() {}

    private static Tag write(Component c) {
        CompoundTag tag = new CompoundTag();
        MutableComponent m = c instanceof MutableComponent mc ? mc : Component.literal(c.getString()).setStyle(c.getStyle());
        if (m.getTranslationKey() != null) {
            tag.putString("translate", m.getTranslationKey());
            Object[] args = m.getArgs();
            if (args.length > 0) {
                ListTag with = new ListTag();
                // Arguments that are not components become text compounds; Minecraft keeps
                // strings, numbers and booleans as plain values.
                for (Object a : args) with.add(a instanceof Component ac ? write(ac) : writeLiteral(String.valueOf(a)));
                tag.put("with", with);
            }
        } else {
            tag.putString("text", m.getLiteralText());
        }
        Style s = m.getStyle();
        if (s.getColor() != null) tag.putString("color", s.getColor().serialize());
        if (s.isBold()) tag.putBoolean("bold", true);
        if (s.isItalic()) tag.putBoolean("italic", true);
        if (s.isUnderlined()) tag.putBoolean("underlined", true);
        if (s.isStrikethrough()) tag.putBoolean("strikethrough", true);
        if (s.isObfuscated()) tag.putBoolean("obfuscated", true);
        if (!c.getSiblings().isEmpty()) {
            ListTag extra = new ListTag();
            for (Component sib : c.getSiblings()) extra.add(write(sib));
            tag.put("extra", extra);
        }
        return tag;
    }

    private static Tag writeLiteral(String s) {
        CompoundTag t = new CompoundTag();
        t.putString("text", s);
        return t;
    }

    private static Component read(Tag t) {
        if (t instanceof StringTag s) return Component.literal(s.getAsString());
        CompoundTag tag = (CompoundTag) t;
        MutableComponent m;
        if (tag.contains("translate")) {
            ListTag with = tag.getList("with", Tag.TAG_COMPOUND);
            Object[] args = new Object[with.size()];
            for (int i = 0; i < args.length; i++) args[i] = read(with.get(i));
            m = Component.translatable(tag.getString("translate"), args);
        } else {
            m = Component.literal(tag.getString("text"));
        }
        Style s = Style.EMPTY;
        if (tag.contains("color")) s = s.withColor(TextColor.parse(tag.getString("color")));
        if (tag.getBoolean("bold")) s = s.withBold(true);
        if (tag.getBoolean("italic")) s = s.withItalic(true);
        if (tag.getBoolean("underlined")) s = s.withUnderlined(true);
        if (tag.getBoolean("strikethrough")) s = s.withStrikethrough(true);
        if (tag.getBoolean("obfuscated")) s = s.withObfuscated(true);
        m.setStyle(s);
        for (Tag e : tag.getList("extra", Tag.TAG_COMPOUND)) m.append(read(e));
        return m;
    }
}
