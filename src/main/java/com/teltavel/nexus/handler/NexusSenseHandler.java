/*
 * Client state for sense scans: triggerScan requests a scan from the server with a 5000 ms
 * cooldown. receiveSenseResults replaces the highlighted blocks and entity ids and opens a 5000 ms
 * display window. clientTick clears them once that window passes; NexusSenseHud reads these
 * fields.
 */
package com.teltavel.nexus.handler;

import com.teltavel.nexus.networking.NexusNetworking;
import com.teltavel.nexus.networking.SenseResultPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class NexusSenseHandler {
    public static final Map<class_2338, Integer> HIGHLIGHTED_BLOCKS = new HashMap<>();
    public static final List<Integer> HIGHLIGHTED_ENTITIES = new ArrayList<>();

    public static long scanStartTime = 0;
    public static long lastScanTime = 0;
    public static class_2338 scanOrigin = null;

    // Durations
    public static final int SCAN_DURATION = 5000; // 5 seconds
    public static final int COOLDOWN_DURATION = 5000; // 5 second cooldown
    public static final int SCAN_RADIUS = 10;

    public static boolean isActive = false;

    public static void triggerScan(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        long currentTime = System.currentTimeMillis();
        // The cooldown runs from the trigger, not from the arrival of results, so with network
        // delay a new scan can be requested while earlier results are still shown.
        if (currentTime - lastScanTime < COOLDOWN_DURATION) return; // Still on cooldown

        lastScanTime = currentTime;
        client.field_1724.method_5783(class_3417.field_14545, 1.0f, 1.2f);

        // Ask the server for a scan
        NexusNetworking.sendSensePacket();
    }

    public static void receiveSenseResults(SenseResultPayload payload) {
        // The display window starts at receipt, so the HUD bar and clientTick both measure from
        // here.
        scanStartTime = System.currentTimeMillis();
        scanOrigin = payload.origin();
        isActive = true;

        // Cleared before filling so a new result replaces the old one instead of merging with it.
        HIGHLIGHTED_BLOCKS.clear();
        HIGHLIGHTED_BLOCKS.putAll(payload.blocks());

        HIGHLIGHTED_ENTITIES.clear();
        HIGHLIGHTED_ENTITIES.addAll(payload.entities());
    }

    public static void clientTick(class_310 client) {
        if (!isActive) return;
        long elapsed = System.currentTimeMillis() - scanStartTime;
        // Strictly greater, so results are dropped on the first tick after 5000 ms; scanOrigin is
        // left as it was.
        if (elapsed > SCAN_DURATION) {
            isActive = false;
            HIGHLIGHTED_BLOCKS.clear();
            HIGHLIGHTED_ENTITIES.clear();
        }
    }
}
