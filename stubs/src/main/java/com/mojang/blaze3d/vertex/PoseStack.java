// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.vertex.PoseStack: only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of poses. Each pose keeps a translation and a per-axis scale (no rotation): enough state to check, nothing draws. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(0, 0, 0, 1, 1, 1)); }

    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }

    public void translate(float x, float y, float z) {
        Pose p = poses.peek();
        p.x += x * p.scaleX;
        p.y += y * p.scaleY;
        p.z += z * p.scaleZ;
    }

    public void scale(float x, float y, float z) {
        Pose p = poses.peek();
        p.scaleX *= x;
        p.scaleY *= y;
        p.scaleZ *= z;
    }

    public void pushPose() {
        Pose p = poses.peek();
        poses.push(new Pose(p.x, p.y, p.z, p.scaleX, p.scaleY, p.scaleZ));
    }

    public void popPose() {
        // Throws on the last pose; the game's popPose removes it without a check.
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.pop();
    }

    public Pose last() { return poses.peek(); }

    public boolean clear() { return poses.size() == 1; }

    public void setIdentity() {
        Pose p = poses.peek();
        p.x = p.y = p.z = 0;
        p.scaleX = p.scaleY = p.scaleZ = 1;
    }

    public static final class Pose {
        float x, y, z, scaleX, scaleY, scaleZ;

        Pose(float x, float y, float z, float sx, float sy, float sz) {
            this.x = x; this.y = y; this.z = z;
            this.scaleX = sx; this.scaleY = sy; this.scaleZ = sz;
        }

        public float translationX() { return x; }
        public float translationY() { return y; }
        public float translationZ() { return z; }
        public float scaleX() { return scaleX; }
        public float scaleY() { return scaleY; }
        public float scaleZ() { return scaleZ; }
    }
}
