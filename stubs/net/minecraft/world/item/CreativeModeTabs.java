// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = ResourceKey.create(Registries.CREATIVE_MODE_TAB, new Identifier("minecraft", "tools_and_utilities"));
    private static final List<ResourceKey<CreativeModeTab>> ORDER = new ArrayList<>();

    /**
     * Registers only one tab in this stub, unlike Minecraft's full set of vanilla tabs.
     */
    public static void bootstrap() { Registries.REGISTERED.put(TOOLS_AND_UTILITIES, CreativeModeTab.builder().build()); }
    public static List<CreativeModeTab> allTabs() { return ORDER.stream().map(key -> (CreativeModeTab) Registries.REGISTERED.get(key)).toList(); }

    public static void buildAllTabContents(net.neoforged.bus.api.IEventBus modBus) {
        Registries.REGISTERED.forEach((key, value) -> {
            if (value instanceof CreativeModeTab tab)
                ORDER.add(tab.tabsBefore.stream().mapToInt(before -> ORDER.indexOf(before) + 1).max().orElse(ORDER.size()), (ResourceKey<CreativeModeTab>) key);
        });
        for (ResourceKey<CreativeModeTab> key : ORDER) {
            CreativeModeTab tab = (CreativeModeTab) Registries.REGISTERED.get(key);
            tab.displayItemsGenerator.accept(new CreativeModeTab.ItemDisplayParameters(), item -> tab.getDisplayItems().add(new ItemStack(item)));
            modBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(key, tab));
        }
    }
}
