/*
 * Registers the mod's payload types and their handlers. A SensePayload from a client that is past
 * the per-player cooldown starts a server scan: it marks nearby class_1309 entities with
 * method_5834(true), collects matching blocks and answers with SenseResultPayload for
 * NexusSenseHandler. Each marked entity gets a 100-tick countdown, which the end-of-tick handler
 * runs down before calling method_5834(false). The same handler drops breadcrumbs for players
 * switched on through BreadcrumbTogglePayload.
 */
package com.teltavel.nexus.networking;

import com.teltavel.nexus.handler.NexusSenseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class NexusNetworking {
    /**
     * Records the world where each timed entity was found, so the tick handler can look it up
     * again by UUID.
     */
    private static final Map<UUID, class_5321<class_1937>> ENTITY_WORLD_MAP = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> GLOW_TIMERS = new ConcurrentHashMap<>();
    public static final Map<UUID, Boolean> TRAILING_PLAYERS = new ConcurrentHashMap<>();
    /**
     * Holds the position of the last crumb before the 0.1 lift. It is kept when the trail is
     * turned off, so after turning it on again the next crumb waits for more than 2.0 of movement
     * from there.
     */
    public static final Map<UUID, class_243> LAST_CRUMB_POS = new ConcurrentHashMap<>();
    // When each player's last scan was served, so that a client skipping its cooldown gets no more scans.
    public static final Map<UUID, Long> LAST_SENSE_TIME = new ConcurrentHashMap<>();

    // Red and green come from the UUID hash; blue is always full.
    private static int getPlayerColor(UUID uuid) {
        // Example: a hash of 0x12345678 gives r 0x34 and g 0x56, so the colour is 0x3456FF. The
        // hash's top and bottom bytes are unused, and masking before shifting keeps negative
        // hashes in range.
        int hash = uuid.hashCode();
        int r = (hash & 0xFF0000) >> 16;
        int g = (hash & 0x00FF00) >> 8;
        int b = 0xFF;
        return (r << 16) | (g << 8) | b;
    }

    public record SensePayload() implements class_8710 {
        public static final class_8710.class_9154<SensePayload> ID = new class_8710.class_9154(class_2960.method_60655("nexus", "sense"));
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
        
        public static final class_9139<class_9129, SensePayload> CODEC = class_9139.method_56431(new SensePayload());
    }

    public static void registerCommon() {
        PayloadTypeRegistry.playC2S().register(SensePayload.ID, SensePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BreadcrumbTogglePayload.ID, BreadcrumbTogglePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BreadcrumbDropPayload.ID, BreadcrumbDropPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SenseResultPayload.ID, SenseResultPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(BreadcrumbTogglePayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            TRAILING_PLAYERS.put(player.method_5667(), payload.enabled());
        });

        ServerPlayNetworking.registerGlobalReceiver(SensePayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            // The server keeps the client's cooldown too: one scan per player per 5000 ms.
            long now = System.currentTimeMillis();
            // A player with no entry passes. The time is stored before the scan task runs, so a
            // request arriving while that scan is still queued is refused too, and refused
            // requests get no reply.
            Long lastScan = LAST_SENSE_TIME.get(player.method_5667());
            if (lastScan != null && now - lastScan < NexusSenseHandler.COOLDOWN_DURATION) return;
            LAST_SENSE_TIME.put(player.method_5667(), now);
            player.method_5682().execute(() -> {
                class_3218 world = player.method_51469();
                class_5321<class_1937> worldKey = world.method_27983();
                class_2338 origin = player.method_24515();
                Map<class_2338, Integer> foundBlocks = new HashMap<>();
                List<Integer> foundEntities = new ArrayList<>();
                int range = NexusSenseHandler.SCAN_RADIUS;

                // Only class_1309 instances among the entities found are marked. Each gets a fresh
                // 100-tick timer, which a repeat scan resets, and is listed by method_5628 for the
                // client.
                for (class_1297 entity : world.method_8335(player, new class_238(origin).method_1014(range))) {
                    if (entity instanceof class_1309) {
                        entity.method_5834(true);
                        UUID uuid = entity.method_5667();
                        ENTITY_WORLD_MAP.put(uuid, worldKey);
                        GLOW_TIMERS.put(uuid, 100);
                        foundEntities.add(entity.method_5628());
                    }
                }

                // Covers a cube of (2·range+1)³ positions, e.g. 35,937 reads for a range of 16.
                // mutable is reused for every step, so the stored key is method_10062's result
                // rather than mutable itself.
                class_2338.class_2339 mutable = new class_2338.class_2339();
                for (int x = -range; x <= range; x++) {
                    for (int y = -range; y <= range; y++) {
                        for (int z = -range; z <= range; z++) {
                            mutable.method_10103(origin.method_10263() + x, origin.method_10264() + y, origin.method_10260() + z);
                            if (!world.method_31601(mutable.method_10264())) {
                                class_2248 block = world.method_8320(mutable).method_26204();
                                String name = block.method_9539().toLowerCase();
                                // Matching is by substring of the lower-cased method_9539 string.
                                // Names ending in _ore or containing debris get 0x00FFFF even if
                                // they also contain chest, barrel or shulker, and the other
                                // matches get 0xFFD700.
                                if (name.contains("chest") || name.contains("barrel") || name.contains("shulker") || name.endsWith("_ore") || name.contains("debris")) {
                                    foundBlocks.put(mutable.method_10062(), (name.endsWith("_ore") || name.contains("debris")) ? 0x00FFFF : 0xFFD700);
                                }
                            }
                        }
                    }
                }
                ServerPlayNetworking.send(player, new SenseResultPayload(origin, foundBlocks, foundEntities));
            });
        });

        // Runs after every server tick, and a ConcurrentHashMap lets entries be removed or
        // replaced while keySet is iterated. A timer of 100 reaches 0 on the 100th pass; both map
        // entries are then dropped even when the world or entity can no longer be found.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!GLOW_TIMERS.isEmpty()) {
                for (UUID uuid : GLOW_TIMERS.keySet()) {
                    int ticks = GLOW_TIMERS.get(uuid) - 1;
                    if (ticks <= 0) {
                        class_5321<class_1937> worldKey = ENTITY_WORLD_MAP.remove(uuid);
                        GLOW_TIMERS.remove(uuid);
                        if (worldKey != null) {
                            class_3218 world = server.method_3847(worldKey);
                            if (world != null) {
                                class_1297 entity = world.method_14190(uuid);
                                if (entity != null) entity.method_5834(false);
                            }
                        }
                    } else GLOW_TIMERS.put(uuid, ticks);
                }
            }

            // A crumb is dropped when no last position is stored or the player is more than 2.0
            // from it: moving from x 0 to 2.0 drops none, while moving to 2.5 drops one. It goes
            // to every player in method_18456 of that player's world.
            for (class_3222 player : server.method_3760().method_14571()) {
                if (TRAILING_PLAYERS.getOrDefault(player.method_5667(), false)) {
                    class_243 currentPos = player.method_19538();
                    class_243 lastPos = LAST_CRUMB_POS.get(player.method_5667());
                    if (lastPos == null || currentPos.method_1022(lastPos) > 2.0) {
                        class_243 crumbPos = currentPos.method_1031(0, 0.1, 0);
                        LAST_CRUMB_POS.put(player.method_5667(), currentPos);
                        int color = getPlayerColor(player.method_5667());
                        BreadcrumbDropPayload payload = new BreadcrumbDropPayload(crumbPos, color);
                        for (class_3222 trackingPlayer : player.method_51469().method_18456()) ServerPlayNetworking.send(trackingPlayer, payload);
                    }
                }
            }
        });
    }

    public static void registerClient() {
        // Defers to the client's execute, so receiveSenseResults runs as a task there rather than
        // inside the receiver callback.
        ClientPlayNetworking.registerGlobalReceiver(SenseResultPayload.ID, (payload, context) -> context.client().execute(() -> NexusSenseHandler.receiveSenseResults(payload)));
    }

    /**
     * Sends the empty request. If the server's cooldown refuses it, no reply comes back.
     */
    public static void sendSensePacket() {
        ClientPlayNetworking.send(new SensePayload());
    }
}
