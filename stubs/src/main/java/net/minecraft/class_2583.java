// Stand-in for Minecraft 1.20.1 Style (class_2583): a colour, as a formatting or an RGB value.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583("none");
    private final String color;
    private class_2583(String color) { this.color = color; }
    public class_2583 method_10977(class_124 formatting) { return new class_2583(formatting.name()); }
    public class_2583 method_36139(int rgb) { return new class_2583(String.format("#%06x", rgb)); }
    @Override public String toString() { return color; }
}
