/*
 * Client-to-server switch for a player's breadcrumb trail. The server receiver stores enabled in
 * TRAILING_PLAYERS under the sender's UUID, and the tick loop drops crumbs only while it is true.
 */
package com.teltavel.nexus.networking;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record BreadcrumbTogglePayload(boolean enabled) implements class_8710 {
    public static final class_8710.class_9154<BreadcrumbTogglePayload> ID = new class_8710.class_9154(class_2960.method_60655("nexus", "breadcrumb_toggle"));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * With a single field, the record constructor serves directly as the decoder.
     */
    public static final class_9139<class_9129, BreadcrumbTogglePayload> CODEC = class_9139.method_56434(
        class_9135.field_48547,
        BreadcrumbTogglePayload::enabled,
        BreadcrumbTogglePayload::new
    );
}
