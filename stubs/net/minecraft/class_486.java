// Stand-in for Minecraft's class_486, the screen of state 5 (glyph 📖).
package net.minecraft;

public class class_486 extends class_437 {
}
