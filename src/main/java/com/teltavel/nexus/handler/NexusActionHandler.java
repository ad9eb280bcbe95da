/*
 * Maps the type of the open screen to a state number, 0 for no screen or any unlisted one and 1 to
 * 5 for five screen classes, and sends a StatePayload only when that number changes. The server
 * rebroadcasts it to all players and handles state 1 with PLOP_SOUND.
 */
package com.teltavel.nexus.handler;

import com.teltavel.nexus.networking.StatePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_479;
import net.minecraft.class_486;
import net.minecraft.class_489;
import net.minecraft.class_4895;

public class NexusActionHandler {
    private static int currentState = 0;

    public static void clientTick(class_310 client) {
        int newState = 0;
        if (client.field_1755 != null) {
            class_437 s = client.field_1755;
            if (s instanceof class_408) newState = 1;
            else if (s instanceof class_479) newState = 2;
            else if (s instanceof class_489) newState = 3;
            else if (s instanceof class_4895) newState = 4;
            else if (s instanceof class_486) newState = 5;
        }
        // currentState is updated even when there is no player, so that change is never sent on a
        // later tick.
        if (newState != currentState) {
            currentState = newState;
            if (client.field_1724 != null) {
                ClientPlayNetworking.send(new StatePayload(client.field_1724.method_5667(), newState));
            }
        }
    }
}
