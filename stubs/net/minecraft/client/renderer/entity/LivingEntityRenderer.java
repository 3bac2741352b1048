// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, S extends net.minecraft.client.renderer.entity.state.LivingEntityRenderState, M extends net.minecraft.client.model.EntityModel<? super S>> {
    protected M model;
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
    public final void addLayer(RenderLayer<S, M> layer) { layers.add(layer); }
    public M getModel() { return model; }
    public abstract S createRenderState();
    public abstract net.minecraft.resources.Identifier getTextureLocation(S state);

    /**
     * Copies the rotations as they are and ignores partialTick; Minecraft interpolates them and
     * stores the head yaw relative to the body.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
        state.yRot = entity.getYRot();
        state.bodyRot = entity.yBodyRot;
        state.xRot = entity.getXRot();
    }

    public void submit(S state, net.minecraft.client.renderer.SubmitNodeCollector collector) {
        model.setupAnim(state);
        collector.submitModel(model, state, getTextureLocation(state), -1);
        for (RenderLayer<S, M> layer : layers) layer.submit(new com.mojang.blaze3d.vertex.PoseStack(), collector, 0xF000F0, state, state.yRot, state.xRot);
    }
}
