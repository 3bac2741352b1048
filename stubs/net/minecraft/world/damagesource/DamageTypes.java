// Minecraft stand-in.
package net.minecraft.world.damagesource;

public class DamageTypes {
    public static final String PLAYER_ATTACK = "player_attack", MOB_ATTACK = "mob_attack", ARROW = "arrow", SWEET_BERRY_BUSH = "sweet_berry_bush",
            IN_FIRE = "in_fire", LAVA = "lava", FALL = "fall", CACTUS = "cactus";
}
