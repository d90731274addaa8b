/*
 * Re-syncs the mod's settings through VelviRo.syncConfig whenever a config-changed event arrives
 * for the mod id "velviro", and ignores events from other mods.
 */
package com.velviro.events;

import com.velviro.VelviRo;

import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ConfigChangeEventHandler 
{
    @SubscribeEvent
	public void onConfigChanged(ConfigChangedEvent eventArgs) 
    {
        if (eventArgs.getModID().equals("velviro")) 
        {
            VelviRo.syncConfig();
        }
    }
}
