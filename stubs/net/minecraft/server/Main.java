// Minecraft stand-in: the dedicated-server start.
package net.minecraft.server;

public class Main {
    /**
     * Runs no server in this stub; it only loads and posts one starting event.
     */
    public static void main(String[] args) throws Exception {
        net.minecraft.client.main.Main.load(net.neoforged.api.distmarker.Dist.DEDICATED_SERVER);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent());
    }
}
