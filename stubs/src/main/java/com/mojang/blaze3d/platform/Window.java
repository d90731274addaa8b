// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.platform.Window: only what the mod calls.
package com.mojang.blaze3d.platform;

/** The game window: an 854x480 window at gui scale 2. */
public class Window {
    private int width = 854;
    private int height = 480;
    private int guiScale = 2;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public double getGuiScale() { return guiScale; }
    public int getGuiScaledWidth() { return (int) Math.ceil(width / (double) guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(height / (double) guiScale); }

    public void setWindowSize(int width, int height) { this.width = width; this.height = height; }
    public void setGuiScale(int scale) { this.guiScale = scale; }

    /** The native window handle that key state is read through. */
    public long getWindow() { return 1L; }
}
