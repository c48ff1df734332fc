/*
 * Grants speed when health falls below a third of its maximum, then waits out a cooldown that
 * drops by one on each hold call.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/** Hand-held gear: speed while the holder's health is below a third, then a cooldown. */
public class Adrenaline extends AbstractModifier implements HoldModifier {

	/** Ticks between two bursts. */
	static final int COOLDOWN = 600;

	private final Stored<Integer> cooldown = intKnob("cooldown", 0);

	@Override
	public void hold(class_1799 stack, class_3218 level, class_1297 holder) {
		if (cooldown.get() > 0) {
			cooldown.set(cooldown.get() - 1);
		} else if (holder instanceof class_1309 living && living.method_6032() < living.method_6063() / 3) {
			// Level 1 gives amplifier 0 and level 2 gives amplifier 1, for 100 ticks. After a
			// burst, the next one needs 601 more hold calls: 600 to count down, then one that
			// fires.
			living.method_6092(new class_1293(class_1294.field_5904, 100, level() - 1));
			cooldown.set(COOLDOWN);
		}
	}
}
