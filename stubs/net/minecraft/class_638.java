// Stand-in for Minecraft's ClientWorld (class_638): the client's view of a server world, sharing
// its blocks; its entities are the ones the session puts in it.
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    public class_638(class_1937 shown) {
        super(shown.key, shown.blocks, shown.bottomY, shown.height, null);
    }

    public List<class_1657> method_18456() {
        return entitiesOf(class_1657.class);
    }
}
