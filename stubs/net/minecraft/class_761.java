// Stand-in for Minecraft's WorldRenderer (class_761), which WorldRendererMixin targets. Mixins are
// not applied here.
package net.minecraft;

public class class_761 {
}
