/*
 * Carries one breadcrumb, a position and a packed colour, from server to clients. NexusNetworking
 * builds it in its tick loop, and ID and CODEC are what registration and sending use.
 */
package com.teltavel.nexus.networking;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

public record BreadcrumbDropPayload(class_243 pos, int color) implements class_8710 {
    public static final class_8710.class_9154<BreadcrumbDropPayload> ID = new class_8710.class_9154(class_2960.method_60655("nexus", "breadcrumb_drop"));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * The position travels as three floats, so precision is lost far from zero: an x of 30000000.3
     * arrives as 30000000.0.
     */
    public static final class_9139<class_9129, BreadcrumbDropPayload> CODEC = class_9139.method_56435(
        class_9135.field_48558,
        payload -> new Vector3f((float) payload.pos.field_1352, (float) payload.pos.field_1351, (float) payload.pos.field_1350),
        class_9135.field_49675,
        BreadcrumbDropPayload::color,
        (vec, color) -> new BreadcrumbDropPayload(new class_243(vec.x, vec.y, vec.z), color)
    );
}
