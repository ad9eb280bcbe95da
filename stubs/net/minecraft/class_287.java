// Stand-in for Minecraft's BufferBuilder (class_287): collects vertices as {x, y, z, r, g, b, a},
// each placed by its matrix. As in the game, a buffer with no vertices cannot be finished.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    private final List<float[]> vertices = new ArrayList<>();

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f place = matrix.transformPosition(new Vector3f(x, y, z));
        vertices.add(new float[] {place.x, place.y, place.z, 1, 1, 1, 1});
        return this;
    }

    public class_287 method_22915(float red, float green, float blue, float alpha) {
        float[] vertex = vertices.get(vertices.size() - 1);
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    public List<float[]> method_60800() {
        if (vertices.isEmpty()) throw new IllegalStateException("BufferBuilder was empty");
        return vertices;
    }
}
