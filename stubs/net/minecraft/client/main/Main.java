// Minecraft stand-in: the client start.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class Main {
    public static final Map<String, ModContainer> MODS = new HashMap<>();

    /**
     * Unlike Minecraft's client start, which opens a window and runs until closed, this one builds
     * the client, loads the mod, adds a player in a new overworld, posts a server-starting event
     * and returns after --ticks ticks, zero by default.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        Minecraft minecraft = new Minecraft(options.getOrDefault("--username", "Player"));
        load(Dist.CLIENT);
        minecraft.player = new net.minecraft.client.player.LocalPlayer(new net.minecraft.server.level.ServerLevel(net.minecraft.world.level.Level.OVERWORLD));
        minecraft.player.level().addFreshEntity(minecraft.player);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent());
        for (int tick = Integer.parseInt(options.getOrDefault("--ticks", "0")); tick > 0; tick--) minecraft.tick();
    }

    /** Loads the mod once per JVM. */
    public static synchronized void load(Dist dist) throws Exception {
        if (net.neoforged.fml.loading.FMLEnvironment.dist != null) return;
        net.neoforged.fml.loading.FMLEnvironment.dist = dist;
        java.net.URL modsToml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        String modId = com.electronwill.nightconfig.toml.TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        ModContainer container = new ModContainer(modId);
        IEventBus bus = BusBuilder.builder().build();
        MODS.put(modId, container);
        Path classes = Path.of(modsToml.toURI()).getParent().getParent();
        List<Path> classFiles;
        try (var files = Files.walk(classes)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            // Loads, without initialising, only the classes whose bytes name an FML annotation.
            if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/neoforged/fml/common/")) continue;
            Class<?> type = Class.forName(classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll(".class$", ""), false, Main.class.getClassLoader());
            Mod modAnnotation = type.getAnnotation(Mod.class);
            if (modAnnotation != null && modAnnotation.value().equals(modId) && List.of(modAnnotation.dist()).contains(dist)) {
                // Only the first public constructor is called; each IEventBus parameter gets the
                // mod bus and every other parameter the container.
                var constructor = type.getConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? bus : container).toArray());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) bus.register(type);
        }
        container.configs.forEach(net.neoforged.neoforge.common.ModConfigSpec::load);
        net.minecraft.world.item.CreativeModeTabs.bootstrap();
        List<Event> events = new ArrayList<>(List.of(new net.neoforged.neoforge.registries.RegisterEvent(), new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent(), new FMLCommonSetupEvent()));
        if (dist.isClient()) events.addAll(List.of(new FMLClientSetupEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers()));
        events.forEach(bus::post);
        net.minecraft.world.item.CreativeModeTabs.buildAllTabContents(bus);
    }
    public static Map<String, Object> json(String resource) {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : new com.google.gson.Gson().fromJson(new InputStreamReader(in, "UTF-8"), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
