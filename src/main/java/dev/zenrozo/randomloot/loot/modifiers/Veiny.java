/*
 * Breaks connected blocks of the same type outward from the broken one, breadth first, up to 4 per
 * level. It then charges one wear point per extra block to the main hand.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Mining tools: breaks the touching blocks of the same kind, four a level, a point of wear each. */
public class Veiny extends AbstractModifier implements BlockBreakModifier {

	@Override
	public void startBreak(class_1799 tool, class_2680 state, class_2338 pos, class_1309 holder) {
		class_1937 world = holder.method_37908();
		int limit = 4 * level();
		int broken = 0;
		Deque<class_2338> open = new ArrayDeque<>();
		Set<class_2338> seen = new HashSet<>();
		open.add(pos);
		// The start is marked seen beforehand, so it is never counted here.
		seen.add(pos);
		while (!open.isEmpty() && broken < limit) {
			for (class_2338 near : around(open.poll(), 1)) {
				// Made immutable before it is stored, so keys in the set and queue cannot change
				// afterwards.
				class_2338 next = near.method_10062();
				// The limit is checked per neighbour as well, so level 1 stops at exactly 4 even
				// partway through a sweep.
				if (broken < limit && seen.add(next) && world.method_8320(next).method_26204() == state.method_26204()
						&& world.method_22352(next, true)) {
					broken++;
					open.add(next);
				}
			}
		}
		TraitDispatch.spendDurability(tool, broken, holder, class_1304.field_6173);
	}
}
