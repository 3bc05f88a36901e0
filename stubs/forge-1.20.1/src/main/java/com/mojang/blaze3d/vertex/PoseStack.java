/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final Pose last = new Pose();

    public Pose m_85850_() {
        return last;
    }

    public static final class Pose {
        private final Matrix4f pose = new Matrix4f();

        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
