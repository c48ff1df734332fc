/*
 * Checks the Fabric entry point end to end: what it registers, how its death and loot-table events
 * reach the trait and case logic, and how the mixin bodies behave when called directly through
 * reflection with hand-built callback objects.
 */
package dev.zenrozo.randomloot.fabric;

import static dev.zenrozo.randomloot.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.zenrozo.randomloot.fabric.mixin.PlayerInventoryMixin;
import dev.zenrozo.randomloot.fabric.mixin.RepairItemRecipeMixin;
import dev.zenrozo.randomloot.loot.GearRollTest;
import dev.zenrozo.randomloot.loot.GearTags;
import dev.zenrozo.randomloot.loot.LootCaseItem;
import dev.zenrozo.randomloot.loot.ToolType;
import dev.zenrozo.randomloot.loot.TraitRecipe;
import dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class RandomLootFabricTest {

	static {
		// Starts the mod before any test runs so the registries read below are filled.
		start();
	}

	@Test
	void startRegistersItemsTypesAndCriterion() {
		assertInstanceOf(FabricLootItem.class, item("loot_item"));
		assertInstanceOf(FabricLootArmorItem.class, item("loot_armor"));
		assertInstanceOf(LootCaseItem.class, item("case"));
		assertSame(OncePerLootRoll.TYPE, class_7923.field_41135.method_10223(new class_2960("randomloot:once_per_loot_roll")));
		assertSame(TraitRecipe.SERIALIZER, class_7923.field_41189.method_10223(new class_2960("randomloot:trait")));
		assertNotNull(class_174.method_765(new class_2960("randomloot:traits_obtained")));
	}

	@Test
	void deathLengthensTheKillersEffectsThroughTheKillTrait() {
		class_3222 player = player(world());
		player.method_6122(class_1268.field_5808, gear(ToolType.SWORD, ModifierRegistry.CATALYST));
		// Level 1 Catalyst adds 40 ticks, so speed applied at 100 ticks should read 140 after the
		// kill.
		player.method_6092(new class_1293(class_1294.field_5904, 100, 0));
		// The victim comes from a separate world; only the attacker carried by the source matters
		// to the kill hook.
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(mob(world()), new class_1282("player", player));
		assertEquals(140, player.method_6112(class_1294.field_5904).method_5584());
	}

	@Test
	void onlyBuiltInChestTablesGetTheCasePool() {
		assertTrue(cases("minecraft:chests/simple_dungeon", LootTableSource.VANILLA) > 0);
		// Entity tables and data-pack tables must stay untouched, so twenty generations of either
		// yield nothing.
		assertEquals(0, cases("minecraft:entities/zombie", LootTableSource.VANILLA));
		assertEquals(0, cases("minecraft:chests/simple_dungeon", LootTableSource.DATA_PACK));
	}

	/** Cases found in 20 generations of the table after the mod modifies it. */
	static int cases(String table, LootTableSource source) {
		class_52.class_53 builder = class_52.method_324();
		LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960(table), builder, source);
		List<class_1799> loot = new ArrayList<>();
		// A fixed seed makes the count repeatable from run to run.
		class_5819 random = class_5819.method_43049(1);
		// The table starts empty, so every stack collected comes from pools the hook added.
		for (int chest = 0; chest < 20; chest++) builder.method_338().method_320(new class_47(random), loot::add);
		return loot.size();
	}

	@Test
	void injectionRollsOncePerContextByChanceAndItsJsonRoundTrips() {
		OncePerLootRoll condition = new OncePerLootRoll(item("case"));
		class_47 lucky = new class_47(class_5819.method_43049(GearRollTest.LOW));
		// Seed LOW draws under the 0.3 chance, so the first test passes; the second test on the
		// same context fails because the condition fires once per context.
		assertTrue(condition.test(lucky));
		assertFalse(condition.test(lucky));
		// A condition for another item still passes on that same context, so the once-only rule
		// applies per item.
		assertTrue(new OncePerLootRoll(item("loot_item")).test(lucky));
		// Seed HIGH draws above the chance and fails.
		assertFalse(condition.test(new class_47(class_5819.method_43049(GearRollTest.HIGH))));

		JsonObject json = new JsonObject();
		((class_5335<OncePerLootRoll>) OncePerLootRoll.TYPE.method_29312()).method_516(json, condition, null);
		assertEquals("randomloot:case", json.get("item").getAsString());
		// The condition must equal its deserialized copy, which needs value equality on the item.
		assertEquals(condition, OncePerLootRoll.TYPE.method_29312().method_517(json, null));
	}

	@Test
	void repairRecipeRefusesAGridWithLootGear() throws Exception {
		Method body = RepairItemRecipeMixin.class.getDeclaredMethod("randomloot$noGearRepair", class_8566.class,
				class_1937.class, CallbackInfoReturnable.class);
		body.setAccessible(true);
		// Starts as a cancellable "matches" returning true; for a grid holding gear, the body must
		// overwrite the value with false.
		CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("matches", true);
		body.invoke(new RepairItemRecipeMixin() {}, grid(new class_1799(item("case")), gear(ToolType.AXE)), null, cir);
		assertEquals(Boolean.FALSE, cir.getReturnValue());
		cir = new CallbackInfoReturnable<>("matches", true);
		body.invoke(new RepairItemRecipeMixin() {}, grid(new class_1799(item("case"))), null, cir);
		// Without gear, the body leaves the callback uncancelled so the game's own check stands.
		assertFalse(cir.isCancelled());
	}

	@Test
	void lootArmorPassesTheInventorysArmorCheck() throws Exception {
		Method body = PlayerInventoryMixin.class.getDeclaredMethod("randomloot$lootArmorWears", Object.class, Operation.class);
		body.setAccessible(true);
		// This original returns true only for the case item; loot armor must pass anyway, and the
		// plain loot item falls through to false.
		Operation<Boolean> original = args -> args[0] == item("case");
		for (String name : List.of("loot_armor", "case", "loot_item"))
			assertEquals(!name.equals("loot_item"), body.invoke(new PlayerInventoryMixin() {}, item(name), original));
	}

	static class_8566 grid(class_1799... stacks) {
		// Minimal crafting grid that reports its size and returns stacks by slot.
		return new class_8566() {
			@Override public int method_5439() { return stacks.length; }
			@Override public class_1799 method_5438(int slot) { return stacks[slot]; }
		};
	}

	@Test
	void gearItemsSkipTheAnimationForGearDataAndMineTheirTag() {
		class_1799 pick = gear(ToolType.PICKAXE);
		class_1799 changed = pick.method_7972();
		GearTags.mutate(changed, "modifiers", m -> m.method_10566("veiny", ModifierRegistry.VEINY.toNBT()));
		// Adding a trait changes only tag data, so no animation plays; taking 3 damage afterwards
		// does animate.
		assertFalse(TOOL.allowNbtUpdateAnimation(null, null, pick, changed));
		changed.method_7974(3);
		assertTrue(TOOL.allowNbtUpdateAnimation(null, null, pick, changed));
		assertFalse(ARMOR.allowNbtUpdateAnimation(null, null, gear(ToolType.BOOTS),
				gear(ToolType.BOOTS, ModifierRegistry.FEATHERWEIGHT)));
		// For a pickaxe, blocks in the first tag are suitable and blocks in the second are not.
		assertTrue(TOOL.isSuitableFor(pick, new class_2248(class_3481.field_33715).method_9564()));
		assertFalse(TOOL.isSuitableFor(pick, new class_2248(class_3481.field_33716).method_9564()));
	}

	static class_1792 item(String name) {
		// Looks up an item in the mod's namespace in the item registry.
		return class_7923.field_41178.method_10223(new class_2960("randomloot", name));
	}
}
