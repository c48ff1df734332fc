// Stand-in for Minecraft 1.20.1 Text (class_2561): plain text with a style.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43473() { return new class_5250(""); }
    static class_5250 method_43470(String text) { return new class_5250(text); }
    class_2583 method_10866();
}
