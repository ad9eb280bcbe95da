// Stand-in for Minecraft's ParticleTypes (class_2398): the two particles the mod spawns, named by
// their fields.
package net.minecraft;

public class class_2398 {
    public static final String field_29644 = "field_29644";
    public static final String field_11248 = "field_11248";
}
