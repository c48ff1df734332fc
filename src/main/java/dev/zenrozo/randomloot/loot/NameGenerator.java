/*
 * Builds gear names and forger names from fixed word lists chosen by temperature band. Rain
 * overrides the band for gear names. Forger names ignore the weather and are fixed per world seed
 * within a band.
 */
package dev.zenrozo.randomloot.loot;

import net.minecraft.class_5819;

/** Names for gear and its forger, from short word lists by temperature band. */
public final class NameGenerator {

	private NameGenerator() {}

	private static final String[][] PREFIXES = {
			{"Frost", "Rime", "Glacial", "Pale"},
			{"Oaken", "Mossy", "Verdant", "Steady"},
			{"Ember", "Sunbaked", "Scorched", "Ashen"}};
	private static final String[] RAIN_PREFIXES = {"Drenched", "Stormy", "Misty"};
	private static final String[] NOUNS = {"Fang", "Edge", "Ward", "Bite", "Gleam", "Relic"};
	private static final String[][] FORGERS = {
			{"Hild the Pale", "Sven Icehand", "Ylva of the Drifts"},
			{"Alden Oakheart", "Mira Greenforge", "Tobin Hearth"},
			{"Azar the Ashen", "Noor Sunsmith", "Kesh Cinderhand"}};

	/** A name: a prefix for the weather or the temperature band, then a noun. */
	public static String generateNameWPrefix(class_5819 random, float temperature, boolean raining) {
		String[] prefixes = raining ? RAIN_PREFIXES : PREFIXES[band(temperature)];
		// Makes two draws from the same random, prefix first and then noun, so 3 or 4 prefixes
		// times 6 nouns give 18 to 24 possible names.
		return prefixes[random.method_43048(prefixes.length)] + " " + NOUNS[random.method_43048(NOUNS.length)];
	}

	/** The forger of a world's gear, fixed by its seed and the temperature band. */
	public static String forgerForWorld(long seed, float temperature) {
		String[] forgers = FORGERS[band(temperature)];
		// floorMod keeps negative seeds in range; for example, a seed of -7 over 3 forgers picks
		// index 2.
		return forgers[Math.floorMod(seed, forgers.length)];
	}

	/** 0 cold, 1 temperate, 2 hot. */
	private static int band(float temperature) {
		// Each upper bound is exclusive, so 0.29 is cold, 0.3 is temperate and 1.0 is hot.
		return temperature < 0.3f ? 0 : temperature < 1.0f ? 1 : 2;
	}
}
