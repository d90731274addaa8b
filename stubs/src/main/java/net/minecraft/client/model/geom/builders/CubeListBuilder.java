// Stand-in for Minecraft 1.21.1's net.minecraft.client.model.geom.builders.CubeListBuilder: only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

/** Collects the boxes of one model part. */
public class CubeListBuilder {
    private final List<Box> boxes = new ArrayList<>();
    private int xTexOffs, yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int x, int y) { xTexOffs = x; yTexOffs = y; return this; }
    public CubeListBuilder mirror() { return mirror(true); }
    public CubeListBuilder mirror(boolean mirror) { this.mirror = mirror; return this; }

    public CubeListBuilder addBox(String comment, float x, float y, float z, int w, int h, int d, CubeDeformation def, int u, int v) {
        texOffs(u, v);
        return add(comment, x, y, z, w, h, d, def);
    }
    public CubeListBuilder addBox(String comment, float x, float y, float z, int w, int h, int d, int u, int v) {
        texOffs(u, v);
        return add(comment, x, y, z, w, h, d, CubeDeformation.NONE);
    }
    public CubeListBuilder addBox(String comment, float x, float y, float z, float w, float h, float d) { return add(comment, x, y, z, w, h, d, CubeDeformation.NONE); }
    public CubeListBuilder addBox(String comment, float x, float y, float z, float w, float h, float d, CubeDeformation def) { return add(comment, x, y, z, w, h, d, def); }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { return add(null, x, y, z, w, h, d, CubeDeformation.NONE); }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, boolean mirror) {
        boolean old = this.mirror;
        this.mirror = mirror;
        add(null, x, y, z, w, h, d, CubeDeformation.NONE);
        this.mirror = old;
        return this;
    }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation def) { return add(null, x, y, z, w, h, d, def); }

    private CubeListBuilder add(String comment, float x, float y, float z, float w, float h, float d, CubeDeformation def) {
        boxes.add(new Box(comment, x, y, z, w, h, d, def, xTexOffs, yTexOffs, mirror));
        return this;
    }

    /**
     * Returns a read-only view of this builder's list, so boxes added after a part was defined
     * from it still show in that part; Minecraft returns an immutable copy taken at the call.
     */
    public List<Box> getCubes() { return Collections.unmodifiableList(boxes); }

    public record Box(String comment, float x, float y, float z, float w, float h, float d, CubeDeformation def,
                      int u, int v, boolean mirror) {
        public ModelPart.Cube bake(int texWidth, int texHeight) {
            return new ModelPart.Cube(u, v, x, y, z, w, h, d, def.growX, def.growY, def.growZ, mirror, texWidth, texHeight);
        }
    }
}
