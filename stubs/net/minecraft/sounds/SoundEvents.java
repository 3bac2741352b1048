// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent BRUSH_GENERIC = new SoundEvent(new net.minecraft.resources.Identifier("minecraft", "item.brush.brushing.generic"));
}
