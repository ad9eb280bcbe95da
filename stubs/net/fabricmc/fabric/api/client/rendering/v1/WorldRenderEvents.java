// Stand-in for Fabric API's WorldRenderEvents: listeners that draw into the world each frame, after
// the entities and then last.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public interface Listener {
        void render(WorldRenderContext context);
    }

    public static final Event<Listener> AFTER_ENTITIES = new Event<>();
    public static final Event<Listener> LAST = new Event<>();
}
