// NeoForge stand-in.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    public final Map<ModConfigSpec, Path> configs = new LinkedHashMap<>();
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    /**
     * Only records the path, while NeoForge also tracks the config and loads it itself.
     */
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type type, ModConfigSpec spec) { configs.put(spec, Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml")); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
}
