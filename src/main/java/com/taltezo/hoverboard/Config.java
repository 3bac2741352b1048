/*
 * Defines a bounded engine-sound volume and a maximum-speed setting on one shared builder, then
 * builds them into the spec registered as the common config.
 */
package com.taltezo.hoverboard;

import net.neoforged.neoforge.common.ModConfigSpec;

// Common config for the hoverboard mod
public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue SOUND_VOLUME = BUILDER
            .comment("The base volume of the hoverboard engine sound (0.0 to 1.0)")
            .defineInRange("soundVolume", 0.44d, 0.0d, 1.0d);

    public static final ModConfigSpec.DoubleValue MAX_SPEED = BUILDER
            .comment("The maximum movement speed of the hoverboard")
            .defineInRange("maxSpeed", 4.0d, 0.1d, 10.0d);

    /**
     * Static fields initialize in textual order, so this build runs only after both values are
     * defined on BUILDER.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
