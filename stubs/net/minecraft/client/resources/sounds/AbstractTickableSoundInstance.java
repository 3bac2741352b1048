// Minecraft stand-in.
package net.minecraft.client.resources.sounds;

public abstract class AbstractTickableSoundInstance {
    public final net.minecraft.resources.Identifier location;
    public boolean looping;
    public int delay;
    public float volume = 1, pitch = 1;
    public double x, y, z;
    private boolean stopped;

    /**
     * Ignores source and random, which Minecraft's sound instance keeps.
     */
    protected AbstractTickableSoundInstance(net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, net.minecraft.util.RandomSource random) { location = sound.location(); }
    public abstract void tick();
    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
