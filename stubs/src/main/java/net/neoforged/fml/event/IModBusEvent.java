// Stand-in for NeoForge 21.1's net.neoforged.fml.event.IModBusEvent: only what the mod calls.
package net.neoforged.fml.event;

/** Marker for events posted on a mod's own bus. */
public interface IModBusEvent {
}
