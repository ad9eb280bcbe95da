/*
 * Client side of breadcrumb trails: a key toggles enabled and reports it to the server with
 * BreadcrumbTogglePayload, crumbs arriving from the server are stored in CRUMBS, and each tick
 * prunes crumbs older than LIFETIME.
 */
package com.teltavel.nexus.handler;

import com.teltavel.nexus.NexusClient;
import com.teltavel.nexus.networking.BreadcrumbDropPayload;
import com.teltavel.nexus.networking.BreadcrumbTogglePayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class NexusBreadcrumbHandler {
    public static boolean enabled = false;

    public static class Crumb {
        public final class_243 pos; public final int color; public final long timestamp;
        public Crumb(class_243 p, int c, long t) { pos = p; color = c; timestamp = t; }
    }
    public static final List<Crumb> CRUMBS = new ArrayList<>();
    /**
     * Milliseconds: 1200000 ms is 20 minutes.
     */
    public static final long LIFETIME = 1200000;

    public static void clientTick(class_310 client) {
        // With no player the tick returns before pruning, so crumbs are kept and the toggle key is
        // not polled.
        if (client.field_1724 == null) return;
        long currentTime = System.currentTimeMillis();

        while (NexusClient.breadcrumbToggleKey.method_1436()) {
            enabled = !enabled;
            client.field_1724.method_7353(class_2561.method_43470("Breadcrumbs Trailing: " + (enabled ? "ON" : "OFF"))
                    .method_27692(enabled ? class_124.field_1060 : class_124.field_1061), true);
            // Every flip is sent, so two presses in one tick send ON and then OFF and end where
            // they started.
            ClientPlayNetworking.send(new BreadcrumbTogglePayload(enabled));
        }

        CRUMBS.removeIf(crumb -> (currentTime - crumb.timestamp) > LIFETIME);
    }

    public static void receiveCrumb(BreadcrumbDropPayload payload) {
        // The timestamp is the arrival time on this client, so LIFETIME counts from receipt;
        // crumbs are stored whether or not enabled is set.
        CRUMBS.add(new Crumb(payload.pos(), payload.color(), System.currentTimeMillis()));
    }
}
