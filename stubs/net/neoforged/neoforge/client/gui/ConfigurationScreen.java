// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;

import java.util.*;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    public final Map<String, ModConfigSpec.DoubleValue> entries = new LinkedHashMap<>();

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
        for (ModConfigSpec spec : mod.configs.keySet())
            for (ModConfigSpec.DoubleValue value : spec.getValues())
                entries.put(net.minecraft.network.chat.Component.translatable(mod.getModId() + ".configuration." + value.getPath()).getString(), value);
    }
    public void onClose() { mod.configs.forEach(ModConfigSpec::save); }
}
