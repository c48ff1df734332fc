/*
 * On a kill, reapplies each of the killer's active effects with the same amplifier and a duration
 * 40 ticks longer per level.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** Weapons: a kill lengthens the killer's active effects by two seconds a level. */
public class Catalyst extends AbstractModifier implements EntityKillModifier {

	@Override
	public void onKill(class_1799 weapon, class_1309 victim, class_1309 killer) {
		// Walks a copy because reapplying an effect changes the live collection being iterated.
		for (class_1293 effect : List.copyOf(killer.method_6026()))
			killer.method_6092(new class_1293(effect.method_5579(), effect.method_5584() + 40 * level(), effect.method_5578()));
	}
}
