// Stand-in for Minecraft's class_4895, the screen of state 4 (glyph 🔨).
package net.minecraft;

public class class_4895 extends class_437 {
}
