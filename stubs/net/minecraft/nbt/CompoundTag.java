// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;
import net.minecraft.world.level.storage.*;

public class CompoundTag implements ValueInput, ValueOutput {
    /**
     * Holds only int values; Minecraft's tag holds every tag type.
     */
    private final Map<String, Integer> ints = new HashMap<>();
    public void putInt(String key, int value) { ints.put(key, value); }
    public Optional<Integer> getInt(String key) { return Optional.ofNullable(ints.get(key)); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.ints.putAll(ints); return copy; }
}
