// Minecraft stand-in.
package net.minecraft.world.phys;

public interface HitResult {
    enum Type { MISS, BLOCK }

    Vec3 getLocation();
    Type getType();
}
