// Stand-in for Minecraft's Perspective (class_5498).
package net.minecraft;

public enum class_5498 {
    /**
     * Minecraft's has two third-person values.
     */
    FIRST_PERSON, THIRD_PERSON;

    public boolean method_31034() {
        return this == FIRST_PERSON;
    }
}
