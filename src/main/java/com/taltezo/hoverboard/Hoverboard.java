package com.taltezo.hoverboard;

import com.mojang.logging.LogUtils;
import com.taltezo.hoverboard.entity.HoverBoardEntity;
import com.taltezo.hoverboard.item.HoverBoardItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(Hoverboard.MODID)
public class Hoverboard {
    public static final String MODID = "hoverboard";

    public static final Logger LOGGER = LogUtils.getLogger();
    // You can create a DeferredRegister for each type of registry you have.
    // The syntax to create a DeferredRegister is type safe, you cannot make a registry of a different type than that which you register.
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    // Items similarly have one so we'll make that now too.
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    // DeferredRegister for Entities
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    // DeferredRegister to create and register new CreativeModeTabs
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // DeferredRegister for sound events
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, MODID);

    // Entities must have a ResourceKey for their ID
    public static final ResourceKey<EntityType<?>> HOVERBOARD_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath(MODID, "hoverboard")
    );
    /**
     * The key passed to build() must name the same id as the registered name, and must be declared
     * above this field. The hitbox is 1.0 wide and 0.5 tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HoverBoardEntity>> HOVERBOARD_ENTITY = ENTITIES.register(
        "hoverboard",
        () -> {
            return EntityType.Builder.of(HoverBoardEntity::new, MobCategory.MISC)
                .sized(1.0f, 0.5f)
                .build(HOVERBOARD_ENTITY_KEY);
        }
    );

    /**
     * The id given to setId must match the registered name hoverboard_item.
     */
    public static final ResourceKey<Item> HOVERBOARD_ITEM_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath(MODID, "hoverboard_item"
    ));
    /**
     * Holds one per stack, and as a dropped item it is not destroyed by fire or lava.
     */
    public static final DeferredItem<HoverBoardItem> HOVERBOARD_ITEM = ITEMS.register(
            "hoverboard_item",
            () -> new HoverBoardItem(new Item.Properties()
                    .stacksTo(1)
                    .fireResistant()
                    .setId(HOVERBOARD_ITEM_KEY))
            );

    /**
     * Sound id hoverboard:hoverboard; HoverboardSoundInstance plays it as the looping engine
     * sound.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> HOVERBOARD_SOUND = SOUNDS.register(
        "hoverboard",
        () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(MODID, "hoverboard"))
    );

    // Creates a creative tab with the id "hoverboard:hoverboard_tab" for the Hoverboard item,  placed right after the tools tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HOVERBOARD_TAB = CREATIVE_MODE_TABS.register(
            "hoverboard_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.hoverboard"))
                    .withTabsBefore(CreativeModeTabs.TOOLS_AND_UTILITIES)
                    .icon(() -> HOVERBOARD_ITEM.get().getDefaultInstance())
                    .displayItems((parameters, output) -> output.accept(HOVERBOARD_ITEM.get()))
                    .build());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public Hoverboard(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register Entity to the mod event bus so our entities get registered
        ENTITIES.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Sound events are bound on the mod bus like the registers above; without this,
        // HOVERBOARD_SOUND.get() has nothing to return.
        SOUNDS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // This is needed because this class (Hoverboard) has @SubscribeEvent-annotated methods, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        // Register Entity Attributes
        modEventBus.addListener(Hoverboard::registerAttributes);

        // Client listeners are referenced only on the physical client, so a dedicated server never
        // loads the client package or its renderer and model classes.
        if (FMLEnvironment.getDist().isClient()) {
            modEventBus.addListener(com.taltezo.hoverboard.client.HoverboardClient::registerRenderers);
            modEventBus.addListener(com.taltezo.hoverboard.client.HoverboardClient::registerLayerDefinitions);
            // Tick events fire on the game bus, not the mod bus, so this listener goes on
            // NeoForge.EVENT_BUS.
            NeoForge.EVENT_BUS.addListener(com.taltezo.hoverboard.client.HoverboardClient::onClientTick);
        }

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {

    }

    // Add the Hoverboard to the tools and utilities creative tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The item is also listed in its own tab, so it shows up in both.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(HOVERBOARD_ITEM);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    @SubscribeEvent
    public void onLivingDamage(LivingIncomingDamageEvent event) {
        // While a player rides a hoverboard, only damage from mobs, projectiles, sweet berry
        // bushes or fire gets through. Every other source, such as falling, is canceled.
        if (event.getEntity() instanceof Player player) {
            if (player.getVehicle() instanceof com.taltezo.hoverboard.entity.HoverBoardEntity) {
                net.minecraft.world.damagesource.DamageSource source = event.getSource();

                // This checks the causing entity, and a player is not a Mob, so hits from another
                // player are canceled too.
                boolean isMob = source.getEntity() instanceof net.minecraft.world.entity.Mob;
                boolean isProjectile = source.is(net.minecraft.tags.DamageTypeTags.IS_PROJECTILE);
                boolean isBush = source.is(net.minecraft.world.damagesource.DamageTypes.SWEET_BERRY_BUSH);
                boolean isFire = source.is(net.minecraft.tags.DamageTypeTags.IS_FIRE);

                if (!isMob && !isProjectile && !isBush && !isFire) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * The entity type needs its attribute set supplied here, or the game cannot create the entity.
     */
    public static void registerAttributes(final net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent event) {
        event.put(HOVERBOARD_ENTITY.get(), com.taltezo.hoverboard.entity.HoverBoardEntity.createAttributes().build());
    }
}
