// Minecraft stand-in: it keeps what is submitted.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public record Submission(EntityModel<?> model, net.minecraft.client.renderer.entity.state.LivingEntityRenderState state, Identifier texture, int color) {}

    public final List<Submission> submitted = new ArrayList<>();

    public void submitModel(EntityModel<?> model, net.minecraft.client.renderer.entity.state.LivingEntityRenderState state, Identifier texture, int color) { submitted.add(new Submission(model, state, texture, color)); }
}
