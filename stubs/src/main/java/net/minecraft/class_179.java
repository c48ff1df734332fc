// Stand-in for Minecraft 1.20.1 Criterion (class_179).
package net.minecraft;

public interface class_179<T> { class_2960 method_794(); }
