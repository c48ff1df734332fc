// Stand-in for Minecraft 1.20.1 SmithingScreenHandler (class_4862): template, base, addition and result slots.
package net.minecraft;

public class class_4862 extends class_1703 {
    public class_4862() { super(4); }
}
