// Stand-in for Mojang's RenderSystem: GL state, of which only whether depth testing is on is kept.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static boolean depthTest = true;

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    /**
     * These three do nothing here, unlike Mojang's, which set GL state.
     */
    public static void enableBlend() {
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void lineWidth(float width) {
    }
}
