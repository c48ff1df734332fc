/*
 * Keeps a version-dependent compound read in one place; GearTags reads through it.
 */
package dev.zenrozo.randomloot.loot;

import net.minecraft.class_2487;

/** NBT reads whose form changes between game versions. */
public final class NbtCompat {

	private NbtCompat() {}

	/** The compound under key, or a new empty one that is not attached to tag. */
	public static class_2487 getCompoundOrEmpty(class_2487 tag, String key) {
		return tag.method_10562(key);
	}
}
