/*
 * Drives the mod through a bare game client. world() starts the client once per JVM, then gives
 * each test a fresh level with one player and one board at the origin, while tick and render step
 * the client by hand. The static fields are shared and replaced by every world() call, so each
 * test must call it first, and ride() calls it again, which replaces the board and player. Other
 * helpers place boards, hold an item while interacting with the board, and run separate JVMs to
 * check what the client and server starts log.
 */
package com.taltezo.hoverboard;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.taltezo.hoverboard.entity.HoverBoardEntity;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;

class HoverboardTest {
    static Minecraft mc;
    static LocalPlayer player;
    static ServerLevel level;
    static HoverBoardEntity board;

    static void world(ResourceKey<Level> dimension) throws Exception {
        if (mc == null) {
            // Removes any config left by an earlier run before the mod is first loaded, for
            // example one with Max Speed still set to 8.0 by the config screen test.
            Files.deleteIfExists(Path.of("config/hoverboard-common.toml"));
            Main.main(new String[] {"--username", "Tester"});
            mc = Minecraft.getInstance();
        }
        // Each call swaps in a new level and player but keeps the same Minecraft, so the mod is
        // loaded and registered only once across all tests.
        player = mc.player = new LocalPlayer(level = new ServerLevel(dimension));
        level.addFreshEntity(player);
        // Clears sounds still playing from an earlier test, so the sound counts asserted later
        // start from zero.
        mc.getSoundManager().playing.clear();
        board = board(0, 0);
    }

    static void world() throws Exception {
        world(Level.OVERWORLD);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.tick();
    }

    static HoverBoardEntity board(double x, double y) {
        HoverBoardEntity board = new HoverBoardEntity(Hoverboard.HOVERBOARD_ENTITY.get(), level);
        board.setPos(x, y, 0);
        level.addFreshEntity(board);
        return board;
    }

    /**
     * Returns the stack left in the hand after the interaction, so a dye that was used up gives an
     * empty stack.
     */
    static ItemStack interact(Item held) {
        player.setItemInHand(MAIN_HAND, new ItemStack(held));
        player.interact(board, MAIN_HAND);
        return player.getItemInHand(MAIN_HAND);
    }

