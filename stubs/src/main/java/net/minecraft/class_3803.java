// Stand-in for Minecraft 1.20.1 GrindstoneScreenHandler (class_3803): two inputs and a result.
package net.minecraft;

public class class_3803 extends class_1703 {
    public class_3803() { super(3); }
}
