/*
 * Client entry point: binds three keys (V ping, N breadcrumbs, R sense) under category.nexus,
 * hooks the feature handlers into the end of each client tick and into HUD and world rendering,
 * and routes four incoming payload types to them. Every receiver defers its work through
 * context.client().execute, so the handler collections read by the tick and render callbacks are
 * only changed on the client thread. The ping handler registers its own tick listener inside init
 * rather than here.
 */
package com.teltavel.nexus;

import com.teltavel.nexus.gui.NexusSenseHud;
import com.teltavel.nexus.handler.NexusActionHandler;
import com.teltavel.nexus.handler.NexusBreadcrumbHandler;
import com.teltavel.nexus.handler.NexusPingHandler;
import com.teltavel.nexus.handler.NexusSenseHandler;
import com.teltavel.nexus.networking.BreadcrumbDropPayload;
import com.teltavel.nexus.networking.PingPayload;
import com.teltavel.nexus.networking.SenseResultPayload;
import com.teltavel.nexus.networking.StatePayload;
import com.teltavel.nexus.rendering.NexusBreadcrumbRenderer;
import com.teltavel.nexus.rendering.NexusGlyphRenderer;
import com.teltavel.nexus.rendering.NexusSenseRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class NexusClient implements ClientModInitializer {
    /**
     * Public static so the handlers can poll them each tick; they stay null until
     * onInitializeClient runs.
     */
    public static class_304 pingKey;
    public static class_304 breadcrumbToggleKey;
    public static class_304 senseKey;

    @Override
    public void onInitializeClient() {
        pingKey = KeyBindingHelper.registerKeyBinding(new class_304("key.nexus.ping", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "category.nexus"));
        breadcrumbToggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.nexus.breadcrumbs", class_3675.class_307.field_1668, GLFW.GLFW_KEY_N, "category.nexus"));
        senseKey = KeyBindingHelper.registerKeyBinding(new class_304("key.nexus.sense", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "category.nexus"));

        NexusPingHandler.init();
        ClientTickEvents.END_CLIENT_TICK.register(NexusActionHandler::clientTick);
        ClientTickEvents.END_CLIENT_TICK.register(NexusBreadcrumbHandler::clientTick);
        ClientTickEvents.END_CLIENT_TICK.register(NexusSenseHandler::clientTick);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every queued press of senseKey; a second press in the same tick still reaches
            // triggerScan but returns early, since lastScanTime was just set and 0 ms is under the
            // 5000 ms cooldown.
            while (senseKey.method_1436()) {
                NexusSenseHandler.triggerScan(client);
            }
        });

        HudRenderCallback.EVENT.register(NexusSenseHud::draw);
        WorldRenderEvents.AFTER_ENTITIES.register(NexusGlyphRenderer::render);
        WorldRenderEvents.AFTER_ENTITIES.register(NexusBreadcrumbRenderer::render);
        WorldRenderEvents.LAST.register(NexusSenseRenderer::render);

        ClientPlayNetworking.registerGlobalReceiver(PingPayload.ID, (payload, context) -> context.client().execute(() -> NexusPingHandler.receiveRemotePing(payload)));
        // State updates go straight into NexusGlyphRenderer.PLAYER_STATES under the payload's
        // playerId instead of passing through a handler.
        ClientPlayNetworking.registerGlobalReceiver(StatePayload.ID, (payload, context) -> context.client().execute(() -> NexusGlyphRenderer.PLAYER_STATES.put(payload.playerId(), payload.stateId())));
        ClientPlayNetworking.registerGlobalReceiver(BreadcrumbDropPayload.ID, (payload, context) -> context.client().execute(() -> NexusBreadcrumbHandler.receiveCrumb(payload)));
        ClientPlayNetworking.registerGlobalReceiver(SenseResultPayload.ID, (payload, context) -> context.client().execute(() -> NexusSenseHandler.receiveSenseResults(payload)));
    }
}