    static HoverBoardEntity useOnTheFloor(ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        var eye = player.position().add(0, 1.62, 0);
        // Casts a ray five blocks straight down from eye height (1.62 above the feet) and uses the
        // block it hits as the use context, as a click on the floor would.
        stack.useOn(new net.minecraft.world.item.context.UseOnContext(player, MAIN_HAND, level.clip(new ClipContext(eye, eye.add(0, -5, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player))));
        // Relies on the use having added the new board as the last entity in the level.
        return (HoverBoardEntity) level.entities.get(level.entities.size() - 1);
    }

    static String start(String main) throws Exception {
        // Runs the given main class in a fresh JVM with the same java executable and class path,
        // with the user name Alex, in a new temporary directory so that relative paths such as the
        // config folder resolve there.
        var command = List.of(ProcessHandle.current().info().command().get(), "-cp", System.getProperty("java.class.path"), main, "--username", "Alex");
        // Standard error is merged into standard output, and the output is read to its end.
        return new String(new ProcessBuilder(command).directory(Files.createTempDirectory("start").toFile()).redirectErrorStream(true).start().getInputStream().readAllBytes());
    }

    @Test
    void theStartsLoadTheModAndLogTheirLines() throws Exception {
        world();
        assertEquals(10.0, board.getType().attributes.values().get("max_health"));
        String client = start("net.minecraft.client.main.Main"), server = start("net.minecraft.server.Main");
        // The client start must log client setup, the user name and server starting, and the
        // server start only the server line.
        assertTrue(client.contains("HELLO FROM CLIENT SETUP") && client.contains("NAME >> Alex") && client.contains("HELLO from server starting"), client);
        assertTrue(server.contains("HELLO from server starting") && !server.contains("CLIENT") && !server.contains("NAME"), server);
    }

    @Test
    void bothTabsHoldTheItemThatPlacesABoard() throws Exception {
        world();
        List<CreativeModeTab> tabs = CreativeModeTabs.allTabs();
        // Exactly two tabs exist, the vanilla tools tab and the mod's own tab, in that order, and
        // each holds only the hoverboard item.
        assertEquals(List.of(Registries.REGISTERED.get(CreativeModeTabs.TOOLS_AND_UTILITIES), Hoverboard.HOVERBOARD_TAB.get()), tabs);
        assertEquals("Hoverboard", tabs.get(1).getDisplayName().getString());
        for (CreativeModeTab tab : tabs) assertEquals(List.of(Hoverboard.HOVERBOARD_ITEM.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // A board placed from the tab's item lands on top of the floor at y 0 with color -1 (no
        // dye), and in survival it uses up the only item.
        HoverBoardEntity placed = useOnTheFloor(new ItemStack(tabs.get(1).getDisplayItems().get(0).getItem()));
        assertEquals(List.of(0.0, -1, true), List.of(placed.getY(), placed.getColor(), player.getItemInHand(MAIN_HAND).isEmpty()));
        player.creative = true;
        useOnTheFloor(new ItemStack(Hoverboard.HOVERBOARD_ITEM.get()));
        // The four entities are the player, the default board and the two placed boards; in
        // creative mode the stack stays in the hand.
        assertEquals(List.of(4, false), List.of(level.entities.size(), player.getItemInHand(MAIN_HAND).isEmpty()));
    }

    @Test
    void boardsHoverOverGroundAndWaterAndFallBackToIt() throws Exception {
        world();
        // Three water blocks at x 20, y -1, z -1 to 1, under the spot where the third board is
        // placed.
        for (int z = -1; z < 2; z++) level.setBlockAndUpdate(new net.minecraft.core.BlockPos(20, -1, z), net.minecraft.world.level.block.Blocks.WATER.defaultBlockState());
        List<HoverBoardEntity> boards = List.of(board, board(10, 20), board(20.5, 0));
        tick(200);
        // The boards start on the ground, 20 blocks up and over water; after 200 ticks each must
        // hover between 0.3 and 1.6.
        for (HoverBoardEntity board : boards) assertTrue(board.getY() > 0.3 && board.getY() < 1.6);
    }

    /**
     * Sets up a ride and returns the board's x after 20 ticks of forward input, starting from x 0.
     */
    static double ride() throws Exception {
        world();
        LocalPlayer other = new LocalPlayer(level);
        // Per the assert below, the sneaking interaction does not mount, the other player becomes
        // the only rider, and the later normal interaction adds no second passenger.
        player.setShiftKeyDown(true);
        player.interact(board, MAIN_HAND);
        other.interact(board, MAIN_HAND);
        player.setShiftKeyDown(false);
        player.interact(board, MAIN_HAND);
        // A rider at yaw 90 and pitch 40 must give the board yaw 90 and pitch 10, keep z at 0 and
        // sit 0.15 above it.
        other.setYRot(90);
        other.setXRot(40);
        other.zza = 1;
        tick(20);
        assertEquals(List.of(List.of(other), board.getY() + 0.15, 90f, 10f, 0L), List.of(board.getPassengers(), other.getY(), board.getYRot(), board.getXRot(), Math.round(board.getZ())));
        return board.getX();
    }

    @Test
    void theRiderSteersAtTheTopSpeedSetOnTheConfigScreen() throws Exception {
        // Baseline distance at the current top speed.
        double normal = ride();
        var mod = Main.MODS.get(Hoverboard.MODID);
        var screen = (ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).get().createScreen(mod, null);
        assertEquals(List.of("Sound Volume", "Max Speed"), List.copyOf(screen.entries.keySet()));
        // Setting Max Speed and closing the screen must write maxSpeed = 8.0 to the config file.
        screen.entries.get("Max Speed").set(8.0);
        screen.onClose();
        assertTrue(Files.readString(Path.of("config/hoverboard-common.toml")).contains("maxSpeed = 8.0"));
        double faster = ride();
        // Set back to 4.0 before the asserts below, so a failing assert still leaves 4.0 saved.
        screen.entries.get("Max Speed").set(4.0);
        screen.onClose();
        // Distances are negative because yaw 90 moves toward -x, and the faster ride must go over
        // 1.5 times as far: for example, a normal ride of -6 needs faster below -9.
        assertTrue(normal < -5 && faster < normal * 1.5);
        // With no rider, one tick must take the pitch from 10 to 8.
        board.getPassengers().get(0).stopRiding();
        tick(1);
        assertEquals(8, board.getXRot(), 1e-5);
    }

    @Test
    void aRideSoundsTheEngineDrawsTheBoardTintedAndHopsOncePerJumpPress() throws Exception {
        world();
        // Riding for 100 ticks at pitch 40 without forward input must leave exactly one engine
        // sound, at pitch 0.53 and volume 0.44.
        player.interact(board, MAIN_HAND);
        player.setXRot(40);
        tick(100);
        var playing = mc.getSoundManager().playing;
        var sound = playing.get(0);
        assertEquals(1, playing.size());
        assertEquals(0.53, sound.pitch, 1e-3);
        assertEquals(0.44, sound.volume, 1e-3);
        board.setColor(0x3AB3DA);
        // Yaw going from 10 to 30 must render at 20 for partial tick 0.5; the first submission is
        // the base model with color -1, the second the tint layer with alpha FF added to the dye
        // color.
        player.yRotO = 10;
        player.setYRot(30);
        var frame = mc.render(0.5f).submitted;
        assertEquals(List.of(-1, 0xFF3AB3DA, 20f, 20f), List.of(frame.get(0).color(), frame.get(1).color(), frame.get(0).state().yRot, frame.get(0).state().bodyRot));
        // The tint layer's part is tilted by the board's 10 degree pitch under a rider looking
        // down at 40.
        assertEquals(Math.toRadians(10), frame.get(1).model().root().getChild("board").xRot, 1e-6);
        board.setColor(-1);
        // With color -1, only the base model is submitted.
        assertEquals(1, mc.render(0.5f).submitted.size());
        // Each press must lift the board once, holding the key for 100 more ticks must not lift it
        // again, and the release lets the next press count.
        for (int press = 0; press < 2; press++) {
            mc.options.keyJump.setDown(true);
            tick(2);
            assertTrue(board.getDeltaMovement().y > 0.4);
            tick(100);
            assertEquals(0, board.getDeltaMovement().y, 0.01);
            mc.options.keyJump.setDown(false);
            tick(1);
        }
        // Moving forward must raise pitch and volume, and the sound must follow the board's x.
        player.zza = 1;
        tick(5);
        assertTrue(sound.pitch > 0.8 && sound.volume > 0.45 && sound.x == (float) board.getX());
        // Dismounting stops the sound, and the next client tick drops it from the playing list.
        player.stopRiding();
        tick(1);
        assertTrue(sound.isStopped() && playing.isEmpty());
        // Mounting again must start a new sound instance, not reuse the stopped one.
        player.interact(board, MAIN_HAND);
        tick(1);
        assertTrue(playing.size() == 1 && playing.get(0) != sound);
        // In the End, starting at y 5 with jump held for 22 ticks, the board must end at y 4.92.
        world(Level.END);
        board.setPos(0, 5, 0);
        player.interact(board, MAIN_HAND);
        mc.options.keyJump.setDown(true);
        tick(22);
        mc.options.keyJump.setDown(false);
        assertEquals(4.92, board.getY(), 1e-9);
    }

    @Test
    void dyesBrushesHitsAndSavesAndOnlySomeDamageReachesTheRider() throws Exception {
        world();
        // Each dye, looked up by its enum name plus _DYE, is used up in survival and sets the
        // board to that dye's diffuse color.
        for (DyeColor color : DyeColor.values()) {
            assertTrue(interact((Item) Items.class.getField(color + "_DYE").get(null)).isEmpty());
            assertEquals(color.getTextureDiffuseColor(), board.getColor());
        }
        player.creative = true;
        // In creative mode the dye stays in the hand.
        assertFalse(interact(Items.RED_DYE).isEmpty());
        // A brush resets the color to -1 with the generic brush sound and must not mount the
        // player.
        interact(Items.BRUSH);
        assertEquals(List.of(-1, List.of(net.minecraft.sounds.SoundEvents.BRUSH_GENERIC), false), List.of(board.getColor(), level.playedSounds, board.isVehicle()));
        interact(Items.BRUSH);
        player.creative = false;
        // For each type, the player loses 1 health only for types in reachRider, and a fresh board
        // at the origin accepts the hit only for types in pickUp; a mob attack comes from another
        // board at x 5, and a player attack from another player.
        List<String> pickUp = List.of(PLAYER_ATTACK, MOB_ATTACK, ARROW, SWEET_BERRY_BUSH), reachRider = List.of(MOB_ATTACK, ARROW, SWEET_BERRY_BUSH, IN_FIRE, LAVA);
        for (String type : List.of(PLAYER_ATTACK, FALL, CACTUS, MOB_ATTACK, ARROW, SWEET_BERRY_BUSH, IN_FIRE, LAVA)) {
            DamageSource source = new DamageSource(type, type.equals(MOB_ATTACK) ? board(5, 0) : type.equals(PLAYER_ATTACK) ? new LocalPlayer(level) : null);
            float health = player.getHealth();
            player.hurtServer(level, source, 1);
            assertEquals(reachRider.contains(type) ? health - 1 : health, player.getHealth(), type);
            assertEquals(pickUp.contains(type), board(0, 0).hurtServer(level, source, 1), type);
        }
        board.setColor(0x80C71F);
        // Reading an empty tag resets the color to -1, and reading the saved tag brings back
        // 0x80C71F.
        CompoundTag saved = new CompoundTag();
        board.addAdditionalSaveData(saved);
        board.readAdditionalSaveData(new CompoundTag());
        assertEquals(-1, board.getColor());
        board.readAdditionalSaveData(saved);
        // The five hits that reached the player in the loop and this fall must leave 14 health.
        player.attack(board);
        player.hurtServer(level, new DamageSource(FALL, null), 1);
        assertEquals(List.of(true, 14f), List.of(board.isRemoved(), player.getHealth()));
        // The item dropped by the survival attack must place a board with the saved color, through
        // the BoardColor data that HoverBoardItem reads.
        assertEquals(0x80C71F, useOnTheFloor(((ItemEntity) level.entities.get(level.entities.size() - 1)).getItem()).getColor());
        // In creative mode the attack removes the board without a drop, so the board is still the
        // last entity until the next tick clears it.
        player.creative = true;
        player.attack(board = board(0, 0));
        assertTrue(board.isRemoved() && level.entities.get(level.entities.size() - 1) == board);
    }
}
