/*
 * Payload of a position, an entity id and a name under the id nexus:ping, with a codec for all
 * three.
 */
package com.teltavel.nexus.networking;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

public record PingPayload(class_243 pos, int entityId, String name) implements class_8710 {
    public static final class_8710.class_9154<PingPayload> ID = new class_8710.class_9154(class_2960.method_60655("nexus", "ping"));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Fields go on the wire in the order given: the position as three floats (narrowed from
     * doubles), then entityId, then name. The final lambda rebuilds the record in that same order.
     */
    public static final class_9139<class_9129, PingPayload> CODEC = class_9139.method_56436(
        class_9135.field_48558,
        payload -> new Vector3f((float) payload.pos.field_1352, (float) payload.pos.field_1351, (float) payload.pos.field_1350),
        class_9135.field_48550,
        PingPayload::entityId,
        class_9135.field_48554,
        PingPayload::name,
        (vec, id, name) -> new PingPayload(new class_243(vec.x, vec.y, vec.z), id, name)
    );
}
