/*
 * renderPing takes a class_4587 and has an empty body, so calling it draws nothing.
 */
package com.teltavel.nexus.client;

import net.minecraft.class_4587;

public class NexusRenderer {
    public static void renderPing(class_4587 matrices) {
    }
}
