/*
 * Contract every trait meets: it is stored and restored as a tag, copied per world or at a rolled
 * level, levelled up, and checked against gear types, other traits and place.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import dev.zenrozo.randomloot.loot.ToolType;

import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5819;

/** A trait: its stored form, its levels and the gates it brings to eligibility. */
public interface Modifier {

	String tagName();

	class_2561 displayName();

	class_2487 toNBT();

	/** A fresh instance of this trait loaded from its stored form. */
	Modifier fromNBT(class_2487 tag);

	/** This trait stamped for a world: itself when the stamp is unchanged, else a stamped copy. */
	Modifier forWorld(long worldSeed);

	/** A copy of this trait at a rolled starting level. */
	Modifier granted(class_5819 random);

	/**
	 * Whether another levelUp is allowed.
	 */
	boolean canLevel();

	void levelUp();

	boolean fits(ToolType type);

	/**
	 * True when this trait may not share gear with the other.
	 */
	boolean excludes(Modifier other);

	/** Whether gear rolled in this place may hold this trait. */
	boolean allowedAt(String biomeKey, float temperature, String dimension);
}
