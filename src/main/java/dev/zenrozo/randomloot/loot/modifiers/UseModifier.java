/*
 * Two use hooks: one for a use on a block, which gets its context, and one for a use with no
 * block, which is gated by useAnywhere.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

/** A trait that acts when its gear is used, on a block or, if it says so, anywhere. */
public interface UseModifier {

	class_1269 use(class_1838 ctx);

	/** Whether this trait also acts when the gear is used on no block. */
	boolean useAnywhere();

	/** The use on no block. @return whether the trait claimed the use */
	boolean use(class_1937 level, class_1657 player, class_1268 hand);
}
