// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.screens.ChatScreen: only what the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The chat input line; while it is open, typed keys are text. */
public class ChatScreen extends Screen {
    public ChatScreen(String initial) { super(Component.translatable("chat_screen.title")); }
}
