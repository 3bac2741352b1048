// Minecraft stand-in.
package net.minecraft.world.level.storage;

public interface ValueInput {
    java.util.Optional<Integer> getInt(String key);
}
