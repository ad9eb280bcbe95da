// Stand-in for Minecraft's World (class_1937): the blocks and entities put in it, its height range,
// and the sounds and particles played in it. Places with no block hold air.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public record Sound(class_3414 sound, class_243 pos, class_1657 except) {
        @Override
        public String toString() {
            return sound.id() + " at " + pos + (except == null ? "" : ", not for " + except.method_5477().getString());
        }
    }

    public record Particle(String type, class_243 pos) {
    }

    private static final class_2248 AIR = new class_2248("air");

    public final Map<class_2338, class_2248> blocks;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    final class_5321<class_1937> key;
    final int bottomY;
    final int height;
    final MinecraftServer server;

    protected class_1937(class_5321<class_1937> key, Map<class_2338, class_2248> blocks, int bottomY, int height, MinecraftServer server) {
        this.key = key;
        this.blocks = blocks;
        this.bottomY = bottomY;
        this.height = height;
        this.server = server;
    }

    protected <E> List<E> entitiesOf(Class<E> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(blocks.getOrDefault(pos, AIR));
    }

    public boolean method_31601(int y) {
        return y < bottomY || y >= bottomY + height;
    }

    // The first block that the segment meets, every block being a full cube; a miss at its end if none.
    public class_3965 method_17742(class_3959 context) {
        class_243 end = context.end;
        class_3965 first = new class_3965(end, new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350)), true);
        double best = Double.MAX_VALUE;
        for (class_2338 pos : blocks.keySet()) {
            class_243 hit = new class_238(pos).raycast(context.start, end);
            if (hit != null && context.start.method_1022(hit) < best) {
                best = context.start.method_1022(hit);
                first = new class_3965(hit, pos, false);
            }
        }
        return first;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // Spectators are included here, while the game's two-argument form leaves spectators out.
        return entities.stream().filter(entity -> entity != except && entity.method_5829().intersects(box)).toList();
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Category, volume and pitch are dropped here and only the sound, place and excluded
        // player are kept.
        sounds.add(new Sound(sound, new class_243(x, y, z), except));
    }

    public void method_8406(String type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Velocity is dropped; only the type and place are recorded.
        particles.add(new Particle(type, new class_243(x, y, z)));
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(entity -> entity.method_5628() == id).findFirst().orElse(null);
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }
}
