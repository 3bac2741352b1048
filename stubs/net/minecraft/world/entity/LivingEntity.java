// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float xxa, yya, zza, yBodyRot, yHeadRot, yHeadRotO;
    private float speed, health = 20;

    protected LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
    public float getHealth() { return health; }
    public void tick() { travel(new Vec3(xxa, yya, zza)); }

    /**
     * Drag of 0.91 applies even on the ground here; Minecraft scales it by block friction.
     */
    public void travel(Vec3 input) {
        double yaw = Math.toRadians(getYRot()), sin = Math.sin(yaw), cos = Math.cos(yaw), scale = getSpeed() * 0.1;
        Vec3 motion = getDeltaMovement().add((input.x * cos - input.z * sin) * scale, input.y * scale, (input.z * cos + input.x * sin) * scale);
        setDeltaMovement(isNoGravity() ? motion : motion.add(0, -0.08, 0));
        move(getDeltaMovement());
        setDeltaMovement(getDeltaMovement().multiply(0.91, 0.98, 0.91));
    }
    /**
     * Health drops by the raw amount, with no armor or death, unlike Minecraft.
     */
    public boolean hurtServer(net.minecraft.server.level.ServerLevel level, net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent(this, source)).isCanceled()) return false;
        health -= amount;
        return true;
    }
}
