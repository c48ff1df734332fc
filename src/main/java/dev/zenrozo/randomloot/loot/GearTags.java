/*
 * Gives copy-on-read access to the per-key compounds inside a stack's tool-mod NBT. read always
 * returns a detached copy, so edits to it never reach the stack. mutate is the write path: it
 * copies the compound, applies the edit and stores the result back under the key.
 */
package dev.zenrozo.randomloot.loot;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Reads and writes the gear data of a stack. All of it lives in one compound of the stack's NBT,
 * the tool-mod data, with one compound per key inside it.
 */
public final class GearTags {

	/** The stack NBT key of the tool-mod data. */
	public static final String TOOL_MOD = "tool_mod";

	private GearTags() {}

	/** A copy of the compound under key, empty when the stack has none. */
	public static class_2487 read(class_1799 stack, String key) {
		class_2487 toolMod = stack.method_7941(TOOL_MOD);
		// Copying into a new compound keeps callers from editing the stored tag in place.
		return toolMod == null ? new class_2487()
				: new class_2487().method_10543(NbtCompat.getCompoundOrEmpty(toolMod, key));
	}

	/** Edits the compound under key and writes it back. */
	public static void mutate(class_1799 stack, String key, Consumer<class_2487> edit) {
		class_2487 data = read(stack, key);
		edit.accept(data);
		// The tool-mod compound is created here if it is missing, and the edited copy replaces
		// whatever was stored under key.
		stack.method_7911(TOOL_MOD).method_10566(key, data);
	}

	public static boolean has(class_1799 stack, String key) {
		// Unlike read, this never creates or copies anything; a stack with no tool-mod data
		// answers false.
		class_2487 toolMod = stack.method_7941(TOOL_MOD);
		return toolMod != null && toolMod.method_10545(key);
	}
}
