// Stand-in for Minecraft's Text (class_2561): a plain string with an optional colour.
package net.minecraft;

public class class_2561 {
    private final String string;
    public class_124 formatting;

    protected class_2561(String string) {
        this.string = string;
    }

    public static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return formatting == null ? string : string + " (" + formatting + ")";
    }
}
