/*
 * Client hooks for the hoverboard register its renderer and a model layer, both keyed by one layer
 * location. Each client tick forwards the jump key to the board the local player rides and starts
 * one looping engine sound per mount.
 */
package com.taltezo.hoverboard.client;

import com.taltezo.hoverboard.Hoverboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class HoverboardClient {
    public static final ModelLayerLocation HOVERBOARD_LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath(Hoverboard.MODID, "hoverboard"), "main");

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(Hoverboard.HOVERBOARD_ENTITY.get(),
                com.taltezo.hoverboard.client.render.HoverBoardEntityRenderer::new);
    }

    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(HOVERBOARD_LAYER,
                com.taltezo.hoverboard.client.model.HoverboardModel::getTexturedModelData);
    }

    /**
     * Static, so it is shared by all boards; it is set after play and cleared only when the player
     * is not riding a board.
     */
    private static boolean soundStarted = false;

    public static void onClientTick(net.neoforged.neoforge.client.event.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.getVehicle() instanceof com.taltezo.hoverboard.entity.HoverBoardEntity board) {
            // The held state is sent every tick, so releasing jump reaches the board on the next
            // tick.
            board.updateClientInput(mc.options.keyJump.isDown());

            // Drain queued jump clicks while riding
            while (mc.options.keyJump.consumeClick()) {}

            // Without this flag a new looping sound instance would be queued on every riding tick.
            if (!soundStarted && mc.getSoundManager() != null) {
                mc.getSoundManager().play(new com.taltezo.hoverboard.client.HoverboardSoundInstance(board));
                soundStarted = true;
            }
        } else {
            soundStarted = false;
        }
    }
}
