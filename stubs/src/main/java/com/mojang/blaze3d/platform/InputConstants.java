// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.platform.InputConstants: only what the mod calls.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

/** GLFW key codes and the Key values key mappings are bound to. */
public class InputConstants {
    public static final int KEY_0 = 48, KEY_1 = 49, KEY_2 = 50, KEY_3 = 51, KEY_4 = 52, KEY_5 = 53, KEY_6 = 54, KEY_7 = 55, KEY_8 = 56, KEY_9 = 57;
    public static final int KEY_A = 65, KEY_B = 66, KEY_C = 67, KEY_D = 68, KEY_E = 69, KEY_F = 70, KEY_G = 71, KEY_H = 72, KEY_I = 73,
            KEY_J = 74, KEY_K = 75, KEY_L = 76, KEY_M = 77, KEY_N = 78, KEY_O = 79, KEY_P = 80, KEY_Q = 81, KEY_R = 82, KEY_S = 83,
            KEY_T = 84, KEY_U = 85, KEY_V = 86, KEY_W = 87, KEY_X = 88, KEY_Y = 89, KEY_Z = 90;
    public static final int KEY_SPACE = 32, KEY_ESCAPE = 256, KEY_RETURN = 257, KEY_TAB = 258, KEY_BACKSPACE = 259, KEY_DELETE = 261,
            KEY_RIGHT = 262, KEY_LEFT = 263, KEY_DOWN = 264, KEY_UP = 265, KEY_LSHIFT = 340, KEY_LCONTROL = 341, KEY_LALT = 342,
            KEY_RSHIFT = 344, KEY_RCONTROL = 345, KEY_RALT = 346;
    public static final int MOUSE_BUTTON_LEFT = 0, MOUSE_BUTTON_RIGHT = 1, MOUSE_BUTTON_MIDDLE = 2;
    public static final int PRESS = 1, RELEASE = 0, REPEAT = 2;
    public static final Key UNKNOWN = Type.KEYSYM.getOrCreate(-1);

    public static Key getKey(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.getOrCreate(scanCode) : Type.KEYSYM.getOrCreate(keyCode);
    }

    /**
     * Finds only keys that getOrCreate has already made. The game's version also parses an unknown
     * name such as scancode.42 into a new key before it throws.
     */
    public static Key getKey(String name) {
        for (Type type : Type.values()) {
            for (Key key : type.keys.values()) if (key.getName().equals(name)) return key;
        }
        throw new IllegalArgumentException("Unknown key name: " + name);
    }

    public enum Type {
        KEYSYM("key.keyboard"), SCANCODE("scancode"), MOUSE("key.mouse");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) { this.prefix = prefix; }

        public Key getOrCreate(int value) { return keys.computeIfAbsent(value, v -> new Key(name(this, v), this, v)); }

        private static String name(Type type, int value) {
            if (type == MOUSE) {
                return switch (value) {
                    case 0 -> "key.mouse.left";
                    case 1 -> "key.mouse.right";
                    case 2 -> "key.mouse.middle";
                    default -> "key.mouse." + (value + 1);
                };
            }
            if (type == SCANCODE) return "scancode." + value;
            if (value == -1) return "key.keyboard.unknown";
            if ((value >= KEY_A && value <= KEY_Z) || (value >= KEY_0 && value <= KEY_9)) return type.prefix + "." + Character.toLowerCase((char) value);
            return type.prefix + "." + switch (value) {
                case KEY_SPACE -> "space";
                case KEY_ESCAPE -> "escape";
                case KEY_RETURN -> "enter";
                case KEY_TAB -> "tab";
                case KEY_BACKSPACE -> "backspace";
                case KEY_DELETE -> "delete";
                case KEY_RIGHT -> "right";
                case KEY_LEFT -> "left";
                case KEY_DOWN -> "down";
                case KEY_UP -> "up";
                case KEY_LSHIFT -> "left.shift";
                case KEY_LCONTROL -> "left.control";
                case KEY_LALT -> "left.alt";
                case KEY_RSHIFT -> "right.shift";
                case KEY_RCONTROL -> "right.control";
                case KEY_RALT -> "right.alt";
                default -> String.valueOf(value);
            };
        }
    }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        private Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public Type getType() { return type; }
        public int getValue() { return value; }
        public String getName() { return name; }
        @Override public String toString() { return name; }
    }

    /**
     * Key state lives in this set, filled by setHeld. isKeyDown ignores the window handle, unlike
     * the game, which asks GLFW for that window's key state.
     */
    private static final java.util.Set<Integer> HELD = new java.util.HashSet<>();

    /** Whether the key is held now (stand-in for GLFW's key state, kept by Minecraft.pressKey/releaseKey). */
    public static boolean isKeyDown(long window, int key) { return HELD.contains(key); }

    /** Stand-in helper: the keyboard callback's record of a key going down or up. */
    public static void setHeld(int key, boolean held) {
        if (held) HELD.add(key);
        else HELD.remove(key);
    }
}
