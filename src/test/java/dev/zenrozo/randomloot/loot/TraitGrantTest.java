/*
 * Exercises TraitGrant on gear built by Fixtures: adding and leveling traits to a cap, gate
 * refusals and their text, forced grants, removal, restamping, loot-time grants into a bare
 * compound, the obtained criterion, and loading levels from NBT. Results are read back from the
 * stack's stored compounds, not only from the returned Outcome.
 */
package dev.zenrozo.randomloot.loot;

import static dev.zenrozo.randomloot.Fixtures.*;
import static dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.zenrozo.randomloot.loot.TraitGrant.Kind;
import dev.zenrozo.randomloot.loot.modifiers.Modifier;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TraitGrantTest {

	@Test
	void grantAddsThenLevelsThenRefusesAtMax() {
		class_1799 pick = gear(ToolType.PICKAXE, VEINY);
		// The pickaxe starts with Veiny alone, so Detecting is added, and its 7L world stamp is
		// stored in its own compound.
		assertEquals(Kind.ADDED, TraitGrant.grant(pick, DETECTING, 7L).kind());
		assertEquals(7L, stored(pick, "detecting").method_10537("world"));
		// A null stamp still levels an owned trait; after two level-ups Veiny is at 3, which the
		// third grant treats as the cap.
		assertEquals(Kind.LEVELED, TraitGrant.grant(pick, VEINY, null).kind());
		assertEquals(Kind.LEVELED, TraitGrant.grant(pick, VEINY, null).kind());
		TraitGrant.Outcome maxed = TraitGrant.grant(pick, VEINY, null);
		assertEquals(TraitEligibility.Verdict.ALREADY_MAXED, maxed.gate().verdict());
		assertEquals("Veiny is already at its highest level.", maxed.refusal().toString());
		assertEquals(3, stored(pick, "veiny").method_10550("trait_level"));
	}

	@Test
	void gatesRefuseWithTheirTextAndLeaveTheGear() {
		class_1799 pick = gear(ToolType.PICKAXE);
		// Taken before the refused grant, so the later equality check proves that a refusal writes
		// nothing.
		class_2487 before = pick.method_7969().method_10562(GearTags.TOOL_MOD);
		assertEquals("Featherweight does not fit the pickaxe.", TraitGrant.grant(pick, FEATHERWEIGHT, null).refusal().toString());
		class_1799 sword = gear(ToolType.SWORD, EARLY_BIRD);
		assertEquals("Stench cannot share gear with Early Bird.", TraitGrant.grant(sword, STENCH, null).refusal().toString());
		assertEquals(before, pick.method_7969().method_10562(GearTags.TOOL_MOD));
		assertFalse(LootUtils.hasRawTrait(sword, "stench"));
		// force adds the same trait that the exclusion gate just refused.
		assertEquals(Kind.ADDED, TraitGrant.force(sword, STENCH).kind());
		assertTrue(LootUtils.hasRawTrait(sword, "stench"));
	}

	@Test
	void removeThenNotPresent() {
		class_1799 sword = gear(ToolType.SWORD, CATALYST);
		assertEquals(Kind.REMOVED, TraitGrant.remove(sword, CATALYST).kind());
		TraitGrant.Outcome again = TraitGrant.remove(sword, CATALYST);
		assertEquals(Kind.NOT_PRESENT, again.kind());
		assertEquals("This gear does not have Catalyst.", again.refusal().toString());
	}

	@Test
	void restampWritesOnlyTheTraitsWhoseStampChanges() {
		class_1799 sword = gear(ToolType.SWORD, CATALYST.forWorld(5), STENCH.forWorld(9));
		class_2487 stench = stored(sword, "stench");
		// Catalyst was stamped 5 and Stench 9, so restamping to 9 should rewrite only Catalyst.
		TraitGrant.restamp(sword, 9);
		class_2487 mods = GearTags.read(sword, LootUtils.MODIFIERS);
		assertEquals(9L, mods.method_10562("catalyst").method_10537("world"));
		assertSame(STENCH.forWorld(0), STENCH);
		assertEquals(stench, mods.method_10562("stench"));
	}

	@Test
	void lootTimeGrantWritesIntoTheCompound() {
		class_2487 traits = new class_2487();
		TraitEligibility.GearContext gear = rolling(ToolType.SWORD, 0.8f);
		// The loot-time overload takes a context and a compound instead of a stack and returns the
		// Kind directly; the seeded random keeps the roll repeatable.
		assertEquals(Kind.ADDED, TraitGrant.grant(gear, traits, CATALYST, 3L, class_5819.method_43049(1)));
		assertEquals(3L, traits.method_10562("catalyst").method_10537("world"));
		assertEquals(Kind.REFUSED, TraitGrant.grant(gear, traits, VEINY, 3L, class_5819.method_43049(1)));
	}

	@Test
	void obtainedByFiresTheCriterionForAGrantOnly() {
		class_3222 player = player(world());
		class_1799 pick = gear(ToolType.PICKAXE);
		TraitGrant.grant(pick, FEATHERWEIGHT, null).obtainedBy(player, "smithing");
		assertTrue(player.triggered.isEmpty());
		TraitGrant.grant(pick, VEINY, null).obtainedBy(player, "smithing");
		assertEquals("randomloot:traits_obtained", player.triggered.get(0).toString());
	}

	@Test
	void levelsLoadWithinTheirCapAndMirror() {
		// Rolled Soulbound levels stay in 1 to 5 over 20 seeds; a stored 9 loads as 5 and is
		// mirrored into trait_level, while Veiny keeps a stored 9.
		for (int seed = 0; seed < 20; seed++) {
			int level = SOULBOUND.granted(class_5819.method_43049(seed)).toNBT().method_10550("soulbound_level");
			assertTrue(level >= 1 && level <= 5);
		}
		class_2487 stored = new class_2487();
		stored.method_10569("soulbound_level", 9);
		class_2487 loaded = SOULBOUND.fromNBT(stored).toNBT();
		assertEquals(5, loaded.method_10550("soulbound_level"));
		assertEquals(5, loaded.method_10550("trait_level"));
		stored.method_10569("trait_level", 9);
		assertEquals(9, VEINY.fromNBT(stored).toNBT().method_10550("trait_level"));
		// a missing key keeps the knob's value
		assertEquals(1, VEINY.fromNBT(new class_2487()).toNBT().method_10550("trait_level"));
	}
}
