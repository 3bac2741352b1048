// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { COLLIDER }
    public enum Fluid { NONE, ANY }

    final Vec3 from, to;
    final Fluid fluid;

    /**
     * Block mode and entity are dropped in this stub.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, net.minecraft.world.entity.Entity entity) { this.from = from; this.to = to; this.fluid = fluid; }
}
