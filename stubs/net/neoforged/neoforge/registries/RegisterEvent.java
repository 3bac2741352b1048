// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.*;

public class RegisterEvent extends net.neoforged.bus.api.Event {
    /**
     * Writes any registry key, whereas NeoForge skips keys not matching the event's registry.
     */
    public <T> void register(ResourceKey<T> registryKey, Identifier name, java.util.function.Supplier<? extends T> valueSupplier) {
        net.minecraft.core.registries.Registries.REGISTERED.put(ResourceKey.create(registryKey, name), valueSupplier.get());
    }
}
