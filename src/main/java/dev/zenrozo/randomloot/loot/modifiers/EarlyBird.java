/*
 * Flags a full-health target before damage lands, then when the hit arrives takes 2 health per
 * level straight off it.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** Weapons: a blow on a target at full health deals extra damage. */
public class EarlyBird extends AbstractModifier implements PreHitModifier {

	/** Targets that were at full health just before the blow now landing. */
	private static final Set<class_1309> FRESH = Collections.newSetFromMap(new WeakHashMap<>());

	@Override
	public void beforeDamage(class_1309 target) {
		// Must run before hurtEnemy for the same blow; the else drops any earlier mark, so a
		// wounded target never counts.
		if (target.method_6032() >= target.method_6063()) FRESH.add(target);
		else FRESH.remove(target);
	}

	@Override
	public void hurtEnemy(class_1799 weapon, class_1309 target, class_1309 hitter) {
		if (FRESH.remove(target)) target.method_6033(target.method_6032() - 2.0f * level());
	}
}
