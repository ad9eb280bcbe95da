// Stand-in for Minecraft's MatrixStack (class_4587): a stack of position matrices, worked with JOML.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * Entries here hold only a position matrix, but Minecraft's also carry a normal matrix that
     * rotate and scale update.
     */
    public record Entry(Matrix4f position) {
        public Matrix4f method_23761() {
            return position;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Entry(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new Entry(new Matrix4f(method_23760().position)));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        method_23760().position.translate((float) x, (float) y, (float) z);
    }

    public void method_22907(Quaternionf rotation) {
        method_23760().position.rotate(rotation);
    }

    public void method_22905(float x, float y, float z) {
        method_23760().position.scale(x, y, z);
    }

    public Entry method_23760() {
        return stack.peek();
    }

    public void method_34425(Matrix4f matrix) {
        method_23760().position.mul(matrix);
    }
}
