// Stand-in for NeoForge 21.1's net.neoforged.fml.loading.FMLEnvironment: only what the mod calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** The example host runs client and integrated server in one process. */
    public static Dist dist = Dist.CLIENT;
    public static boolean production = false;
}
