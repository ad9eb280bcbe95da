// Stand-in for Minecraft's LightmapTextureManager (class_765), named in WorldRendererMixin.
package net.minecraft;

public class class_765 {
}
