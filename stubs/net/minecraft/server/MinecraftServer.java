// Stand-in for Minecraft's MinecraftServer: the integrated server's worlds and players. A tick
// calls Fabric's END_SERVER_TICK listeners; tasks run at once, on the caller's thread.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer implements Executor {
    public final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
    private final class_3324 playerManager = new class_3324();

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }
}
