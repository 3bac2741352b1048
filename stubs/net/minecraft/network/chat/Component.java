// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.client.main.Main;

public record Component(String key) {
    private static final Map<String, Object> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) { return new Component(key); }

    public String getString() {
        // Reads only the mods' English files here, not Minecraft's own.
        if (LANGUAGE.isEmpty())
            for (String namespace : Main.MODS.keySet()) Optional.ofNullable(Main.json("assets/" + namespace + "/lang/en_us.json")).ifPresent(LANGUAGE::putAll);
        return (String) LANGUAGE.getOrDefault(key, key);
    }
}
