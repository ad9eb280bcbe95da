// Stand-in for Minecraft's Screen (class_437): a screen the client can have open.
package net.minecraft;

public class class_437 {
}
