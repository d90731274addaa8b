/*
 * Listens for configuration change events and, only when the event's mod ID equals velviro,
 * re-syncs settings through VelviRo.syncConfig and logs a notice.
 */
package com.velviro;

import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ConfigChangeEventHandler {

	@SubscribeEvent
	public void onConfigChanged(ConfigChangedEvent eventArgs) {
		if (eventArgs.getModID().equals("velviro")) {
			VelviRo.syncConfig();
			System.out.println("Inventory Pets configuration file updated. Please note some changes may require restart.");
		}
	}
}
