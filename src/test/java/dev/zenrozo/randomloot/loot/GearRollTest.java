/*
 * Tests gear rolling: type choice by bias, eligible traits, colours and lore, forger names seeded
 * by the world, trait picking, and the rule that place limits apply only while gear is rolling.
 */
package dev.zenrozo.randomloot.loot;

import static dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry.*;
import static dev.zenrozo.randomloot.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.zenrozo.randomloot.loot.modifiers.Modifier;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

public class GearRollTest {

	/** Seeds whose first draw is below 0.05 and above 0.95. */
	public static final long LOW = 4640, HIGH = 2448;

	/**
	 * A hot scene, at temperature 2.0 with world seed 7, with a named owner for the lore.
	 */
	static final GearRoll.Scene NETHER = new GearRoll.Scene(new GearRoll.Place("minecraft:nether_wastes", 2.0f,
			"minecraft:the_nether"), 7L, false, new GearRoll.Owner("uuid", "Alex"));

	@Test
	void rollPicksTheGroupTypeEligibleTraitsAndFlavour() {
		for (int seed = 0; seed < 20; seed++) {
			// With the fourth argument at 1.0 every seed gives armor; at 0.0 it gives a tool with
			// no slot.
			GearRoll.Rolled armor = GearRoll.roll(0.9f, NETHER, 1.0, class_5819.method_43049(seed));
			assertNotNull(armor.type().slot());
			assertTrue(armor.texture() < LootUtils.textureCount(armor.type()));
			List<Modifier> traits = LootUtils.getModifiers(armor.traits());
			// Armor rolled at 0.9 has at least one trait and no more than startingTraits allows.
			assertTrue(!traits.isEmpty() && traits.size() <= GearStats.startingTraits(0.9f));
			for (Modifier trait : traits) assertTrue(trait.fits(armor.type()));
			assertNull(GearRoll.roll(0.9f, NETHER, 0.0, class_5819.method_43049(seed)).type().slot());
		}
		GearRoll.Rolled rolled = GearRoll.ofType(ToolType.SWORD, 0.5f, NETHER, class_5819.method_43049(1));
		assertEquals("#FF8C19", rolled.nameColor());
		assertTrue(rolled.lore().startsWith("Discovered by Alex in a Nether Wastes, forged by "), rolled.lore());
	}

	@Test
	void forgerFollowsTheWorldSeedAndNoOwnerIsAMachine() {
		// There is no owner, so the lore credits a machine, and the same world seed 8 gives the
		// same forger under different randoms.
		GearRoll.Scene plains = new GearRoll.Scene(new GearRoll.Place("dark_forest", 0.7f, "minecraft:overworld"),
				8L, true, null);
		GearRoll.Rolled a = GearRoll.ofType(ToolType.AXE, 0f, plains, class_5819.method_43049(1));
		GearRoll.Rolled b = GearRoll.ofType(ToolType.AXE, 0f, plains, class_5819.method_43049(2));
		assertTrue(a.lore().startsWith("Discovered by a machine in a Dark Forest, forged by "), a.lore());
		assertEquals(a.lore(), b.lore());
		assertEquals("#50ab4b", a.nameColor());
		// Changing only the world seed changes the forger name.
		assertNotEquals(NameGenerator.forgerForWorld(8L, 0.7f), NameGenerator.forgerForWorld(9L, 0.7f));
	}

	@Test
	void pickAndBonusFollowEligibilityAndChance() {
		// A context with no tool type yields no trait.
		assertNull(GearRoll.pickTrait(rolling(null, 0f), class_5819.method_43049(1)));
		// At chance 0.5, the HIGH seed's draw misses and the LOW seed's draw hits.
		assertNull(GearRoll.bonusTrait(rolling(ToolType.BOOTS, 0f), 0.5, class_5819.method_43049(HIGH)));
		assertNotNull(GearRoll.bonusTrait(rolling(ToolType.BOOTS, 0f), 0.5, class_5819.method_43049(LOW)));
	}

	@Test
	void placeRuleAppliesWhileRollingOnly() {
		TraitEligibility.Result cold = TraitEligibility.check(rolling(ToolType.SWORD, 0f), STENCH);
		assertEquals(TraitEligibility.Verdict.WRONG_PLACE, cold.verdict());
		// At temperature 0, Stench is refused with WRONG_PLACE and a readable reason; at 2.0 it
		// passes.
		assertEquals("Stench is not found in this place.", cold.reason(STENCH).toString());
		assertTrue(TraitEligibility.check(rolling(ToolType.SWORD, 2f), STENCH).allowed());
		// Checked against revealed gear placed at 0.8, Stench is still allowed.
		assertTrue(TraitEligibility.check(gear(ToolType.SWORD), STENCH).allowed());
	}
}
