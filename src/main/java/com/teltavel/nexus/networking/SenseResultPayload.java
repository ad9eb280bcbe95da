/*
 * Carries a scan result from server to client: the scan origin, a map from block position to
 * colour, and a list of entity ids. Its codec is written by hand, so the writer and reader must
 * keep the same field order.
 */
package com.teltavel.nexus.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SenseResultPayload(class_2338 origin, Map<class_2338, Integer> blocks, List<Integer> entities) implements class_8710 {
    public static final class_8710.class_9154<SenseResultPayload> ID = new class_8710.class_9154(class_2960.method_60655("nexus", "sense_result"));

    public static final class_9139<class_9129, SenseResultPayload> CODEC = class_9139.method_56438(
        (value, buf) -> {
            buf.method_10807(value.origin());
            // Each collection is prefixed with its size so the reader knows how many entries
            // follow. For example, two blocks and one entity encode as origin, 2, pos, colour,
            // pos, colour, 1, id.
            buf.method_10804(value.blocks().size());
            for (Map.Entry<class_2338, Integer> entry : value.blocks().entrySet()) {
                buf.method_10807(entry.getKey());
                buf.method_53002(entry.getValue());
            }
            buf.method_10804(value.entities().size());
            for (int entityId : value.entities()) {
                buf.method_10804(entityId);
            }
        },
        buf -> {
            class_2338 origin = buf.method_10811();
            int blockSize = buf.method_10816();
            // The HashMap's write order is arbitrary but harmless, since entries are read back
            // into a map keyed by position.
            Map<class_2338, Integer> blocks = new HashMap<>();
            for (int i = 0; i < blockSize; i++) {
                blocks.put(buf.method_10811(), buf.readInt());
            }
            int entitySize = buf.method_10816();
            List<Integer> entities = new ArrayList<>();
            for (int i = 0; i < entitySize; i++) {
                entities.add(buf.method_10816());
            }
            return new SenseResultPayload(origin, blocks, entities);
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
