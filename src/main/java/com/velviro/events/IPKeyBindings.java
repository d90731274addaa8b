package com.velviro.events;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class IPKeyBindings 
{
	public static KeyBinding petnaming;
	
	public static void init() 
	{		
		// petnaming stays null until init has run, so call it first.
		petnaming = new KeyBinding("key.petnaming", 49, "key.categories.movement");
		ClientRegistry.registerKeyBinding(petnaming);
	}
}
