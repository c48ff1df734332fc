/*
 * Drives TraitDispatch and GameHooks against the world, player and zombie from Fixtures and checks
 * each hook's effect: strikes, durability forgiveness, vein mining, right-click use, held ticks,
 * damage adjustment and trait exclusion. JUnit makes a new instance for each test method, so these
 * fields start fresh in every test, and with them health, effects and messages.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import static dev.zenrozo.randomloot.Fixtures.*;
import static dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.zenrozo.randomloot.loot.GearTags;
import dev.zenrozo.randomloot.loot.LootUtils;
import dev.zenrozo.randomloot.loot.ToolType;
import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TraitDispatchTest {

	final class_3218 world = world();
	final class_3222 player = player(world);
	final class_1309 zombie = mob(world);

	@Test
	void strikeRunsPreHitTraitThenStrikeTraitsAndCostsOnePoint() {
		class_1799 sword = gear(ToolType.SWORD, at(EARLY_BIRD, 2), STENCH);
		TraitDispatch.beforeDamage(sword, zombie);
		TraitDispatch.hit(sword, zombie, player);
		// Stench leaves weakness on the zombie, and the strike costs one durability point in all,
		// not one per trait.
		assertEquals(16f, zombie.method_6032());
		assertNotNull(zombie.method_6112(class_1294.field_5911));
		assertEquals(1, sword.method_7919());
		// hurt before the blow: no bonus the second time
		TraitDispatch.beforeDamage(sword, zombie);
		TraitDispatch.hit(sword, zombie, player);
		assertEquals(16f, zombie.method_6032());
	}

	@Test
	void unbreakingForgivesEachPointWithItsChance() {
		class_1799 pick = gear(ToolType.PICKAXE, at(UNBREAKING, 3));
		TraitDispatch.spendDurability(pick, 80, player, class_1304.field_6173);
		// Unbreaking 3 forgives most of the 80 points; the bounds are wide because each point is
		// rolled on its own.
		assertTrue(pick.method_7919() > 5 && pick.method_7919() < 40, "about a quarter of 80: " + pick.method_7919());
		int worn = pick.method_7919();
		// With no entity nothing is spent, so the damage stays where it was.
		TraitDispatch.spendDurability(pick, 5, null, class_1304.field_6173);
		assertEquals(worn, pick.method_7919());
		// Without Unbreaking the armor amount comes back unchanged, fraction and all; with
		// Unbreaking 3 it is cut below half.
		assertEquals(7.9f, TraitDispatch.armorDurability(gear(ToolType.BOOTS), world, 7.9f));
		assertTrue(TraitDispatch.armorDurability(gear(ToolType.BOOTS, at(UNBREAKING, 3)), world, 80f) < 40);
	}

	@Test
	void veinyBreaksTheVeinAndSpendsAPointForEachExtraBlock() {
		class_2248 ore = class_2378.method_10230(class_7923.field_41175, new class_2960("iron_ore"), new class_2248());
		// Ores at x 0 to 2 form one vein; the gap at x 3 and 4 cuts off the ore at x 5, so that
		// ore must survive.
		for (int x = 0; x < 3; x++) world.method_8501(pos(x, 0, 0), ore.method_9564());
		world.method_8501(pos(5, 0, 0), ore.method_9564());
		class_1799 pick = gear(ToolType.PICKAXE, VEINY);
		world.method_22352(pos(0, 0, 0), false);
		TraitDispatch.blockBroken(pick, ore.method_9564(), pos(0, 0, 0), player);
		assertNotSame(ore, world.method_8320(pos(2, 0, 0)).method_26204());
		assertSame(ore, world.method_8320(pos(5, 0, 0)).method_26204());
		assertEquals(3, pick.method_7919());
	}

	@Test
	void useTellsOfOresAndYieldsToAUsableOffhand() {
		class_1799 pick = gear(ToolType.PICKAXE, DETECTING);
		player.method_6122(class_1268.field_5808, pick);
		class_1838 ctx = new class_1838(player, class_1268.field_5808, new class_3965(pos(0, 0, 0)));
		// No ore was placed in this world, so Detecting reports zero and the use succeeds.
		assertEquals(class_1269.field_5812, TraitDispatch.useOn(ctx));
		assertEquals("0 ore blocks lie near.", player.messages.get(0));
		assertTrue(TraitDispatch.use(pick, world, player, class_1268.field_5808));

		player.messages.clear();
		player.method_6122(class_1268.field_5810, new class_1799(pick.method_7909()));
		// With the offhand filled, the pick's own use passes and says nothing; the report waits
		// for the offhand's result.
		assertEquals(class_1269.field_5811, pick.method_7909().method_7836(world, player, class_1268.field_5808).method_5467());
		assertTrue(player.messages.isEmpty());
		GameHooks.afterUseItem(player, class_1268.field_5810, class_1269.field_5812);
		assertTrue(player.messages.isEmpty());
		// Only a PASS from the offhand lets the Detecting report through; a SUCCESS there
		// suppresses it.
		GameHooks.afterUseItem(player, class_1268.field_5810, class_1269.field_5811);
		assertEquals(1, player.messages.size());
	}

	@Test
	void holdWritesBackOnlyAChangedTrait() {
		class_1799 axe = gear(ToolType.AXE, ADRENALINE);
		String before = axe.method_7969().toString();
		// At full health Adrenaline changes nothing, and the whole tag string must stay identical,
		// so nothing is written back.
		TraitDispatch.tick(axe, world, player);
		assertEquals(before, axe.method_7969().toString());
		player.method_6033(5f);
		TraitDispatch.tick(axe, world, player);
		assertNotNull(player.method_6112(class_1294.field_5904));
		assertEquals(Adrenaline.COOLDOWN, stored(axe, "adrenaline").method_10550("cooldown"));
	}

	@Test
	void damagePreRunsPreHitThenStatsThenWearerTraits() {
		player.method_6122(class_1268.field_5808, gear(ToolType.SWORD, EARLY_BIRD, at(SOULBOUND, 5)));
		// Early Bird and Soulbound 5 in the main hand raise a 4-point player hit to 6.
		assertEquals(6f, GameHooks.damagePre(zombie, new class_1282("player", player), 4f), 1e-5);
		TraitDispatch.hit(player.method_6047(), zombie, player);
		assertEquals(18f, zombie.method_6032());

		player.method_5673(class_1304.field_6166, gear(ToolType.BOOTS, at(FEATHERWEIGHT, 2)));
		// Featherweight 2 lowers a 10-point fall to 6, while a zombie's 10-point hit passes
		// unchanged.
		assertEquals(6f, GameHooks.damagePre(player, new class_1282("fall", null), 10f), 1e-5);
		assertEquals(10f, GameHooks.damagePre(player, new class_1282("mob", zombie), 10f));
	}

	@Test
	void usersAndDeclaredExclusionsExcludeEachOtherButNeverThemselves() {
		TraitDeclaration a = new TraitDeclaration("a", "A", null, TraitDeclaration.ANY_GEAR, TraitDeclaration.Group.USERS);
		TraitDeclaration b = new TraitDeclaration("b", "B", null, TraitDeclaration.ANY_GEAR, TraitDeclaration.Group.USERS);
		// Two USERS-group traits exclude each other both ways, yet no trait excludes itself.
		assertTrue(a.excludes(b) && b.excludes(a));
		assertFalse(a.excludes(a) || DETECTING.excludes(DETECTING));
		assertTrue(STENCH.excludes(EARLY_BIRD) && EARLY_BIRD.excludes(STENCH));
		assertFalse(STENCH.excludes(VEINY));
	}

	static class_2338 pos(int x, int y, int z) {
		return new class_2338(new class_2382(x, y, z));
	}
}
