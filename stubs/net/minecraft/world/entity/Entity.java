// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public interface MoveFunction { void accept(Entity entity, double x, double y, double z); }

    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO;
    public double fallDistance;
    private boolean onGround, noGravity, shiftKeyDown, removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    /**
     * Does nothing in this stub; Minecraft's tick runs the base entity tick, such as fire and
     * portal handling.
     */
    public void tick() {}
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public void clearFire() {}
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return passengers; }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    /**
     * Links both sides with no checks in this stub, unlike Minecraft, which can refuse the ride.
     */
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; vehicle.passengers.add(this); }
    public void stopRiding() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
    public final void positionRider(Entity passenger) { positionRider(passenger, Entity::setPos); }
    protected void positionRider(Entity passenger, MoveFunction moveFunction) {}
    /**
     * Only a removed entity is invulnerable in this stub; Minecraft also checks the invulnerable
     * flag and creative players.
     */
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return removed; }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}

    public void discard() {
        removed = true;
        stopRiding();
        List.copyOf(passengers).forEach(Entity::stopRiding);
    }

    public void spawnAtLocation(ServerLevel level, net.minecraft.world.item.ItemStack stack) {
        level.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, x, y, z, stack));
    }

    /** The box lands on the top of the highest solid block it would pass into. */
    public void move(Vec3 movement) {
        // Only landing on blocks below is handled; walls, ceilings and step height are ignored,
        // unlike Minecraft's collision. Example: at y 0.5 with movement y -1, newY is -0.5, the
        // loop checks only block row -1, finds stone, so the entity ends at y 0 on the ground.
        double newX = x + movement.x, newY = y + movement.y, newZ = z + movement.z, half = type.width / 2, top = newY;
        for (int by = (int) Math.floor(newY); by + 1 <= y; by++)
            for (int bx = (int) Math.floor(newX - half); bx < newX + half; bx++)
                for (int bz = (int) Math.floor(newZ - half); bz < newZ + half; bz++)
                    if (level.getBlockState(new BlockPos(bx, by, bz)).solid()) top = by + 1;
        onGround = top > newY;
        if (onGround) setDeltaMovement(deltaMovement.x, 0, deltaMovement.z);
        setPos(newX, top, newZ);
    }
}
