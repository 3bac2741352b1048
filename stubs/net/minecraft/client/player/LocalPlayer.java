// Minecraft stand-in.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public LocalPlayer(net.minecraft.world.level.Level level) { super(level); }
    public float getViewYRot(float partialTick) { return yRotO + (getYRot() - yRotO) * partialTick; }
}
