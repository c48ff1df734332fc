/*
 * Per-tick hook given the carried stack, the server world and the entity holding it.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/** A trait that acts every tick its gear is carried. */
public interface HoldModifier {

	void hold(class_1799 stack, class_3218 level, class_1297 holder);
}
