// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
    private final ResourceKey<R> key;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public ResourceKey<R> getKey() { return key; }
    /**
     * Gives null before registration, while NeoForge's holder throws instead.
     */
    public T get() { return (T) net.minecraft.core.registries.Registries.REGISTERED.get(key); }
}
