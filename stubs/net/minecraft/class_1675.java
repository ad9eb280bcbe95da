// Stand-in for Minecraft's ProjectileUtil (class_1675): the ray that finds entities.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    // The nearest entity in the box, other than the caster and passing the predicate, whose box the
    // segment meets within the squared distance; null when there is none.
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSquared) {
        class_3966 nearest = null;
        double best = maxDistanceSquared;
        for (class_1297 other : entity.method_37908().method_8335(entity, box)) {
            class_243 hit = predicate.test(other) ? other.method_5829().raycast(start, end) : null;
            if (hit == null) continue;
            double distance = start.method_1022(hit);
            if (distance * distance < best) {
                best = distance * distance;
                nearest = new class_3966(other, hit);
            }
        }
        return nearest;
    }
}
