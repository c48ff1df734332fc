/*
 * Hook run after a kill, given the held weapon, the victim and the killer.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** A trait that acts when its weapon's wielder kills. */
public interface EntityKillModifier {

	void onKill(class_1799 weapon, class_1309 victim, class_1309 killer);
}
