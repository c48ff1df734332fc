/*
 * Marks the items that carry loot gear, and compares two stacks while ignoring their tool-mod
 * data, so stacks that differ only in that data compare equal.
 */
package dev.zenrozo.randomloot.loot;

import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

/** The items that hold loot gear: the tool and the armor piece. */
public interface LootGearItem {

	/** The enchanting table's enchantability of loot gear, as diamond gear has. */
	int ENCHANTABILITY = 10;

	/** Same item and count, and the same NBT once the tool-mod data is set aside. */
	static boolean sameApartFromToolMod(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947()
				&& Objects.equals(withoutToolMod(a), withoutToolMod(b));
	}

	private static class_2487 withoutToolMod(class_1799 stack) {
		// Works on a copy, so removing the key leaves the stack untouched. A stack with no NBT
		// compares as an empty compound, so it equals a stack whose only key was tool-mod.
		class_2487 nbt = stack.method_7969() == null ? new class_2487()
				: new class_2487().method_10543(stack.method_7969());
		nbt.method_10551(GearTags.TOOL_MOD);
		return nbt;
	}
}
