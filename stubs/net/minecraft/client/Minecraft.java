// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.world.entity.*;

public class Minecraft {
    private static Minecraft instance;
    public net.minecraft.client.player.LocalPlayer player;
    public final Options options = new Options();
    private final User user;
    private final SoundManager soundManager = new SoundManager();
    public final Map<net.minecraft.client.model.geom.ModelLayerLocation, java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition>> layerDefinitions = new HashMap<>();
    public final Map<EntityType<?>, LivingEntityRenderer<?, ?, ?>> renderers = new HashMap<>();

    public Minecraft(String userName) { user = new User(userName); instance = this; }
    public static Minecraft getInstance() { return instance; }
    public User getUser() { return user; }
    public SoundManager getSoundManager() { return soundManager; }

    public void tick() {
        List<Entity> entities = player.level().entities;
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) {
            if (entity.getVehicle() != null || entity.isRemoved()) continue;
            entity.tick();
            entity.getPassengers().forEach(entity::positionRider);
        }
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
        soundManager.playing.forEach(AbstractTickableSoundInstance::tick);
        soundManager.playing.removeIf(AbstractTickableSoundInstance::isStopped);
    }
    public SubmitNodeCollector render(float partialTick) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        for (Entity entity : player.level().entities) {
            LivingEntityRenderer renderer = renderers.get(entity.getType());
            if (renderer == null) continue;
            var state = renderer.createRenderState();
            renderer.extractRenderState((LivingEntity) entity, state, partialTick);
            renderer.submit(state, collector);
        }
        return collector;
    }

    public record User(String getName) {}

    public static class Options {
        public final KeyMapping keyJump = new KeyMapping();
    }

    public static class KeyMapping {
        private boolean down;
        private int clicks;

        /**
         * Here setting a key down counts a click for consumeClick; in Minecraft, setDown only sets
         * the state, and clicks are counted by the input handler.
         */
        public void setDown(boolean down) { if (down && !this.down) clicks++; this.down = down; }
        public boolean isDown() { return down; }
        public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
    }

    public static class SoundManager {
        public final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

        public void play(AbstractTickableSoundInstance sound) {
            Map<String, Object> sounds = net.minecraft.client.main.Main.json("assets/" + sound.location.namespace() + "/sounds.json");
            if (sounds != null && sounds.containsKey(sound.location.path())) playing.add(sound);
            else com.mojang.logging.LogUtils.getLogger().warn("Unknown sound {}", sound.location);
        }
    }
}
