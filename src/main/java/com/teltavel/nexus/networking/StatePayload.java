/*
 * Payload pairing a player's UUID with an int state id under the id nexus:state_sync.
 */
package com.teltavel.nexus.networking;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record StatePayload(UUID playerId, int stateId) implements class_8710 {
    public static final class_8710.class_9154<StatePayload> ID = new class_8710.class_9154(class_2960.method_60655("nexus", "state_sync"));
    
    /**
     * Wire order is playerId, then stateId, and StatePayload::new takes them in that order.
     * Reordering the codec pairs or the record components changes the format.
     */
    public static final class_9139<class_9129, StatePayload> CODEC = class_9139.method_56435(
        class_4844.field_48453, 
        StatePayload::playerId, 
        class_9135.field_49675, 
        StatePayload::stateId, 
        StatePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
