// NeoForge stand-in.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Null until assigned here; NeoForge's loader fills it in at startup.
     */
    public static Dist dist;

    public static Dist getDist() { return dist; }
}
