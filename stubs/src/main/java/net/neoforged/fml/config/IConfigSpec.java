// Stand-in for NeoForge 21.1's net.neoforged.fml.config.IConfigSpec: only what the mod calls.
package net.neoforged.fml.config;

public interface IConfigSpec {
    boolean isEmpty();
}
