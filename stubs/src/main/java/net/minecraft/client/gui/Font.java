// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.Font: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Text measuring with the default font's advance widths (glyph plus one pixel of spacing). Nothing draws. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        if (text == null) return 0;
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f')) bold = false;
                continue;
            }
            width += advance(c) + (bold ? 1 : 0);
        }
        return width;
    }

    /**
     * A bold style carried by the component, not by a § code, adds nothing here, since only the
     * plain string is measured; Minecraft counts it.
     */
    public int width(Component text) { return width(text.getString()); }

    private static int advance(char c) {
        switch (c) {
            case 'i': case '!': case '.': case ',': case ':': case ';': case '|': case '\'': return 2;
            case 'l': case '`': return 3;
            case ' ': case 't': case 'I': case '[': case ']': case '(': case ')': case '{': case '}': case '"': case '*': return 4;
            case 'f': case 'k': case '<': case '>': return 5;
            case '@': case '~': return 7;
            default: return 6;
        }
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (width(sb.toString() + text.charAt(i)) > maxWidth) break;
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }
}
