/*
 * Hook run when the weapon hits, given the weapon, its target and the hitter.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** A trait that acts when its weapon strikes. */
public interface EntityHurtModifier {

	void hurtEnemy(class_1799 weapon, class_1309 target, class_1309 hitter);
}
