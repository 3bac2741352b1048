// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(net.minecraft.client.model.geom.ModelLayerLocation layer, java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition> supplier) { Minecraft.getInstance().layerDefinitions.put(layer, supplier); }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Builds the renderer at once here; Minecraft builds renderers later, on resource reload.
         */
        public <T extends LivingEntity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            Minecraft.getInstance().renderers.put(type, provider.create(new EntityRendererProvider.Context()));
        }
    }
}
