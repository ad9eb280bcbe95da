// Stand-in for Minecraft's PlayerEntity (class_1657): a player, whose action-bar messages are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public final List<class_2561> actionBar = new ArrayList<>();

    protected class_1657(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid, 0.6f, 1.8f);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar.add(message);
    }
}
