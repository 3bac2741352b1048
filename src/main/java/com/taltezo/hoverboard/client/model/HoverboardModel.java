/*
 * Builds the board's one-part model mesh, and at each animation setup it tilts that part about the
 * x axis by the render state's pitch, converted from degrees to radians. The constructor looks the
 * part up once by the name "board" given in the mesh, so both names must stay the same.
 */
package com.taltezo.hoverboard.client.model;

import com.taltezo.hoverboard.client.render.HoverBoardEntityRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class HoverboardModel extends EntityModel<HoverBoardEntityRenderState> {
    private final ModelPart board;

    public HoverboardModel(ModelPart root) {
        super(root);
        this.board = root.getChild("board");
    }

    // One flat part over the hitbox, two pixels thick, at the bottom (y 24 is the ground).
    public static LayerDefinition getTexturedModelData() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("board", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0f, 22.0f, -8.0f, 16, 2, 16), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(HoverBoardEntityRenderState state) {
        super.setupAnim(state);
        // Example: a state pitch of 10 degrees gives about 0.1745 radians.
        this.board.xRot = (float) Math.toRadians(state.xRot);
    }
}
