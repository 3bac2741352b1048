// Minecraft stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class Registries {
    public static final ResourceKey<net.minecraft.world.level.block.Block> BLOCK = root("block");
    public static final ResourceKey<Item> ITEM = root("item");
    public static final ResourceKey<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = root("entity_type");
    public static final ResourceKey<CreativeModeTab> CREATIVE_MODE_TAB = root("creative_mode_tab");
    public static final ResourceKey<net.minecraft.sounds.SoundEvent> SOUND_EVENT = root("sound_event");
    /**
     * A map from key to registered object that only this stub has; DeferredHolder.get reads from
     * it.
     */
    public static final Map<ResourceKey<?>, Object> REGISTERED = new LinkedHashMap<>();

    public static <T> ResourceKey<T> root(String name) {
        return new ResourceKey<>(new Identifier("minecraft", "root"), new Identifier("minecraft", name));
    }
}
