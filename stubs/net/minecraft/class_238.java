// Stand-in for Minecraft's Box (class_238): an axis-aligned box; JOML finds where a segment meets it.
package net.minecraft;

import org.joml.Intersectiond;
import org.joml.Vector2d;

public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public class_238(class_2338 pos) {
        this(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
    }

    // Grows the box towards the vector's direction on each axis.
    public class_238 method_18804(class_243 v) {
        return new class_238(minX + Math.min(0, v.field_1352), minY + Math.min(0, v.field_1351), minZ + Math.min(0, v.field_1350),
                maxX + Math.max(0, v.field_1352), maxY + Math.max(0, v.field_1351), maxZ + Math.max(0, v.field_1350));
    }

    public class_238 method_1014(double value) {
        return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    public boolean intersects(class_238 box) {
        return minX < box.maxX && maxX > box.minX && minY < box.maxY && maxY > box.minY && minZ < box.maxZ && maxZ > box.minZ;
    }

    // The first point of the segment from start to end inside this box, or null when it misses.
    public class_243 raycast(class_243 start, class_243 end) {
        Vector2d t = new Vector2d();
        int type = Intersectiond.intersectLineSegmentAab(start.field_1352, start.field_1351, start.field_1350,
                end.field_1352, end.field_1351, end.field_1350, minX, minY, minZ, maxX, maxY, maxZ, t);
        if (type == Intersectiond.OUTSIDE) return null;
        double near = type == Intersectiond.INSIDE ? 0 : Math.max(0, t.x);
        return start.method_1019(end.method_1019(start.method_1021(-1)).method_1021(near));
    }
}
