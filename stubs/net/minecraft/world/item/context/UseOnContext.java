// Minecraft stand-in.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.*;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) { this.player = player; this.hand = hand; this.hitResult = hitResult; }
    public net.minecraft.world.level.Level getLevel() { return player.level(); }
    public Player getPlayer() { return player; }
    public net.minecraft.world.item.ItemStack getItemInHand() { return player.getItemInHand(hand); }
    public Vec3 getClickLocation() { return hitResult.getLocation(); }
}
