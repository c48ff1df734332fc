// Stand-in for Minecraft 1.20.1 ServerPlayerInteractionManager (class_3225), the target of a mixin.
package net.minecraft;

public class class_3225 { }
