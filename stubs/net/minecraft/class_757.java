// Stand-in for Minecraft's GameRenderer (class_757): there are no shaders here.
package net.minecraft;

public class class_757 {
    public static Object method_34540() {
        return null;
    }
}
