/*
 * Tests the screen glyphs. Opening a screen on Ada's client is expected, on the next client tick,
 * to send a state number that the server stores per player UUID and passes on to Ben as a
 * StatePayload; chat also plays the plop sound. A render then draws the glyph for that state above
 * the player. Ben's side is played by handing his payloads straight to the server receivers.
 */
package com.teltavel.nexus.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.teltavel.nexus.Nexus;
import com.teltavel.nexus.networking.StatePayload;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.Session;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_327;
import net.minecraft.class_408;
import net.minecraft.class_479;
import net.minecraft.class_5498;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NexusGlyphRendererTest {
    static Session session;
    static UUID ada;

    @BeforeAll
    static void start() {
        session = new Session();
        ada = session.player.method_5667();
    }

    static List<class_327.Draw> drawn(String glyph) {
        session.client.render();
        return session.client.field_1772.draws.stream().filter(draw -> draw.text().equals(glyph)).toList();
    }

    /**
     * Ben has no client here, so the stub keeps payloads sent to him on his received list.
     */
    static class_8710 lastSentToBen() {
        return session.second.received.get(session.second.received.size() - 1);
    }

    @Test
    void chatPlaysThePlopAndShowsItsGlyphAboveThePlayer() {
        // A class_408 screen is expected to give state 1 and the "💬" glyph.
        session.client.field_1755 = new class_408();
        session.client.tick();
        class_1937.Sound plop = session.world.sounds.get(session.world.sounds.size() - 1);
        assertSame(class_7923.field_41172.entries.get(Nexus.PLOP_ID), plop.sound());
        // The plop is played at Ada's server position for everyone but Ada herself.
        assertSame(session.serverPlayer, plop.except());
        assertEquals(0, plop.pos().method_1022(session.serverPlayer.method_19538()));
        assertEquals(1, NexusGlyphRenderer.PLAYER_STATES.get(ada));
        assertEquals(new StatePayload(ada, 1), lastSentToBen());

        // Ben opening chat is simulated by passing his payload to the server as if his client had
        // sent it.
        ServerPlayNetworking.receive(session.second, new StatePayload(session.second.method_5667(), 1));
        List<class_327.Draw> glyphs = drawn("💬");
        assertEquals(1, glyphs.size());
        // Relative to Ada's eyes, centred over Ben's head and 0.75 above it.
        class_243 head = session.second.method_19538().method_1031(0, 1.8 + 0.75, 0).method_1019(session.player.method_5836(1).method_1021(-1));
        assertEquals(head.field_1352, glyphs.get(0).place().x, 0.1);
        assertEquals(head.field_1351, glyphs.get(0).place().y, 1e-4);
        assertEquals(head.field_1350, glyphs.get(0).place().z, 1e-4);

        session.client.field_1755 = null;
        session.client.tick();
        // Closing the screen sends state 0, and once Ben's state is 0 too, no "💬" is drawn.
        assertEquals(new StatePayload(ada, 0), lastSentToBen());
        ServerPlayNetworking.receive(session.second, new StatePayload(session.second.method_5667(), 0));
        assertEquals(List.of(), drawn("💬"));
    }

    @Test
    void anOpenScreenSendsOnceAndTheOwnGlyphShowsOnlyInThirdPerson() {
        int received = session.second.received.size();
        int sounds = session.world.sounds.size();
        // A class_479 screen is expected to give state 2 and the "🪚" glyph.
        session.client.field_1755 = new class_479();
        session.client.tick();
        // A second tick with the same screen must not send again, and this screen plays no plop.
        session.client.tick();
        assertEquals(received + 1, session.second.received.size());
        assertEquals(new StatePayload(ada, 2), lastSentToBen());
        assertEquals(sounds, session.world.sounds.size());

        // In first person, Ada's own glyph is not drawn; in third person it is drawn in 0xFFAA00.
        assertEquals(List.of(), drawn("🪚"));
        session.client.field_1690.perspective = class_5498.THIRD_PERSON;
        assertEquals(0xFFAA00, drawn("🪚").get(0).color());
        // Resets the perspective and the screen for the other test on the shared session.
        session.client.field_1690.perspective = class_5498.FIRST_PERSON;
        session.client.field_1755 = null;
        session.client.tick();
    }
}
