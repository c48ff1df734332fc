/*
 * Test helpers that start the mod once per run and build a world, a player, a mob, levelled
 * traits, place contexts and revealed loot gear carrying chosen traits.
 */
package dev.zenrozo.randomloot;

import dev.zenrozo.randomloot.fabric.FabricLootArmorItem;
import dev.zenrozo.randomloot.fabric.FabricLootItem;
import dev.zenrozo.randomloot.fabric.RandomLootFabric;
import dev.zenrozo.randomloot.loot.GearRoll;
import dev.zenrozo.randomloot.loot.GearTags;
import dev.zenrozo.randomloot.loot.LootUtils;
import dev.zenrozo.randomloot.loot.ToolType;
import dev.zenrozo.randomloot.loot.TraitEligibility;
import dev.zenrozo.randomloot.loot.modifiers.Modifier;

import java.util.List;

import net.minecraft.*;

/** Shared test fixtures: a started mod, a world, a player, gear. */
public final class Fixtures {

	/**
	 * Both gear items have a maximum damage of 100; gear picks between them by whether the type
	 * has a slot.
	 */
	public static final FabricLootItem TOOL = new FabricLootItem(new class_1792.class_1793().method_7895(100));
	public static final FabricLootArmorItem ARMOR = new FabricLootArmorItem(new class_1792.class_1793().method_7895(100));
	private static boolean started;

	private Fixtures() {}

	/** Runs the mod's start once for the whole test run. */
	public static synchronized void start() {
		// Synchronized together with the flag, so test classes running in parallel initialise the
		// mod only once.
		if (!started) new RandomLootFabric().onInitialize();
		started = true;
	}

	public static class_3218 world() {
		// Seed 42, in plains at temperature 0.8, which is below the 1.0 that Stench needs.
		return new class_3218(42, "minecraft:plains", 0.8f, "minecraft:overworld");
	}

	public static class_3222 player(class_3218 world) {
		return new class_3222(world, "Alex");
	}

	public static class_1309 mob(class_3218 world) {
		return new class_1309(world, "Zombie", 20f) {};
	}

	/** The trait at the given level. */
	public static Modifier at(Modifier trait, int level) {
		// Copies through the stored form so the registered prototype is never levelled; any level
		// of 1 or less returns the plain copy.
		Modifier copy = trait.fromNBT(trait.toNBT());
		for (int i = 1; i < level; i++) copy.levelUp();
		return copy;
	}

	/** The context of gear of a type that rolls at a temperature. */
	public static TraitEligibility.GearContext rolling(ToolType type, float temperature) {
		return new TraitEligibility.GearContext(type, "minecraft:plains", temperature, "minecraft:overworld", List.of(),
				false, true);
	}

	/** The stored form of a trait on the gear. */
	public static class_2487 stored(class_1799 gear, String trait) {
		return GearTags.read(gear, LootUtils.MODIFIERS).method_10562(trait);
	}

	/** Revealed gear of a type, holding the given traits. */
	public static class_1799 gear(ToolType type, Modifier... traits) {
		class_2487 mods = new class_2487();
		// Each trait is stored under its tag name, so if a trait is repeated only the last copy is
		// kept.
		for (Modifier trait : traits) mods.method_10566(trait.tagName(), trait.toNBT());
		GearRoll.Place place = new GearRoll.Place("minecraft:plains", 0.8f, "minecraft:overworld");
		class_1799 stack = LootUtils.stamp(new GearRoll.Rolled(type, 0.5f, place, null, mods, "Test", "#ffffff",
				"lore", 0), type.slot() == null ? TOOL : ARMOR);
		// Removing the reveal key is what makes the stamped gear count as revealed.
		GearTags.mutate(stack, LootUtils.GEAR, gear -> gear.method_10551(LootUtils.REVEAL));
		return stack;
	}
}
