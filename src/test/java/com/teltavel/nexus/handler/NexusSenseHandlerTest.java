/*
 * Tests the sense scan. A key press plus a client tick is expected to list ore, container and mob
 * counts on the HUD, outline the found blocks in colour, ring Ada with particles, and make mobs
 * glow for 100 server ticks. The tests share one Session and the static cooldown fields, so each
 * first moves the last scan time back by a whole cooldown and clears the server's per-player
 * times.
 */
package com.teltavel.nexus.handler;

import com.mojang.blaze3d.systems.RenderSystem;
import com.teltavel.nexus.networking.NexusNetworking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.Session;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_286;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NexusSenseHandlerTest {
    static Session session;

    @BeforeAll
    static void start() {
        session = new Session();
    }

    // The cooldown of an earlier test is set back instead of waited out.
    @BeforeEach
    void endCooldown() {
        // Subtracting, rather than setting a fixed value, keeps the time relative to whatever the
        // last scan stored.
        NexusSenseHandler.lastScanTime -= NexusSenseHandler.COOLDOWN_DURATION;
        NexusNetworking.LAST_SENSE_TIME.clear();
    }

    static void scan() {
        session.press("key.nexus.sense");
        session.client.tick();
    }

    @Test
    void aScanShowsCountsOutlinesAndARingAndMakesMobsGlow() {
        int particles = session.clientWorld.particles.size();
        scan();
        session.client.render();
        // Only the diamond ore, the chest at (3, 64, 2) and the zombie are expected to count; the
        // chest 12 blocks away at (12, 64, 0) is left out.
        assertEquals(List.of("Ores & Debris: 1", "Containers: 1", "Mobs: 1"), session.client.hud.texts);
        assertEquals(2, session.client.hud.fills.size());
        // The two highlighted blocks give 48 outline vertices, 24 each.
        assertEquals(48, class_286.drawn.size());
        // Indices 3 to 5 of each vertex are colour parts from 0 to 1, scaled to bytes and packed
        // as RGB; for example, (1, 0.843, 0) becomes 0xFFD700, since 0.843 × 255 rounds to 215,
        // which is 0xD7.
        Set<Integer> colours = class_286.drawn.stream().map(v -> Math.round(v[3] * 255) << 16 | Math.round(v[4] * 255) << 8 | Math.round(v[5] * 255)).collect(Collectors.toSet());
        assertEquals(Set.of(0xFFD700, 0x00FFFF), colours);
        // Only particles added since the count before the scan are checked, and 32 of them must be
        // of type field_11248.
        assertEquals(32, session.clientWorld.particles.stream().skip(particles).filter(p -> p.type().equals(class_2398.field_11248)).count());

        assertTrue(session.zombie.glowing);
        // The glow must outlast 99 further server ticks and end on the 100th.
        for (int i = 1; i < 100; i++) session.server.tick();
        assertTrue(session.zombie.glowing);
        session.server.tick();
        assertFalse(session.zombie.glowing);

        // Moving the scan start back past SCAN_DURATION ends the display without a real wait, and
        // the next render must then draw no text and no outlines.
        NexusSenseHandler.scanStartTime -= NexusSenseHandler.SCAN_DURATION + 1;
        session.client.tick();
        session.client.render();
        assertEquals(List.of(), session.client.hud.texts);
        assertEquals(0, class_286.drawn.size());
    }

    @Test
    void aSecondPressWithin5SWaitsAndANewResultReplacesTheLast() {
        scan();
        int sounds = session.clientWorld.sounds.size();
        // The chest is removed and iron ore is added before a press inside the cooldown, so a
        // stale result becomes visible.
        class_2248 chest = session.world.blocks.remove(new class_2338(3, 64, 2));
        session.world.blocks.put(new class_2338(1, 64, -2), new class_2248("iron_ore"));
        scan();
        assertEquals(sounds, session.clientWorld.sounds.size());
        // The server keeps the cooldown too, for a client that sends anyway.
        NexusNetworking.sendSensePacket();
        // The map still holds the first scan's result: the removed chest in gold and the diamond
        // ore in cyan.
        assertEquals(Map.of(new class_2338(3, 64, 2), 0xFFD700, new class_2338(-3, 64, 2), 0x00FFFF), NexusSenseHandler.HIGHLIGHTED_BLOCKS);

        // After the cooldown is reset, the new scan replaces the map rather than adding to it: the
        // removed chest is gone and the new ore shows in cyan.
        endCooldown();
        scan();
        assertEquals(Map.of(new class_2338(1, 64, -2), 0x00FFFF, new class_2338(-3, 64, 2), 0x00FFFF), NexusSenseHandler.HIGHLIGHTED_BLOCKS);
        // Restores the blocks for the other tests on the shared world.
        session.world.blocks.remove(new class_2338(1, 64, -2));
        session.world.blocks.put(new class_2338(3, 64, 2), chest);
    }

    @Test
    void aScanWithNoBlocksLeavesDepthTestingOn() {
        scan();
        // With the map emptied after the scan there is nothing to outline, and the render must
        // still leave the stub's depth-test flag on.
        NexusSenseHandler.HIGHLIGHTED_BLOCKS.clear();
        session.client.render();
        assertTrue(RenderSystem.depthTest);
        assertEquals(List.of("Ores & Debris: 0", "Containers: 0", "Mobs: 1"), session.client.hud.texts);
    }
}
