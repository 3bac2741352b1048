// Minecraft stand-in.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>(0.6f);
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>(0.25f);

    final float width;
    public net.minecraft.world.entity.ai.attributes.AttributeSupplier attributes;

    private EntityType(float width) { this.width = width; }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, net.minecraft.world.level.Level level); }

    public static class Builder<T extends Entity> {
        private float width;

        /**
         * Factory and category are dropped in this stub, so only the width reaches the built type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
        public Builder<T> sized(float width, float height) { this.width = width; return this; }
        public EntityType<T> build(net.minecraft.resources.ResourceKey<EntityType<?>> key) { return new EntityType<>(width); }
    }
}
