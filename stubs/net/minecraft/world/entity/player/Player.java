// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
    public boolean creative;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    protected Player(net.minecraft.world.level.Level level) { super(EntityType.PLAYER, level); }
    public boolean isCreative() { return creative; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public InteractionResult interact(Entity entity, InteractionHand hand) { return entity instanceof Mob mob ? mob.mobInteract(this, hand) : InteractionResult.PASS; }
    /**
     * Always deals 1 damage in this stub, with no attack attribute, cooldown or critical hit,
     * unlike Minecraft.
     */
    public void attack(Entity target) { target.hurtServer((net.minecraft.server.level.ServerLevel) level(), new DamageSource(DamageTypes.PLAYER_ATTACK, this), 1); }
}
