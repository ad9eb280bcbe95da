// The stand-in game's session, and the start command: it starts the mod through the launcher, builds
// a small world with the local player and a second player, then plays each job of the mod as a
// player would and prints what the mod produced.
package net.minecraft;

import com.google.gson.JsonObject;
import com.teltavel.nexus.handler.NexusBreadcrumbHandler;
import com.teltavel.nexus.networking.StatePayload;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.server.MinecraftServer;

public class Session {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server, new class_5321<>(class_2960.method_60655("minecraft", "overworld")), -64, 384);
    public final class_310 client = class_310.method_1551();
    public final class_638 clientWorld = new class_638(world);
    public final class_746 player = new class_746(clientWorld, "Ada", UUID.randomUUID());
    public final class_3222 serverPlayer = new class_3222(world, "Ada", player.method_5667());
    public final class_3222 second = new class_3222(world, "Ben", UUID.randomUUID());
    public final class_1309 zombie = new class_1309(world, "Zombie", UUID.randomUUID(), 0.6f, 1.95f);

    // A stone floor at y 63. Ada stands at (0.5, 64, 0.5) looking along +z at a stone block 5
    // blocks ahead; a chest, a diamond ore and a zombie lie within 10 blocks of her, another chest
    // 12 blocks away; Ben stands 20 blocks away.
    public Session() {
        Launcher.launch();
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) world.blocks.put(new class_2338(x, 63, z), new class_2248("stone"));
        }
        world.blocks.put(new class_2338(0, 65, 5), new class_2248("stone"));
        world.blocks.put(new class_2338(3, 64, 2), new class_2248("chest"));
        world.blocks.put(new class_2338(-3, 64, 2), new class_2248("diamond_ore"));
        world.blocks.put(new class_2338(12, 64, 0), new class_2248("chest"));
        zombie.setPos(3.5, 64, 5.5);
        second.setPos(20.5, 64, 0.5);
        moveTo(0.5, 64, 0.5);
        world.entities.addAll(List.of(serverPlayer, second, zombie));
        clientWorld.entities.addAll(List.of(player, second, zombie));
        server.method_3760().method_14571().addAll(List.of(serverPlayer, second));
        client.server = server;
        client.field_1687 = clientWorld;
        client.field_1724 = player;
    }

    // Ada moves on both sides.
    public void moveTo(double x, double y, double z) {
        player.setPos(x, y, z);
        serverPlayer.setPos(x, y, z);
    }

    public void press(String translationKey) {
        KeyBindingHelper.KEYS.stream().filter(key -> key.translationKey.equals(translationKey)).forEach(class_304::press);
    }

    public static void main(String[] args) throws InterruptedException {
        Session session = new Session();
        class_310 client = session.client;

        JsonObject lang = Launcher.readJson("/assets/nexus/lang/en_us.json");
        System.out.println("Controls:");
        for (class_304 key : KeyBindingHelper.KEYS) {
            System.out.println("   " + lang.get(key.category).getAsString() + " > " + lang.get(key.translationKey).getAsString() + " [" + (char) key.code + "]");
        }

        System.out.println("1. Ping: Ada aims at the stone block ahead and presses V");
        session.press("key.nexus.ping");
        client.tick();
        System.out.println("   Ada's action bar: " + session.serverPlayer.actionBar);
        System.out.println("   Ben's action bar: " + session.second.actionBar);
        System.out.println("   sounds on Ada's client: " + session.clientWorld.sounds);
        System.out.println("   particles this tick: " + session.clientWorld.particles.size() + ", the first at " + session.clientWorld.particles.get(0).pos());
        for (int tick = 2; tick <= 100; tick++) client.tick();
        int particles = session.clientWorld.particles.size();
        client.tick();
        System.out.println("   after 100 ticks: " + particles + " particles in all; the next tick adds " + (session.clientWorld.particles.size() - particles));

        System.out.println("2. Breadcrumbs: N, a walk of 3 blocks, N again, a walk back");
        session.press("key.nexus.breadcrumbs");
        client.tick();
        System.out.println("   action bar: " + session.player.actionBar);
        session.server.tick();
        session.moveTo(0.5, 64, 3.5);
        session.server.tick();
        for (NexusBreadcrumbHandler.Crumb crumb : NexusBreadcrumbHandler.CRUMBS) {
            System.out.println("   crumb at " + crumb.pos + String.format(" in #%06X", crumb.color));
        }
        client.render();
        System.out.println("   drawn: " + client.field_1772.draws);
        session.press("key.nexus.breadcrumbs");
        client.tick();
        session.moveTo(0.5, 64, 0.5);
        session.server.tick();
        System.out.println("   action bar: " + session.player.actionBar.get(1) + "; crumbs after the walk back: " + NexusBreadcrumbHandler.CRUMBS.size());

        System.out.println("3. Sense scan: R");
        particles = session.clientWorld.particles.size();
        session.press("key.nexus.sense");
        client.tick();
        client.render();
        System.out.println("   sound: " + session.clientWorld.sounds.get(session.clientWorld.sounds.size() - 1).sound().id());
        System.out.println("   HUD: " + client.hud.texts + " and a bar of " + client.hud.fills.size() + " fills");
        System.out.println("   outline vertices: " + class_286.drawn.size() + ", colours " + class_286.drawn.stream().map(v -> String.format("#%02X%02X%02X", Math.round(v[3] * 255), Math.round(v[4] * 255), Math.round(v[5] * 255))).distinct().toList());
        System.out.println("   ring particles: " + (session.clientWorld.particles.size() - particles) + "; zombie glows: " + session.zombie.glowing);
        for (int i = 0; i < 100; i++) session.server.tick();
        System.out.println("   after 100 server ticks the zombie glows: " + session.zombie.glowing);
        Thread.sleep(5100);
        client.tick();
        client.render();
        System.out.println("   after 5 s: HUD " + client.hud.texts + ", outline vertices " + class_286.drawn.size());

        System.out.println("4. Screen glyphs: Ada opens the chat, then Ben does");
        client.field_1755 = new class_408();
        client.tick();
        System.out.println("   server sounds: " + session.world.sounds);
        System.out.println("   Ben's client got: " + session.second.received.get(session.second.received.size() - 1));
        ServerPlayNetworking.receive(session.second, new StatePayload(session.second.method_5667(), 1));
        client.render();
        System.out.println("   drawn: " + client.field_1772.draws);
        client.field_1755 = null;
        client.tick();
        ServerPlayNetworking.receive(session.second, new StatePayload(session.second.method_5667(), 0));
        client.render();
        System.out.println("   both closed: Ben's client got " + session.second.received.get(session.second.received.size() - 2) + "; drawn: " + client.field_1772.draws);

        System.out.println("5. Data generation");
        Launcher.runDataGeneration();
        System.out.println("   NexusDataGenerator ran; it adds no providers, so nothing is written");
    }
}
