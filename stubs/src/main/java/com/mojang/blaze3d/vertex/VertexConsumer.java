// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.vertex.VertexConsumer: only what the mod calls.
package com.mojang.blaze3d.vertex;

/** Receives vertices; the stand-in never draws, so nothing is fed to it. */
public interface VertexConsumer {
}
