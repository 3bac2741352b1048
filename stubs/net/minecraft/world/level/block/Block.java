// Minecraft stand-in.
package net.minecraft.world.level.block;

public record Block(net.minecraft.world.level.block.state.BlockState defaultBlockState) {}
