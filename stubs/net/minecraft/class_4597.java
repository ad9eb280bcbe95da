// Stand-in for Minecraft's VertexConsumerProvider (class_4597): text here is recorded, not buffered.
package net.minecraft;

public class class_4597 {
}
