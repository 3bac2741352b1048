/*
 * A rideable mob that floats over terrain. Each tick it probes the ground below and just ahead
 * with downward ray casts and pushes itself up with a lift that grows as the gap shrinks, or it
 * falls when more than 1.6 blocks up. While a player rides, travel copies the rider's rotation and
 * movement keys and handles jump: a one-shot hop, or a frozen hover in the End. The gravity flag
 * set there decides whether the lift runs at all. Dyes tint it, a brush clears the tint, and
 * breaking it drops an item that keeps the tint.
 */
package com.taltezo.hoverboard.entity;

import com.taltezo.hoverboard.Config;
import com.taltezo.hoverboard.Hoverboard;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HoverBoardEntity extends Mob {
    /**
     * Synced int tint that the client renderer reads; -1 means undyed, otherwise it holds an RGB
     * value taken from a dye.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR_ID = SynchedEntityData.defineId(HoverBoardEntity.class, EntityDataSerializers.INT);

    private final double HOVER_HEIGHT = 0.5;
    private double currentSpeed = 0.0;

    public HoverBoardEntity(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
        // The board starts with gravity off, so applyHoverPhysics does nothing until travel first
        // turns gravity on.
        this.setNoGravity(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Movement speed is 0 here because travel sets the real speed from config while the board
        // is ridden; a step height of 1.2 lets it climb a full block.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0)
                .add(Attributes.STEP_HEIGHT, 1.2);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_COLOR_ID, -1);
    }

    public void setColor(int color) {
        this.entityData.set(DATA_COLOR_ID, color);
    }

    public int getColor() {
        return this.entityData.get(DATA_COLOR_ID);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("BoardColor", this.getColor());
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A save without the key loads as -1, so the board comes back undyed; hurtServer writes
        // the same key into the dropped item.
        this.setColor(input.getInt("BoardColor").orElse(-1));
    }

    /**
     * Holds the last jump-key state passed to updateClientInput, which travel reads; wasJumping
     * keeps the previous tick's value so the hop fires only on the press, not while the key is
     * held.
     */
    private boolean clientJumpDown = false;
    private boolean wasJumping = false;

    public void updateClientInput(boolean isDown) {
        this.clientJumpDown = isDown;
    }

    private double getDistanceAt(double offsetX, double offsetZ) {
        // The ray starts 0.1 above the board and reaches 5 below it; colliders and any fluid stop
        // it, so water counts as ground.
        Vec3 start = new Vec3(this.getX() + offsetX, this.getY() + 0.1, this.getZ() + offsetZ);
        Vec3 end = start.add(0, -5, 0);

        ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this);
        BlockHitResult hit = this.level().clip(context);

        if (hit.getType() == HitResult.Type.BLOCK) {
            // Height of the board above the hit point: a board at y 64.5 over a block top at 64
            // gives 0.5. The result can dip to -0.1 when the surface is above the board's feet.
            return this.getY() - hit.getLocation().y;
        }
        // With no hit within 5 blocks this returns 10, which is past the 1.6 lift cutoff, so the
        // board falls.
        return 10.0;
    }

    private double getEffectiveDistanceToGround() {
        double centerDistance = getDistanceAt(0, 0);

        // Use entity rotation for look vector
        Vec3 look = Vec3.directionFromRotation(0, this.getYRot()).multiply(1, 0, 1);
        if (look.lengthSqr() > 0.01) {
            look = look.normalize();
            double frontDistance = getDistanceAt(look.x * 0.8, look.z * 0.8);
            double farDistance = getDistanceAt(look.x * 1.5, look.z * 1.5);
            // Taking the minimum of the centre and the points 0.8 and 1.5 blocks ahead makes the
            // board start lifting before it reaches a rise.
            return Math.min(centerDistance, Math.min(frontDistance, farDistance));
        }

        return centerDistance;
    }

    private void applyHoverPhysics() {
        // Skipped while gravity is off, which is the starting state and also the state while the
        // jump key holds the board in the End.
        if (this.isNoGravity()) return;

        // Target Y position relative to the ground
        double targetHeight = 0.6;
        double distance = getEffectiveDistanceToGround();

        // The cutoff is targetHeight plus 1.0, so the lift acts only within 1.6 blocks of the
        // effective ground.
        if (distance < targetHeight + 1.0) {
            // Force a minimum distance to avoid infinite lift
            double effectiveDistance = Math.max(0.05, distance);

            // Spring force calculation
            // The closer we are to the ground, the stronger the lift
            double lift = 0.05 / (effectiveDistance * effectiveDistance);

            // Cap the maximum lift force to prevent flying into the sky
            lift = Math.min(lift, 0.25);

            // Emergency lift if we are about to clip
            if (distance < 0.2) {
                // Worked values: distance 1.0 gives 0.05, 0.5 gives 0.2, 0.3 gives about 0.56
                // capped to 0.25, and 0.1 gives 5 capped to 0.25 plus this 0.15 for 0.4.
                lift += 0.15;
            }

            // Apply lift
            this.setDeltaMovement(this.getDeltaMovement().add(0, lift, 0));

            // Vertical drag to prevent oscillation
            Vec3 vel = this.getDeltaMovement();
            // The damping runs after the lift is added, so it scales the combined vertical speed:
            // 0.3 upward becomes 0.27.
            this.setDeltaMovement(vel.x, vel.y * 0.9, vel.z);
        } else {
            // Apply standard gravity when too high
            this.setDeltaMovement(this.getDeltaMovement().add(0, -0.08, 0));
        }
    }

    @Override
    public void tick() {
        // Runs before super.tick so the lift is already in the velocity when the movement step
        // inside super.tick runs.
        applyHoverPhysics();

        super.tick();
        // Reset after super.tick so neither the board nor a player rider builds up fall distance;
        // handleFallDamage also returns false, so landings never hurt the board.
        this.fallDistance = 0;

        if (this.getFirstPassenger() instanceof Player player) {
            player.fallDistance = 0;
        }
        // Together with isFireImmune, clearing fire every tick keeps the board from burning.
        this.clearFire();
    }

    @Override
    public void travel(Vec3 movementInput) {
        // Marks the board as not grounded before any movement runs.
        this.setOnGround(false);

        if (this.isAlive() && this.isVehicle() && this.getFirstPassenger() instanceof Player player) {
            // Sync Rotation
            this.setYRot(player.getYRot());
            // Setting the previous yaw equal to the current one removes interpolation, so the
            // board snaps to the rider's heading.
            this.yRotO = this.getYRot();
            // Pitch follows only a quarter of the rider's: looking 40 degrees down tilts the board
            // 10 degrees.
            this.setXRot(player.getXRot() * 0.25f);
            this.setYBodyRot(this.getYRot());
            this.yHeadRot = this.yBodyRot;
            this.yHeadRotO = this.yHeadRot;

            boolean jumping = this.clientJumpDown;
            double vertical = 0;
            boolean isInEnd = this.level().dimension() == Level.END;

            if (jumping) {
                if (isInEnd) {
                    // In the End, holding jump turns gravity off and zeroes vertical speed, so
                    // hover physics is skipped and the board keeps its height.
                    this.setNoGravity(true);
                    // Zero vertical velocity to hover in place
                    this.setDeltaMovement(this.getDeltaMovement().x, 0, this.getDeltaMovement().z);
                } else {
                    // Apply a small manual jump if very close to ground
                    if (getEffectiveDistanceToGround() < 1.5 && !wasJumping) {
                        // A hop of 0.6 is added only on the tick the key goes down, and only
                        // within 1.5 blocks of the effective ground; holding the key adds nothing
                        // more.
                        this.setDeltaMovement(this.getDeltaMovement().add(0, 0.6, 0));
                    }

                    this.setNoGravity(false);
                }
            } else {
                // Gravity is on whenever jump is not held, which re-enables applyHoverPhysics from
                // the next tick.
                this.setNoGravity(false);
            }

            this.wasJumping = jumping;

            // A MAX_SPEED of 0.5 gives setSpeed(0.2).
            float speed = Config.MAX_SPEED.get().floatValue();
            // Move at 40% of the configured speed.
            this.setSpeed(speed / 2.5F);

            // zza and xxa are the rider's forward and strafe inputs; the vertical component stays
            // 0, so height comes only from lift, gravity and the hop.
            float forward = player.zza;
            float sideways = player.xxa;

            // Vanilla Aerial Input
            Vec3 input = new Vec3(sideways, vertical, forward);

            super.travel(input);

        } else if (this.isAlive() && !this.isVehicle()) {
            // Unmounted State
            this.setNoGravity(false);
            float currentPitch = this.getXRot();
            if (Math.abs(currentPitch) > 1.0F) {
                // Unridden, pitch loses 20% per tick and snaps to 0 once under 1 degree: 10
                // becomes 8, then 6.4, and so on.
                this.setXRot(currentPitch * 0.8F);
            } else {
                this.setXRot(0.0F);
            }

            super.travel(movementInput);
        } else {
            // A dead board, or one carrying a non-player passenger, moves with the default input.
            super.travel(movementInput);
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Checks run in order: brush, then dye, then mount. A brush acts only on a dyed board; on
        // an undyed one it falls through to mounting.
        if (stack.is(Items.BRUSH) && this.getColor() != -1) {
            // The client returns SUCCESS without changing anything; the server clears the tint,
            // and the synced data carries -1 to clients.
            if (!this.level().isClientSide()) {
                this.setColor(-1);
                // A null player sends the sound to everyone nearby, including the player using the
                // brush.
                this.level().playSound(null, this.blockPosition(), SoundEvents.BRUSH_GENERIC, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
            return InteractionResult.SUCCESS;
        }

        if (stack.getItem() instanceof DyeItem dyeItem) {
            if (!this.level().isClientSide()) {
                DyeColor dyeColor = getColorFromItem(dyeItem);
                // Null when the item matches none of the sixteen mapped dyes; nothing changes
                // then, but SUCCESS is still returned.
                if (dyeColor != null) {
                    int rgb = dyeColor.getTextureDiffuseColor();
                    this.setColor(rgb);

                    // Creative players keep their dye.
                    if (!player.isCreative()) {
                        stack.shrink(1);
                    }
                }
            }
            return InteractionResult.SUCCESS;
        }

        // Mounting happens only on the server, when secondary use is not active and the board is
        // empty; every other case falls to Mob's default.
        if (!this.level().isClientSide()
                && !player.isSecondaryUseActive()
                && this.getPassengers().isEmpty()) {
            player.startRiding(this);
            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    @Override
    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        super.positionRider(passenger, moveFunction);
        // Replaces the position that super set: the rider stands at the board's centre, 0.15 above
        // its feet.
        moveFunction.accept(passenger, this.getX(), this.getY() + 0.15, this.getZ());
    }

    public LivingEntity getControllingPassenger() {
        // Any living first passenger controls the board; otherwise this returns null.
        return this.getFirstPassenger() instanceof LivingEntity entity ? entity : null;
    }

    public boolean shouldRiderSit() {
        // Returning false keeps the rider out of the sitting pose.
        return false;
    }

    public boolean isFireImmune() {
        return true;
    }

    /**
     * No step sounds while the board moves over blocks.
     */
    protected void playStepSound(BlockPos pos, BlockState blockIn) {
    }

    protected SoundEvent getFallDamageSound(int height) {
        return null;
    }

    public boolean handleFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
        return false;
    }

    public boolean isPickable() {
        return true;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Super is never called, so damage never lowers health through this method; a hit either
        // breaks the board or is ignored.
        if (!this.isInvulnerableTo(level, source)) {
            // Creative players remove it with no drop.
            if (source.getEntity() instanceof Player player && player.isCreative()) {
                this.discard();
                return true;
            }

            boolean isPlayer = source.getEntity() instanceof Player;
            boolean isMob = source.getEntity() instanceof Mob;
            boolean isProjectile = source.is(DamageTypeTags.IS_PROJECTILE);
            boolean isBush = source.is(DamageTypes.SWEET_BERRY_BUSH);

            // Only hits from players, mobs, projectiles or berry bushes break it into an item; any
            // other damage returns false and leaves the board in place.
            if (isPlayer || isMob || isProjectile || isBush) {
                ItemStack drop = new ItemStack(Hoverboard.HOVERBOARD_ITEM.get());

                if (this.getColor() != -1) {
                    CompoundTag tag = new CompoundTag();
                    // The tint is stored on the drop under the same key used in the save data.
                    tag.putInt("BoardColor", this.getColor());
                    drop.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                }

                this.spawnAtLocation(level, drop);
                this.discard();
                return true;
            }
        }
        return false;
    }

    public boolean isPushable() {
        return true;
    }

    /**
     * Unlike the hover probe, this ray ignores fluids and reaches only 1.5 blocks down; the 1.5
     * boost is added only when the board is not already rising at 0.2 or more.
     */
    public void doJump() {
        // Boost upward when close to the ground
        Vec3 pos = this.position();
        Vec3 downPos = pos.subtract(0, 1.5, 0);
        BlockHitResult hit = this.level().clip(new ClipContext(pos, downPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));

        if (hit.getType() == HitResult.Type.BLOCK) {
            double distanceToGround = pos.y - hit.getLocation().y;
            if (distanceToGround <= 1.5) {
                if (this.getDeltaMovement().y < 0.2) {
                    this.setDeltaMovement(this.getDeltaMovement().add(0, 1.5, 0));
                }
            }
        }
    }

    private static DyeColor getColorFromItem(Item item) {
        // Linear search over all dye colors through getDyeItem; returns null for an item that none
        // of them map to.
        for (DyeColor color : DyeColor.values()) {
            if (item == getDyeItem(color)) {
                return color;
            }
        }
        return null;
    }

    private static Item getDyeItem(DyeColor color) {
        // Exhaustive over DyeColor, pairing each color with its dye item.
        return switch (color) {
            case WHITE      -> Items.WHITE_DYE;
            case ORANGE     -> Items.ORANGE_DYE;
            case MAGENTA    -> Items.MAGENTA_DYE;
            case LIGHT_BLUE -> Items.LIGHT_BLUE_DYE;
            case YELLOW     -> Items.YELLOW_DYE;
            case LIME       -> Items.LIME_DYE;
            case PINK       -> Items.PINK_DYE;
            case GRAY       -> Items.GRAY_DYE;
            case LIGHT_GRAY -> Items.LIGHT_GRAY_DYE;
            case CYAN       -> Items.CYAN_DYE;
            case PURPLE     -> Items.PURPLE_DYE;
            case BLUE       -> Items.BLUE_DYE;
            case BROWN      -> Items.BROWN_DYE;
            case GREEN      -> Items.GREEN_DYE;
            case RED        -> Items.RED_DYE;
            case BLACK      -> Items.BLACK_DYE;
        };
    }
}
