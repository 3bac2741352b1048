// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final Block AIR = new Block(new BlockState(false, false)), STONE = new Block(new BlockState(true, false)), WATER = new Block(new BlockState(false, true));
}
