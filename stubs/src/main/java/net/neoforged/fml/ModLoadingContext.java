// Stand-in for NeoForge 21.1's net.neoforged.fml.ModLoadingContext: only what the mod calls.
package net.neoforged.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() { return INSTANCE; }

    public ModContainer getActiveContainer() { return active; }
    public String getActiveNamespace() { return active == null ? "minecraft" : active.getModId(); }

    /** Stand-in: set by the host while it constructs a mod. */
    public void setActiveContainer(ModContainer container) { this.active = container; }
}
