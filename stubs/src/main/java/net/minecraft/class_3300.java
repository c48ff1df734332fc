// Stand-in for Minecraft 1.20.1 ResourceManager (class_3300), handed to loot table events.
package net.minecraft;

public interface class_3300 { }
