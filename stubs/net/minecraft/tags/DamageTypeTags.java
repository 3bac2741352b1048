// Minecraft stand-in.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    /**
     * Fixed sets in this stub; Minecraft loads these tags from data, and its fire tag covers more
     * damage types.
     */
    public static final Set<String> IS_PROJECTILE = Set.of(DamageTypes.ARROW), IS_FIRE = Set.of(DamageTypes.IN_FIRE, DamageTypes.LAVA);
}
