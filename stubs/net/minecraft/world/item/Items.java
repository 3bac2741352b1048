// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
    /**
     * BRUSH is a plain Item here, not Minecraft's BrushItem.
     */
    public static final Item BRUSH = new Item(new Item.Properties()), WHITE_DYE = dye(), ORANGE_DYE = dye(), MAGENTA_DYE = dye(), LIGHT_BLUE_DYE = dye(),
            YELLOW_DYE = dye(), LIME_DYE = dye(), PINK_DYE = dye(), GRAY_DYE = dye(), LIGHT_GRAY_DYE = dye(), CYAN_DYE = dye(), PURPLE_DYE = dye(),
            BLUE_DYE = dye(), BROWN_DYE = dye(), GREEN_DYE = dye(), RED_DYE = dye(), BLACK_DYE = dye();

    private static Item dye() { return new DyeItem(new Item.Properties()); }
}
