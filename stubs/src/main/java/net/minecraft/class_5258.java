// Stand-in for Minecraft 1.20.1 LootContextPredicate (class_5258).
package net.minecraft;

public class class_5258 { }
