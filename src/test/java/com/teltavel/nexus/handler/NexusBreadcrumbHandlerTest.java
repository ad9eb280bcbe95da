/*
 * Drives the breadcrumb trail through the session. A key press plus a client tick toggles trailing
 * and posts an action-bar line, server ticks add crumbs to the static CRUMBS list as Ada moves,
 * and a client render draws each crumb as a "•" glyph. Both tests share one Session and that
 * static list, so counts are taken against what is already there, not from zero.
 */
package com.teltavel.nexus.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.nexus.networking.BreadcrumbDropPayload;

import java.util.List;

import net.minecraft.Session;
import net.minecraft.class_124;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_327;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NexusBreadcrumbHandlerTest {
    static Session session;
    static List<NexusBreadcrumbHandler.Crumb> crumbs = NexusBreadcrumbHandler.CRUMBS;

    @BeforeAll
    static void start() {
        session = new Session();
    }

    /**
     * The press is handled during the client tick, so the newest action-bar line is read only
     * after that tick.
     */
    static class_2561 toggle() {
        session.press("key.nexus.breadcrumbs");
        session.client.tick();
        return session.player.actionBar.get(session.player.actionBar.size() - 1);
    }

    static List<class_327.Draw> drawnCrumbs() {
        session.client.render();
        return session.client.field_1772.draws.stream().filter(draw -> draw.text().equals("•")).toList();
    }

    @Test
    void trailingDropsCrumbsInThePlayersColourThatEveryClientDraws() {
        session.moveTo(0.5, 64, 0.5);
        class_2561 on = toggle();
        assertEquals("Breadcrumbs Trailing: ON", on.getString());
        assertEquals(class_124.field_1060, on.formatting);
        // The count is taken after this first tick so that anything the tick dropped is part of
        // the baseline.
        session.server.tick();
        int dropped = crumbs.size();

        session.moveTo(0.5, 64, 3.5);
        session.server.tick();
        // Moving 3 blocks, from z 0.5 to z 3.5, must add exactly one crumb.
        assertEquals(dropped + 1, crumbs.size());
        NexusBreadcrumbHandler.Crumb crumb = crumbs.get(dropped);
        // method_1022 to (0.5, 64.1, 3.5) must come out as 0 within 1e-4, so the crumb lies 0.1
        // above Ada's new feet position.
        assertEquals(0, crumb.pos.method_1022(new class_243(0.5, 64.1, 3.5)), 1e-4);
        // Here & binds before |, so red and green come from Ada's UUID hash and blue is always
        // 0xFF; for example, a hash of 0x12345678 gives 0x3456FF.
        assertEquals(session.player.method_5667().hashCode() & 0xFFFF00 | 0xFF, crumb.color);
        // Ben has no local client, so the stub keeps what the server sends him on his received
        // list, and the newest entry must be the drop payload.
        assertInstanceOf(BreadcrumbDropPayload.class, session.second.received.get(session.second.received.size() - 1));
        class_327.Draw draw = drawnCrumbs().get(dropped);
        // The drawn colour carries the crumb's RGB in its low 24 bits, and a fresh crumb's alpha
        // in the top byte is at least 254.
        assertEquals(crumb.color, draw.color() & 0xFFFFFF);
        assertTrue(draw.color() >>> 24 >= 254);

        class_2561 off = toggle();
        assertEquals("Breadcrumbs Trailing: OFF", off.getString());
        assertEquals(class_124.field_1061, off.formatting);
        session.moveTo(0.5, 64, 7.5);
        session.server.tick();
        // With trailing off, a further 4-block move leaves the count unchanged.
        assertEquals(dropped + 1, crumbs.size());
    }

    @Test
    void aShortMoveDropsNothingAndOldCrumbsFadeThenGo() {
        session.moveTo(0.5, 64, -8.5);
        toggle();
        session.server.tick();
        int dropped = crumbs.size();
        // A 2-block move, from z -8.5 to z -6.5, must drop nothing, while the 3-block move in the
        // other test dropped one.
        session.moveTo(0.5, 64, -6.5);
        session.server.tick();
        assertEquals(dropped, crumbs.size());
        toggle();

        // The list is filled by hand with back-dated times, so fading is tested without waiting
        // out LIFETIME.
        crumbs.clear();
        long now = System.currentTimeMillis();
        crumbs.add(new NexusBreadcrumbHandler.Crumb(new class_243(0, 64, 0), 0xFF, now - NexusBreadcrumbHandler.LIFETIME - 1000));
        crumbs.add(new NexusBreadcrumbHandler.Crumb(new class_243(0, 64, 1), 0xFF, now - NexusBreadcrumbHandler.LIFETIME / 2));
        List<class_327.Draw> drawn = drawnCrumbs();
        // The crumb 1000 ms past its lifetime is not drawn. The one at half its lifetime is drawn
        // with alpha 127, about half of 255.
        assertEquals(1, drawn.size());
        assertEquals(127, drawn.get(0).color() >>> 24);
        // The next client tick must remove the expired crumb from the list.
        session.client.tick();
        assertEquals(1, crumbs.size());
    }
}
