// Stand-in for Minecraft's LivingEntity (class_1309): mobs and players.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, String name, UUID uuid, float width, float height) {
        super(world, name, uuid, width, height);
    }
}
