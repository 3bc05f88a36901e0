/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_7421_(float u, float v);

    void m_5752_();
}
