// Minecraft stand-in.
package net.minecraft.world.level.block;

public record Block(boolean solid, boolean fluid) {
    public net.minecraft.world.level.block.state.BlockState defaultBlockState() { return new net.minecraft.world.level.block.state.BlockState(this); }
}
