/*
 * Maps a piece's goodness to how many starting traits it gets.
 */
package dev.zenrozo.randomloot.loot;

/** How a piece's goodness shapes what it starts with. */
public final class GearStats {

	private GearStats() {}

	/** Picks of starting traits: one, plus one for each third of goodness. */
	public static int startingTraits(float goodness) {
		// The cast truncates: goodness 0.5 gives 1 + 1 = 2, goodness 0.99 gives 1 + 2 = 3, and
		// goodness 1.0 gives 4.
		return 1 + (int) (goodness * 3);
	}
}
