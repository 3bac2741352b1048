// Minecraft stand-in.
package net.minecraft.world.level.block.state;

/** A full cube: solid, a fluid, or neither. */
public record BlockState(boolean solid, boolean fluid) {}
