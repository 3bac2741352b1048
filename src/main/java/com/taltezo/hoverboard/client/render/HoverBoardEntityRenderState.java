/*
 * Carries the board's tint from entity to renderer each frame; color stays -1 when the board has
 * no dye.
 */
package com.taltezo.hoverboard.client.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class HoverBoardEntityRenderState extends LivingEntityRenderState {
    public int color = -1;
}
