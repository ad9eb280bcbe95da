// Stand-in for Minecraft's RenderTickCounter (class_9779): frames here are drawn on whole ticks, so
// the partial tick is always 1.
package net.minecraft;

public class class_9779 {
    public float method_60637(boolean ignoreFreeze) {
        return 1.0f;
    }
}
