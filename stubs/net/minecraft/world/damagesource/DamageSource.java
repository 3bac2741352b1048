// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity causingEntity) {
    public Entity getEntity() { return causingEntity; }
    public boolean is(String damageType) { return type.equals(damageType); }
    public boolean is(java.util.Set<String> tag) { return tag.contains(type); }
}
