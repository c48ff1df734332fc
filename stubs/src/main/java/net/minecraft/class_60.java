// Stand-in for Minecraft 1.20.1 LootManager (class_60), handed to loot table events.
package net.minecraft;

public class class_60 { }
