// Stand-in for Minecraft's class_479, the screen of state 2 (glyph 🪚).
package net.minecraft;

public class class_479 extends class_437 {
}
