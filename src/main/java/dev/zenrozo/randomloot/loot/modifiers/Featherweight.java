/*
 * Scales damage whose source name is "fall" by 1 - 0.2 × level, so at level 3 a 10-point fall
 * deals 4; other damage passes through unchanged.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** Boots: fall damage is cut by a fifth a level. */
public class Featherweight extends AbstractModifier implements WearerHurtModifier {

	@Override
	public float onWearerHurt(class_1799 worn, class_1309 wearer, class_1282 source, float damage) {
		return "fall".equals(source.method_5525()) ? damage * (1 - 0.2f * level()) : damage;
	}
}
