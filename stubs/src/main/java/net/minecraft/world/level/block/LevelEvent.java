// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.LevelEvent: only what the mod calls.
package net.minecraft.world.level.block;

public class LevelEvent {
    public static final int SOUND_GHAST_FIREBALL = 1016;
}
