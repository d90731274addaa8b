// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.MutableComponent: only what the mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

/**
 * Text: either literal text or a translation key with arguments, a style and appended siblings.
 * A translation is looked up when the string is read; a missing key reads as the key itself.
 */
public class MutableComponent implements Component {
    private final String text;
    private final String translationKey;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private MutableComponent(String text, String translationKey, Object[] args) {
        this.text = text;
        this.translationKey = translationKey;
        this.args = args;
    }

    static MutableComponent literalOf(String text) { return new MutableComponent(Objects.requireNonNull(text), null, null); }

    static MutableComponent translatableOf(String key, Object[] args) { return new MutableComponent(null, Objects.requireNonNull(key), args.clone()); }

    /** The literal text, or null for a translatable component. */
    public String getLiteralText() { return text; }

    /** The translation key, or null for a literal component. */
    public String getTranslationKey() { return translationKey; }

    public Object[] getArgs() { return args == null ? new Object[0] : args.clone(); }

    private String ownText() {
        if (text != null) return text;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
        return I18n.get(translationKey, resolved);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public List<Component> getSiblings() { return siblings; }

    @Override
    public MutableComponent plainCopy() {
        MutableComponent c = new MutableComponent(text, translationKey, args == null ? null : args.clone());
        // The style is copied onto the new component here, unlike the game's plainCopy, which
        // returns only the contents with an empty style and no siblings.
        c.style = style;
        return c;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String literal) { return append(Component.literal(literal)); }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * This replaces the whole style. In the game, withStyle(Style) merges the given style over the
     * current one, so fields left null keep their old values.
     */
    public MutableComponent withStyle(Style style) { return setStyle(style); }

    public MutableComponent withStyle(UnaryOperator<Style> op) { return setStyle(op.apply(style)); }

    public MutableComponent withStyle(ChatFormatting... formats) { return setStyle(style.applyFormats(formats)); }

    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }

    public MutableComponent withColor(int rgb) { return setStyle(style.withColor(rgb)); }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MutableComponent m && Objects.equals(text, m.text)
                && Objects.equals(translationKey, m.translationKey) && Arrays.equals(args, m.args)
                && style.equals(m.style) && siblings.equals(m.siblings));
    }

    @Override
    public int hashCode() { return Objects.hash(text, translationKey, Arrays.hashCode(args), style, siblings); }

    @Override
    public String toString() {
        String c = text != null ? "literal{" + text + "}" : "translation{key='" + translationKey + "', args=" + Arrays.toString(args) + "}";
        return c + (style.isEmpty() ? "" : "[" + style + "]") + (siblings.isEmpty() ? "" : siblings.toString());
    }
}
