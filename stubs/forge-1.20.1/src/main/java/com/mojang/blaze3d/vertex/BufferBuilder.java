/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Collects quads of positions, already moved by the pose matrix, and texture coordinates. */
public class BufferBuilder implements VertexConsumer {
    private final List<float[]> vertices = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices.clear();
    }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector4f position = pose.transform(new Vector4f(x, y, z, 1.0F));
        vertices.add(new float[]{position.x, position.y, position.z, 0.0F, 0.0F});
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        vertices.get(vertices.size() - 1)[3] = u;
        vertices.get(vertices.size() - 1)[4] = v;
        return this;
    }

    @Override
    public void m_5752_() {
        // each vertex is complete once it has its texture coordinates
    }

    public RenderedBuffer m_231175_() {
        return new RenderedBuffer(new ArrayList<>(vertices));
    }

    public static class RenderedBuffer {
        final List<float[]> vertices;

        RenderedBuffer(List<float[]> vertices) {
            this.vertices = vertices;
        }
    }
}
