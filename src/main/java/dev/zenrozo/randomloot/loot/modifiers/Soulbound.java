/*
 * Multiplies gear stats by 1 + 0.1 × level, so level 5 gives 1.5.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1799;

/** Hand-held gear: a tenth more strength and speed a level. */
public class Soulbound extends AbstractModifier implements StatsModifier {

	@Override
	public float getStats(class_1799 stack) {
		return 1 + 0.1f * level();
	}
}
