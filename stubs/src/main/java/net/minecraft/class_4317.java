// Stand-in for Minecraft 1.20.1 RepairItemRecipe (class_4317), the target of a mixin.
package net.minecraft;

public class class_4317 { }
