// Stand-in for Minecraft 1.20.1 AbstractCriterionConditions (class_195).
package net.minecraft;

public abstract class class_195 {
    public class_195(class_2960 id, class_5258 player) { }
}
