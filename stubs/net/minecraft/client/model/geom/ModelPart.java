// Minecraft stand-in.
package net.minecraft.client.model.geom;

public final class ModelPart {
    private final java.util.Map<String, ModelPart> children;
    public float xRot;

    public ModelPart(java.util.Map<String, ModelPart> children) { this.children = children; }
    /**
     * An unknown name gives null here, unlike Minecraft, which throws.
     */
    public ModelPart getChild(String name) { return children.get(name); }
}
