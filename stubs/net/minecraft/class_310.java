// Stand-in for Minecraft's MinecraftClient (class_310): the one client, with its player, world,
// open screen, text renderer and options. A tick calls Fabric's END_CLIENT_TICK listeners; a frame
// calls the world render events, then the HUD callback. Tasks run at once, on the caller's thread.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    // The integrated server this client plays on.
    public MinecraftServer server;
    // What the last frame's HUD drew.
    public class_332 hud = new class_332();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    // One frame seen from the player's eyes; it replaces what the last frame drew.
    public void render() {
        field_1772.draws.clear();
        class_286.drawn.clear();
        hud = new class_332();
        class_9779 tickCounter = new class_9779();
        class_4184 camera = new class_4184(field_1724.method_5836(1.0f), field_1724.yaw, field_1724.pitch);
        WorldRenderContext context = new WorldRenderContext(new class_4587(), new class_4597(), camera, tickCounter);
        WorldRenderEvents.AFTER_ENTITIES.listeners().forEach(listener -> listener.render(context));
        WorldRenderEvents.LAST.listeners().forEach(listener -> listener.render(context));
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(hud, tickCounter));
    }
}
