/*
 * Draws once per wear point, and a point stays only when a draw from level + 1 outcomes comes up
 * zero, so at level 3 each point survives with chance 1/4.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1937;

/** Any gear: forgives wear, each point with chance level/(level+1). */
public class Unbreaking extends AbstractModifier {

	/** The points of {@code count} that are not forgiven. */
	public int remaining(int count, class_1937 level) {
		int left = 0;
		for (int i = 0; i < count; i++)
			if (level.method_8409().method_43048(level() + 1) == 0) left++;
		return left;
	}
}
