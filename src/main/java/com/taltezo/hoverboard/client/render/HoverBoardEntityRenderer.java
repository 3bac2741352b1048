/*
 * Draws the hoverboard with its model and texture and, when the board is dyed, draws a second
 * tinted copy of the same model on top. Each frame, extractRenderState copies the synced tint into
 * the render state, and the nested layer reads it back in submit. When the local player is riding,
 * it also replaces the board's rotation with that player's interpolated view yaw.
 */
package com.taltezo.hoverboard.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltezo.hoverboard.Hoverboard;
import com.taltezo.hoverboard.client.HoverboardClient;
import com.taltezo.hoverboard.client.model.HoverboardModel;
import com.taltezo.hoverboard.entity.HoverBoardEntity;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class HoverBoardEntityRenderer extends LivingEntityRenderer<HoverBoardEntity, HoverBoardEntityRenderState, HoverboardModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(Hoverboard.MODID, "textures/entity/hoverboard.png");

    public HoverBoardEntityRenderer(EntityRendererProvider.Context context) {
        // Shadow radius is 0.5, and the model is baked from the client's registered hoverboard
        // layer.
        super(context, new HoverboardModel(context.bakeLayer(HoverboardClient.HOVERBOARD_LAYER)), 0.5f);
        this.addLayer(new HoverBoardColorFeatureRenderer(this));
    }

    @Override
    public HoverBoardEntityRenderState createRenderState() {
        return new HoverBoardEntityRenderState();
    }

    @Override
    public void extractRenderState(HoverBoardEntity entity, HoverBoardEntityRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.color = entity.getColor();

        // Only the local rider gets this: the partial-tick view yaw keeps the board turning with
        // the camera between ticks instead of using the per-tick entity rotation.
        if (entity.getFirstPassenger() instanceof LocalPlayer player) {
            float rot = player.getViewYRot(partialTicks);
            state.yRot = rot;
            state.bodyRot = rot; // Sync body with the local rider's view
        }
    }

    @Override
    public Identifier getTextureLocation(HoverBoardEntityRenderState state) {
        return TEXTURE;
    }

    /**
     * An inner class, so it can reach TEXTURE; it draws with the parent renderer's model.
     */
    private class HoverBoardColorFeatureRenderer extends RenderLayer<HoverBoardEntityRenderState, HoverboardModel> {
        public HoverBoardColorFeatureRenderer(HoverBoardEntityRenderer renderer) {
            super(renderer);
        }

        @Override
        public void submit(PoseStack matrices, SubmitNodeCollector collector, int light, HoverBoardEntityRenderState state, float yRot, float xRot) {
            // -1 marks an undyed board, so no tinted copy is drawn; a dye RGB such as 0x3C44AA
            // becomes 0xFF3C44AA below.
            if (state.color != -1) {
                // Force full alpha on the RGB color
                int colorARGB = 0xFF000000 | state.color;

                // Use the base renderer class's specific method for colored cutout
                coloredCutoutModelCopyLayerRender(
                        this.getParentModel(),
                        TEXTURE,
                        matrices,
                        collector,
                        light,
                        state,
                        colorARGB,
                        OverlayTexture.NO_OVERLAY
                );
            }
        }
    }
}
