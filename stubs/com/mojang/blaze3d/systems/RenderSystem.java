// Stand-in for Mojang's RenderSystem: GL state, of which there is none here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void enableBlend() {
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void lineWidth(float width) {
    }
}
