/*
 * Client ping feature: each ping key press casts a 150-unit ray from cameraPos along rot,
 * preferring an entity hit over a block hit. It sends the hit position, entity id and name to the
 * server at most once per 2000 ms. The ping is not shown locally when sent; it appears when the
 * server's echo reaches receiveRemotePing, which adds an ActivePing. The tick listener registered
 * in init counts each ActivePing down and spawns particles at it, following a locked entity while
 * method_5805 holds.
 */
package com.teltavel.nexus.handler;

import com.teltavel.nexus.NexusClient;
import com.teltavel.nexus.networking.PingPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class NexusPingHandler {
    private static final List<ActivePing> activePings = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static long lastPingTime = 0;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;

            // --- SENDING LOGIC ---
            while (NexusClient.pingKey.method_1436()) {
                class_243 cameraPos = client.field_1724.method_5836(1.0F);
                class_243 rot = client.field_1724.method_5828(1.0F);
                class_243 end = cameraPos.method_1019(rot.method_1021(150));
                class_238 box = client.field_1724.method_5829().method_18804(rot.method_1021(150)).method_1014(1.0);

                // Entities are checked first, blocks only if no entity was hit
                class_3966 eHit = class_1675.method_18075(client.field_1724, cameraPos, end, box, (entity) -> !entity.method_7325() && entity.method_5863(), 22500);
                Object hit = (eHit != null) ? eHit : client.field_1687.method_17742(new class_3959(cameraPos, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1347, client.field_1724));

                if (hit instanceof class_239 result && result.method_17783() != class_239.class_240.field_1333) {
                    class_243 pos = result.method_17784();
                    // Entity hits carry the entity's id; block hits use -1, which
                    // receiveRemotePing treats as no entity.
                    int entId = (hit instanceof class_3966) ? ((class_3966) hit).method_17782().method_5628() : -1;

                    // Name of the pinged entity or block
                    String name;
                    if (entId != -1) name = ((class_3966) hit).method_17782().method_5476().getString();
                    else name = client.field_1687.method_8320(((class_3965) hit).method_17777()).method_26204().method_9518().getString();

                    long currentTime = System.currentTimeMillis();
                    // Presses within 2000 ms of the last sent ping are dropped after the raycast;
                    // e.g. a ping sent at 10000 drops a press at 11500, while one at 12000 goes
                    // out. lastPingTime only moves on a send.
                    if (currentTime - lastPingTime >= 2000) {
                        ClientPlayNetworking.send(new PingPayload(pos, entId, name));
                        lastPingTime = currentTime;
                    }
                }
            }

            // --- ACTIVE PINGS ---
            activePings.removeIf(ping -> {
                // life starts at 100 and is decremented before the check, so a ping spawns
                // particles on 99 ticks and is removed on the tick life reaches 0.
                ping.life--;
                if (ping.life <= 0) return true;

                class_243 rPos = ping.pos;
                // Once the locked entity fails method_5805, rPos falls back to pos, the point
                // fixed when the ping arrived, not the entity's latest position.
                if (ping.lockedEntity != null && ping.lockedEntity.method_5805()) {
                    rPos = ping.lockedEntity.method_19538().method_1031(0.0, ping.lockedEntity.method_17682() + 0.5, 0.0);
                }

                // Spawn particles at the target
                for (int i = 0; i < 2; i++) {
                    // Two particles per tick, each jittered by up to 0.15 either way on every
                    // axis.
                    client.field_1687.method_8406(class_2398.field_29644, rPos.field_1352 + (RANDOM.nextDouble() - 0.5) * 0.3, rPos.field_1351 + (RANDOM.nextDouble() - 0.5) * 0.3, rPos.field_1350 + (RANDOM.nextDouble() - 0.5) * 0.3, 0, 0.05, 0);
                }
                return false;
            });
        });
    }

    public static void receiveRemotePing(PingPayload payload) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        // An id of -1 skips the lookup; when there is no entity, ActivePing keeps payload.pos().
        class_1297 ent = (payload.entityId() != -1) ? client.field_1687.method_8469(payload.entityId()) : null;
        activePings.add(new ActivePing(payload.pos(), ent));
        client.field_1724.method_5783(class_3417.field_14627, 1.0f, 1.0f);
    }

    private static class ActivePing {
        class_243 pos; class_1297 lockedEntity; int life = 100;
        ActivePing(class_243 p, class_1297 e) {
            this.pos = p; this.lockedEntity = e;
            // With an entity, the payload position is replaced by method_19538 raised by
            // method_17682 plus 0.5, the same offset the tick uses while tracking.
            if (e != null) this.pos = e.method_19538().method_1031(0.0, e.method_17682() + 0.5, 0.0);
        }
    }
}
