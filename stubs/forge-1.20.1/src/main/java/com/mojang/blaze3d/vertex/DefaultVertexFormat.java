/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** Position and texture. */
    public static final VertexFormat f_85817_ = new VertexFormat();
}
