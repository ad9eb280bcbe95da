/*
 * Server-side and shared setup: registers the ping and state payload types in both directions,
 * then relays each payload a client sends to every player in the method_14571 list. A ping is sent
 * back unchanged, along with a text line naming the sender. A state change is rebroadcast under
 * the sender's own id, and method_43128 is called with PLOP_SOUND first when the state is 1. Both
 * receivers run their work on the server thread through execute before touching players or the
 * world.
 */
package com.teltavel.nexus;

import com.teltavel.nexus.networking.NexusNetworking;
import com.teltavel.nexus.networking.PingPayload;
import com.teltavel.nexus.networking.StatePayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class Nexus implements ModInitializer {
    public static final class_2960 PLOP_ID = class_2960.method_60655("nexus", "plop");
    public static final class_3414 PLOP_SOUND = class_3414.method_47908(PLOP_ID);

    @Override
    public void onInitialize() {
        NexusNetworking.registerCommon();
        class_2378.method_10230(class_7923.field_41172, PLOP_ID, PLOP_SOUND);

        // Each type is registered for both directions because the server sends the same payload
        // classes back out to clients, and Fabric only sends or receives a payload type in a
        // direction it was registered for.
        PayloadTypeRegistry.playC2S().register(PingPayload.ID, PingPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PingPayload.ID, PingPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(StatePayload.ID, StatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(StatePayload.ID, StatePayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(PingPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                String sender = context.player().method_5477().getString();
                class_2561 message = class_2561.method_43470("◆ " + sender + " pinged: " + payload.name()).method_27692(class_124.field_1075);
                for (class_3222 player : context.server().method_3760().method_14571()) {
                    player.method_7353(message, true); // "true" puts it in the action bar
                    ServerPlayNetworking.send(player, payload);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(StatePayload.ID, (payload, context) -> {
            class_3222 sender = context.player();
            int state = payload.stateId();
            context.server().execute(() -> {
                if (state == 1) {
                    sender.method_37908().method_43128(sender, sender.method_23317(), sender.method_23318(), sender.method_23321(), PLOP_SOUND, class_3419.field_15248, 1.0f, 1.0f);
                }
                for (class_3222 player : context.server().method_3760().method_14571()) {
                    // The id comes from method_5667 of the connection's player, not from
                    // payload.playerId(), so each rebroadcast state is tied to the player who
                    // actually sent it.
                    ServerPlayNetworking.send(player, new StatePayload(sender.method_5667(), state));
                }
            });
        });
    }
}
