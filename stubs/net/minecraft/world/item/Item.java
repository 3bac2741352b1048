// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;

public class Item {
    public Item(Properties properties) {}
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties {
        /**
         * These ignore their arguments in this stub, unlike Minecraft's properties.
         */
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties fireResistant() { return this; }
        public Properties setId(net.minecraft.resources.ResourceKey<Item> id) { return this; }
    }
}
