// Stand-in for Minecraft's ServerWorld (class_3218): a world of the integrated server.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height) {
        // The world starts with no blocks, so every place reads as air until entries are put in
        // the map.
        super(key, new HashMap<>(), bottomY, height, server);
        server.worlds.put(key, this);
    }

    public List<class_3222> method_18456() {
        return entitiesOf(class_3222.class);
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(entity -> entity.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
