// Stand-in for Minecraft 1.21.1's net.minecraft.client.Options: only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.Arrays;

public class Options {
    public final KeyMapping keyUp = new KeyMapping("key.forward", InputConstants.KEY_W, "key.categories.movement");
    public final KeyMapping keyLeft = new KeyMapping("key.left", InputConstants.KEY_A, "key.categories.movement");
    public final KeyMapping keyDown = new KeyMapping("key.back", InputConstants.KEY_S, "key.categories.movement");
    public final KeyMapping keyRight = new KeyMapping("key.right", InputConstants.KEY_D, "key.categories.movement");
    public final KeyMapping keyJump = new KeyMapping("key.jump", InputConstants.KEY_SPACE, "key.categories.movement");
    public final KeyMapping keyShift = new KeyMapping("key.sneak", InputConstants.KEY_LSHIFT, "key.categories.movement");
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", InputConstants.KEY_E, "key.categories.inventory");
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, InputConstants.MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, InputConstants.MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    /**
     * Lists only these nine mappings; Minecraft's array holds every vanilla key, hotbar slots and
     * more.
     */
    public KeyMapping[] keyMappings = {keyAttack, keyUse, keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keyInventory};

    /** Adds a mod's key mapping, as RegisterKeyMappingsEvent does. */
    public void addKeyMapping(KeyMapping mapping) {
        keyMappings = Arrays.copyOf(keyMappings, keyMappings.length + 1);
        keyMappings[keyMappings.length - 1] = mapping;
    }
}
