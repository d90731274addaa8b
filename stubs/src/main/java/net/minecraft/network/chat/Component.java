// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.Component: only what the mod calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The plain text, translations resolved. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    /** Copy of this component's own contents and style, without siblings. */
    MutableComponent plainCopy();

    default MutableComponent copy() {
        MutableComponent c = plainCopy();
        for (Component s : getSiblings()) c.append(s.copy());
        return c;
    }

    static MutableComponent literal(String text) { return MutableComponent.literalOf(text); }

    static MutableComponent translatable(String key) { return MutableComponent.translatableOf(key, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return MutableComponent.translatableOf(key, args); }

    static MutableComponent empty() { return MutableComponent.literalOf(""); }

    static Component nullToEmpty(String text) { return text != null ? literal(text) : empty(); }
}
