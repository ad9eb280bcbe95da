// Stand-in for Minecraft's TextRenderer (class_327): records each text drawn in the world with its
// colour and its place relative to the camera. Every character is 6 pixels wide.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public record Draw(String text, int color, Vector3f place) {
        @Override
        public String toString() {
            return String.format("%s #%08X at (%.2f, %.2f, %.2f)", text, color, place.x, place.y, place.z);
        }
    }

    public final List<Draw> draws = new ArrayList<>();

    public int method_1727(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        draws.add(new Draw(text, color, matrix.transformPosition(new Vector3f(x, y, 0))));
        return (int) x + method_1727(text);
    }

    public enum class_6415 {
        field_33993
    }
}
