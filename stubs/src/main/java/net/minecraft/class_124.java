// Stand-in for Minecraft 1.20.1 Formatting (class_124): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1077,
    field_1064,
    field_1065,
    field_1080,
    field_1075,
    field_1061,
    field_1076,
    field_1054,
    field_1068
}
