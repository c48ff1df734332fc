/*
 * Hook for traits that react when their tool breaks a block; it receives the block state, the
 * position and the holder.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** A trait that acts when its tool breaks a block. */
public interface BlockBreakModifier {

	void startBreak(class_1799 tool, class_2680 state, class_2338 pos, class_1309 holder);
}
