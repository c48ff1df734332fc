/*
 * Tests loot items through the game's own calls: opening cases, mining speed, the enchanting gate,
 * and the smithing trait recipe with its cost and criterion. Each test gets a fresh world and
 * player from the fields.
 */
package dev.zenrozo.randomloot.loot;

import static dev.zenrozo.randomloot.Fixtures.*;
import static dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.zenrozo.randomloot.loot.modifiers.TraitDispatch;
import dev.zenrozo.randomloot.platform.GameHooks;

import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class GearItemsTest {

	final class_3218 world = world();
	final class_3222 player = player(world);

	@Test
	void openingACaseGivesStampedGearThatIsInertUntilRevealed() {
		LootCaseItem lootCase = new LootCaseItem(new class_1792.class_1793(), TOOL, ARMOR);
		player.method_6122(class_1268.field_5808, new class_1799(lootCase, 2));
		// With a stack of two, the first use consumes one and hands back the remaining stack of
		// one.
		class_1799 left = lootCase.method_7836(world, player, class_1268.field_5808).method_5466();
		assertEquals(1, left.method_7947());
		class_1799 gear = lootCase.method_7836(world, player, class_1268.field_5808).method_5466();
		assertTrue(LootUtils.isLootGear(gear) && LootUtils.isRolling(gear));
		assertEquals(gear.method_7909() == ARMOR, LootUtils.getToolType(gear).slot() != null);
		assertEquals(player.method_5845(), GearTags.read(gear, LootUtils.GEAR).method_10558("owner"));
		assertTrue(gear.method_7941("display").method_10554("Lore", 8).method_10608(0)
				.startsWith("\"Discovered by Alex in a Plains, forged by "));
		// A hit while the gear is still rolling must not wear it, so damage stays 0.
		TraitDispatch.hit(gear, mob(world), player);
		assertEquals(0, gear.method_7919());
		// Ticking the gear in an inventory REVEAL_TICKS times ends the rolling state.
		for (int tick = 0; tick < LootUtils.REVEAL_TICKS; tick++) gear.method_7909().method_7888(gear, world, player, 0, true);
		assertFalse(LootUtils.isRolling(gear));
	}

	@Test
	void miningSpeedFollowsTheTypeAndStats() {
		class_2248 stone = new class_2248(class_3481.field_33715);
		class_1799 pick = gear(ToolType.PICKAXE, at(SOULBOUND, 5));
		// Soulbound 5 multiplies speed by 1.5, so the expected 12 implies a base speed of 8 on
		// blocks in this tag.
		assertEquals(12f, pick.method_7909().method_7865(pick, stone.method_9564()), 1e-4);
		// Outside the tag the speed is a flat 1, not scaled by stats.
		assertEquals(1f, pick.method_7909().method_7865(pick, new class_2248(class_3481.field_33713).method_9564()));
	}

	@Test
	void enchantingTableGateFollowsTheType() {
		class_1887 efficiency = new class_1887(class_1886.field_9069) {};
		class_1887 sharpness = new class_1887(class_1886.field_9074) {};
		// Loot gear ignores the supplier: the pickaxe takes the efficiency kind and refuses the
		// sharpness kind, while the axe takes sharpness.
		assertTrue(GameHooks.enchantGate(gear(ToolType.PICKAXE), efficiency, true, false, () -> false));
		assertFalse(GameHooks.enchantGate(gear(ToolType.PICKAXE), sharpness, true, false, () -> true));
		assertTrue(GameHooks.enchantGate(gear(ToolType.AXE), sharpness, true, false, () -> false));
		class_1799 plain = new class_1799(new class_1792(new class_1792.class_1793()));
		// A non-loot stack gets whatever the supplier returns.
		assertTrue(GameHooks.enchantGate(plain, sharpness, true, false, () -> true));
	}

	@Test
	void smithingGrantsTheTraitTakesTheCountAndFiresTheCriterion() throws Exception {
		// Registers a raw_iron item so the stacks below can be built from it.
		class_1792 rawIron = class_2378.method_10230(class_7923.field_41178, new class_2960("raw_iron"),
				new class_1792(new class_1792.class_1793()));
		JsonObject json = JsonParser.parseReader(new InputStreamReader(
				getClass().getResourceAsStream("/data/randomloot/recipes/veiny.json"))).getAsJsonObject();
		TraitRecipe recipe = TraitRecipe.SERIALIZER.method_8121(new class_2960("randomloot", "veiny"), json);
		world.method_8433().method_20702(List.of(recipe));

		class_4862 menu = new class_4862();
		menu.method_7611(1).method_7673(gear(ToolType.PICKAXE));
		menu.method_7611(2).method_7673(new class_1799(rawIron, 7));
		class_1277 input = new class_1277(class_1799.field_8037, menu.method_7611(1).method_7677(), menu.method_7611(2).method_7677());
		// Seven pieces fail to match; setting the shared stack to exactly the recipe's count makes
		// it match, because the input holds the same stack objects as the menu.
		assertFalse(recipe.method_8115(input, world));
		menu.method_7611(2).method_7677().method_7939(recipe.count());
		assertTrue(recipe.method_8115(input, world));
		class_1799 result = recipe.method_8116(input, null);
		assertTrue(LootUtils.hasRawTrait(result, "veiny"));
		// Assembling leaves the base in the menu untouched; only the result carries the trait.
		assertFalse(LootUtils.hasRawTrait(menu.method_7611(1).method_7677(), "veiny"));
		menu.method_7611(3).method_7673(result);

		GameHooks.smithingTake(menu, player);
		// smithingTake removes all but one piece, leaving the last for the game to take.
		assertEquals(1, menu.method_7611(2).method_7677().method_7947());
		assertEquals("randomloot:traits_obtained", player.triggered.get(0).toString());
		// A sword given the same addition yields an empty result.
		assertTrue(recipe.method_8116(new class_1277(class_1799.field_8037, gear(ToolType.SWORD),
				new class_1799(rawIron, 8)), null).method_7960());
	}
}
