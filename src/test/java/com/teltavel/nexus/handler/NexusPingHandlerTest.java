/*
 * Tests the ping key. A press plus a client tick is expected to send both server players an
 * action-bar line naming what Ada's view ray hits, play a sound on her client, and mark the spot
 * with two particles per client tick for a while. The tests share one Session and its particle
 * list, so each first waits out earlier pings and clears the list.
 */
package com.teltavel.nexus.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.Session;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NexusPingHandlerTest {
    static Session session;
    static List<class_1937.Particle> particles;

    @BeforeAll
    static void start() {
        session = new Session();
        particles = session.clientWorld.particles;
    }

    // Each test starts once the 2000 ms between pings and the last ping's 100 ticks are over.
    @BeforeEach
    void waitOutEarlierPings() throws InterruptedException {
        // Sleeping 2100 ms leaves 100 ms of margin over the 2000 ms gap between pings.
        Thread.sleep(2100);
        for (int i = 0; i < 100; i++) session.client.tick();
        particles.clear();
    }

    static void ping() {
        session.press("key.nexus.ping");
        session.client.tick();
    }

    /**
     * Both marker particles must lie within 0.27 of the spot.
     */
    static void assertParticlesNear(class_243 spot) {
        assertEquals(2, particles.size());
        for (class_1937.Particle particle : particles) assertEquals(0, particle.pos().method_1022(spot), 0.27);
    }

    @Test
    void aPingReachesEveryPlayerWithASoundAndAMarker() {
        ping();
        for (class_3222 player : List.of(session.serverPlayer, session.second)) {
            class_2561 message = player.actionBar.get(player.actionBar.size() - 1);
            assertEquals("◆ Ada pinged: Stone", message.getString());
            assertEquals(class_124.field_1075, message.formatting);
        }
        assertEquals(class_3417.field_14627, session.clientWorld.sounds.get(session.clientWorld.sounds.size() - 1).sound());
        // The ray meets the stone block's near face at eye height.
        assertParticlesNear(new class_243(0.5, 64 + 1.8 * 0.85, 5));
        // Counting the press tick as tick 1, ticks 2 to 99 must each add exactly two particles,
        // and the tick after them must add none.
        for (int tick = 2; tick < 100; tick++) {
            particles.clear();
            session.client.tick();
            assertEquals(2, particles.size());
        }
        particles.clear();
        session.client.tick();
        assertEquals(0, particles.size());
    }

    @Test
    void aMissSendsNothingAMobOnTheRayWinsAndASecondPressWithin2000MsWaits() {
        int sent = session.second.actionBar.size();
        // Looking straight up, at pitch -90, the ray hits nothing, so Ben's action bar gets no new
        // line.
        session.player.pitch = -90;
        ping();
        assertEquals(sent, session.second.actionBar.size());

        session.player.pitch = 0;
        // At (0.5, 64, 3.5) the zombie spans y 64 to 65.95, which covers the eye-height ray at
        // about 65.53 before it reaches the stone at z 5, so the zombie is named.
        session.zombie.setPos(0.5, 64, 3.5);
        ping();
        assertEquals("◆ Ada pinged: Zombie", session.second.actionBar.get(sent).getString());
        // This press comes within the 2000 ms gap, so only the earlier press added a line.
        ping();
        assertEquals(sent + 1, session.second.actionBar.size());

        // The marker stays 0.5 above the mob's head as it moves.
        session.zombie.setPos(2.5, 64, 3.5);
        particles.clear();
        session.client.tick();
        // The expected height is 64 + 1.95 + 0.5 = 66.45, following the zombie to x 2.5.
        assertParticlesNear(new class_243(2.5, 64 + 1.95 + 0.5, 3.5));
        // Puts the zombie back at its Session start, since the session is shared.
        session.zombie.setPos(3.5, 64, 5.5);
    }
}
