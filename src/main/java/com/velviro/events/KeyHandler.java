package com.velviro.events;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * The naming key: a press sets nflag, which the selected pet reads and clears.
 */
public class KeyHandler 
{
	public static KeyMapping petnaming;
	public static boolean nflag = false;
	
	public static void init(RegisterKeyMappingsEvent event) 
	{		
		// petnaming stays null until init has run, so a server never loads the key classes.
		petnaming = new KeyMapping("key.petnaming", InputConstants.KEY_N, "key.categories.movement");
		event.register(petnaming);
	}

	public static void onClientTick(ClientTickEvent.Post event)
	{
		while (petnaming.consumeClick())
			nflag = true;
	}
}
