// Stand-in for Minecraft's class_489, the screen of state 3 (glyph 🔥).
package net.minecraft;

public class class_489 extends class_437 {
}
