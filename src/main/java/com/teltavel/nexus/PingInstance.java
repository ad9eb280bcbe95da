/*
 * Holder for a ping: a position, a target entity fixed at construction, and a countdown that
 * starts at 100 ticks.
 */
package com.teltavel.nexus;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class PingInstance {
    public class_243 pos;
    public final class_1297 targetEntity;
    public int ticksLeft;

    public PingInstance(class_243 pos, class_1297 entity) {
        this.pos = pos;
        this.targetEntity = entity;
        this.ticksLeft = 100; // 5 seconds
    }
}
