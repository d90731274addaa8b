// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.EntityDimensions: only what the mod calls.
package net.minecraft.world.entity;

/**
 * The real record also carries entity attachments; this one has none.
 */
public record EntityDimensions(float width, float height, float eyeHeight, boolean fixed) {
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, height * 0.85F, false); }

    public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height, height * 0.85F, true); }

    public EntityDimensions withEyeHeight(float eyeHeight) { return new EntityDimensions(width, height, eyeHeight, fixed); }

    public EntityDimensions scale(float factor) {
        return fixed || factor == 1.0F ? this : new EntityDimensions(width * factor, height * factor, eyeHeight * factor, false);
    }
}
