// Stand-in for Minecraft 1.21.1's net.minecraft.client.Minecraft: only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: its level, player, open screen, options and the integrated server it plays on. */
public class Minecraft {
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private MinecraftServer singleplayerServer;

    private Minecraft() { }

    public static synchronized Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** Replaces the open screen: the old one is told it was removed, the new one is sized and initialised. */
    public void setScreen(Screen newScreen) {
        Screen old = this.screen;
        this.screen = newScreen;
        if (old != null && old != newScreen) old.removed();
        if (newScreen != null) newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public Window getWindow() { return window; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }

    /** What renderer providers are given when the client builds its entity renderers. */
    public EntityRendererProvider.Context createEntityRendererContext() {
        return new EntityRendererProvider.Context(entityModels, itemInHandRenderer);
    }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public boolean hasSingleplayerServer() { return singleplayerServer != null; }

    /** Stand-in: the host starts the integrated server and hands it to the client. */
    public void setSingleplayerServer(MinecraftServer server) { this.singleplayerServer = server; }

    public boolean isSameThread() { return true; }
    public void execute(Runnable task) { task.run(); }

    /** One client tick: Pre event, the open screen and the client level, then Post event. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (screen != null) screen.tick();
        if (level != null) level.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Stand-in for the keyboard callback: a press goes to the open screen if there is one,
     * else to the key mappings bound to that key (held, and one click counted).
     */
    public void pressKey(int keyCode) {
        InputConstants.Key key = InputConstants.getKey(keyCode, 0);
        InputConstants.setHeld(keyCode, true);
        if (screen != null) screen.keyPressed(keyCode, 0, 0);
        else {
            KeyMapping.set(key, true);
            KeyMapping.click(key);
        }
        NeoForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, InputConstants.PRESS, 0));
    }

    public void releaseKey(int keyCode) {
        InputConstants.setHeld(keyCode, false);
        KeyMapping.set(InputConstants.getKey(keyCode, 0), false);
        NeoForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, InputConstants.RELEASE, 0));
    }
}
