// Stand-in for Minecraft's Formatting (class_124): the colours the mod gives its messages.
package net.minecraft;

public enum class_124 {
    field_1075("aqua"), field_1060("green"), field_1061("red");

    private final String colour;

    class_124(String colour) {
        this.colour = colour;
    }

    @Override
    public String toString() {
        // The name here; Minecraft's Formatting prints its formatting code.
        return colour;
    }
}
