// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.components.EditBox: only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A one-line text field: value, cursor, max length, filter and responder; typing and editing keys work. */
public class EditBox extends AbstractWidget {
    /**
     * Nothing is drawn for this box: renderWidget is not overridden, so its value and hint never
     * reach GuiGraphics.drawnText, unlike Minecraft, which draws them.
     */
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private boolean editable = true;
    private boolean bordered = true;
    private Predicate<String> filter = Objects::nonNull;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this(font, x, y, width, height, null, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        if (previous != null) setValue(previous.getValue());
    }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setFilter(Predicate<String> filter) { this.filter = filter; }
    public void setHint(Component hint) { this.hint = hint; }
    public void setBordered(boolean bordered) { this.bordered = bordered; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public boolean isEditable() { return editable; }
    public String getValue() { return value; }
    public int getCursorPosition() { return cursorPos; }
    public int getMaxLength() { return maxLength; }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
            changed();
        }
    }

    public void setValue(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        moveCursorToEnd();
        changed();
    }

    public void setCursorPosition(int pos) { cursorPos = Math.max(0, Math.min(value.length(), pos)); }
    public void moveCursorToEnd() { setCursorPosition(value.length()); }
    public void moveCursorToStart() { setCursorPosition(0); }
    public void moveCursor(int delta) { setCursorPosition(cursorPos + delta); }

    public void insertText(String text) {
        StringBuilder clean = new StringBuilder();
        for (char c : text.toCharArray()) if (c >= ' ' && c != 127 && c != '\u00a7') clean.append(c);
        int room = maxLength - value.length();
        String add = clean.length() > room ? clean.substring(0, Math.max(0, room)) : clean.toString();
        String next = value.substring(0, cursorPos) + add + value.substring(cursorPos);
        if (!filter.test(next)) return;
        value = next;
        cursorPos += add.length();
        changed();
    }

    public void deleteChars(int count) {
        int from = Math.min(cursorPos, cursorPos + count), to = Math.max(cursorPos, cursorPos + count);
        from = Math.max(0, from);
        to = Math.min(value.length(), to);
        if (from == to) return;
        String next = value.substring(0, from) + value.substring(to);
        if (!filter.test(next)) return;
        value = next;
        cursorPos = from;
        changed();
    }

    private boolean canConsumeInput() { return isVisible() && isFocused() && editable; }
    public boolean isVisible() { return visible; }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!canConsumeInput() || c < ' ' || c == 127 || c == '\u00a7') return false;
        insertText(Character.toString(c));
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        // Only these six keys act, and only on the cursor: there is no text selection, Ctrl word
        // jump or Ctrl+A/C/V/X clipboard key here, all of which Minecraft's box handles.
        switch (keyCode) {
            case 259 -> deleteChars(-1);   // backspace
            case 261 -> deleteChars(1);    // delete
            case 262 -> moveCursor(1);     // right
            case 263 -> moveCursor(-1);    // left
            case 268 -> moveCursorToStart();
            case 269 -> moveCursorToEnd();
            default -> { return false; }
        }
        return true;
    }

    @Override
    public void onClick(double mouseX, double mouseY) { setFocused(true); }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    public int getInnerWidth() { return bordered ? width - 8 : width; }
    public Font getFont() { return font; }
    public Component getHint() { return hint; }
}
