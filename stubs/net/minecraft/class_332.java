// Stand-in for Minecraft's DrawContext (class_332): records the HUD's text and filled rectangles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    // Each as {x1, y1, x2, y2, colour}.
    public final List<int[]> fills = new ArrayList<>();

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        return x + renderer.method_1727(text);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1, y1, x2, y2, color});
    }
}
