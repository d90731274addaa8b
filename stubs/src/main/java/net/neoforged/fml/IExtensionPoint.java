// Stand-in for NeoForge 21.1's net.neoforged.fml.IExtensionPoint: only what the mod calls.
package net.neoforged.fml;

public interface IExtensionPoint {
}
