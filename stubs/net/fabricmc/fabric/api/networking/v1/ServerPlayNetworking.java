// Stand-in for Fabric API's ServerPlayNetworking. What a player's client sends reaches the server's
// receiver for its type; what the server sends reaches the local client's receivers, or is kept on
// a player who has no client here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public record Context(MinecraftServer server, class_3222 player) {
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transfer(payload);
        class_746 local = class_310.method_1551().field_1724;
        // Handled at once on this thread; Fabric API sends it over the player's connection
        // instead.
        if (local != null && local.method_5667().equals(player.method_5667())) ClientPlayNetworking.receive(received);
        else player.received.add(received);
    }

    // A payload arrives from the player's client.
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playC2S().transfer(payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(received.method_56479());
        if (handler != null) handler.receive(received, new Context(player.method_5682(), player));
    }
}
