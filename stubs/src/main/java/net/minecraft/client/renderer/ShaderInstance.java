// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.ShaderInstance: only what the mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) { this.name = name; }

    public String getName() { return name; }
}
