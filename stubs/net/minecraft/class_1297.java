// Stand-in for Minecraft's Entity (class_1297): a named box in a world, with a place, a look
// direction and a few flags that the session sets and reads.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId = 1;

    private final int id = nextId++;
    private final UUID uuid;
    private final String name;
    private final float width;
    private final float height;
    protected final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float yaw;
    public float pitch;
    public boolean alive = true;
    public boolean spectator;
    public boolean glowing;

    public class_1297(class_1937 world, String name, UUID uuid, float width, float height) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
    }

    // Moves the entity; where it stood becomes its previous tick's place.
    public void setPos(double x, double y, double z) {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        pos = new class_243(x, y, z);
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_5863() {
        return alive;
    }

    public boolean method_5805() {
        return alive;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public float method_17682() {
        return height;
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2,
                pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
    }

    // The eyes sit at 85% of the height.
    public class_243 method_5836(float tickDelta) {
        // Every entity's eyes sit at 85% of its height here, players included, which puts a
        // player's eyes at 1.53; the game gives standing players an eye height of 1.62.
        return pos.method_1031(0, height * 0.85, 0);
    }

    // Yaw 0 looks along +z, yaw 90 along -x; pitch 90 looks straight down.
    public class_243 method_5828(float tickDelta) {
        // The tick delta is ignored, so this is the current look direction; the game blends the
        // previous and current rotation by it.
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * Volume and pitch are dropped here, while the game plays the sound with them.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.sounds.add(new class_1937.Sound(sound, pos, null));
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public MinecraftServer method_5682() {
        return world.server;
    }
}
