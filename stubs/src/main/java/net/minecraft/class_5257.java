// Stand-in for Minecraft 1.20.1 AdvancementEntityPredicateDeserializer (class_5257).
package net.minecraft;

public class class_5257 { }
