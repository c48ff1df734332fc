/*
 * Returns a factor that callers multiply strength and speed by.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1799;

/** A trait that multiplies its gear's strength and speed. */
public interface StatsModifier {

	float getStats(class_1799 stack);
}
