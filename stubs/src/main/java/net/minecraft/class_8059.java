// Stand-in for Minecraft 1.20.1 SmithingRecipe (class_8059).
package net.minecraft;

public interface class_8059 extends class_1860<class_1263> {
    @Override
    default class_3956<?> method_17716() { return class_3956.field_25388; }
    boolean method_48453(class_1799 stack);
    boolean method_48454(class_1799 stack);
    boolean method_30029(class_1799 stack);
}
