// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

/** A flat world: stone below y 0 and air above, until blocks are set. */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = Registries.root("overworld"), END = Registries.root("the_end");

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return !(this instanceof net.minecraft.server.level.ServerLevel); }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public void addFreshEntity(Entity entity) { entities.add(entity); }
    /**
     * Only the sound is recorded; position, volume and pitch are dropped.
     */
    public void playSound(net.minecraft.world.entity.player.Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }

    /**
     * Every block is a full cube in this stub and the hit is the entry point; Minecraft tests real
     * collision shapes.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from, delta = context.to.subtract(from.x, from.y, from.z);
        double[] start = {from.x, from.y, from.z}, step = {delta.x, delta.y, delta.z};
        List<Double> crossings = new ArrayList<>(List.of(0.0, 1.0));
        for (int axis = 0; axis < 3; axis++)
            for (double edge = Math.ceil(Math.min(start[axis], start[axis] + step[axis])); step[axis] != 0 && edge <= Math.max(start[axis], start[axis] + step[axis]); edge++)
                crossings.add((edge - start[axis]) / step[axis]);
        Collections.sort(crossings);
        for (int i = 0; i + 1 < crossings.size(); i++) {
            Vec3 enter = from.add(delta.x * crossings.get(i), delta.y * crossings.get(i), delta.z * crossings.get(i)), inside = enter.add(delta.x * 1e-7, delta.y * 1e-7, delta.z * 1e-7);
            BlockState block = getBlockState(BlockPos.containing(inside.x, inside.y, inside.z));
            if (block.solid() || block.fluid() && context.fluid == ClipContext.Fluid.ANY) return new BlockHitResult(enter, HitResult.Type.BLOCK);
        }
        return new BlockHitResult(context.to, HitResult.Type.MISS);
    }
}
