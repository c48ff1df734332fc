/*
 * Applies an effect for 60 ticks per level at amplifier 0 on every hit. It may only roll where the
 * temperature is at least 1.0.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** Weapons: weakens the target; found only in warm places. */
public class Stench extends AbstractModifier implements EntityHurtModifier {

	@Override
	public void hurtEnemy(class_1799 weapon, class_1309 target, class_1309 hitter) {
		target.method_6092(new class_1293(class_1294.field_5911, 60 * level(), 0));
	}

	@Override
	public boolean allowedAt(String biomeKey, float temperature, String dimension) {
		return temperature >= 1.0f;
	}
}
