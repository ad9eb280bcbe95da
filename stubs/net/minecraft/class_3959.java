// Stand-in for Minecraft's RaycastContext (class_3959): a block ray's ends. Every block here is a
// full cube and there are no fluids, so the shape type and fluid handling change nothing.
package net.minecraft;

public class class_3959 {
    final class_243 start;
    final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_3960 {
        field_17559
    }

    public enum class_242 {
        field_1347
    }
}
