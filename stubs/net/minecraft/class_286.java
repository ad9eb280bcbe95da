// Stand-in for Minecraft's BufferRenderer (class_286): keeps the vertices drawn in this frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_286 {
    public static final List<float[]> drawn = new ArrayList<>();

    public static void method_43433(List<float[]> built) {
        drawn.addAll(built);
    }
}
