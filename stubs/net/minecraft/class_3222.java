// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server's side. What
// the server sends a player with no client here is kept in received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final List<class_8710> received = new ArrayList<>();

    public class_3222(class_3218 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }
}
