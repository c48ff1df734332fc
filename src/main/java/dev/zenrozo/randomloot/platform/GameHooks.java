/*
 * Bridges loader callbacks to the trait logic for enchanting, follow-up uses, smithing costs,
 * loot-chest rolls, kills and incoming damage. Most hooks act only when the stack involved is loot
 * gear and otherwise leave the game's own result in place. damagePre is the one hook where the
 * attacker and the target both reshape a single amount, in a fixed order.
 */
package dev.zenrozo.randomloot.platform;

import dev.zenrozo.randomloot.advancements.ModCriteria;
import dev.zenrozo.randomloot.loot.LootUtils;
import dev.zenrozo.randomloot.loot.ToolType;
import dev.zenrozo.randomloot.loot.TraitRecipe;
import dev.zenrozo.randomloot.loot.modifiers.TraitDispatch;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_47;
import net.minecraft.class_4862;

/** The hooks the loaders call into, each a thin bridge to the mod's own logic. */
public final class GameHooks {

	/** The odds that a chest gets a loot case. */
	public static final float LOOT_INJECTION_CHANCE = 0.3f;

	private GameHooks() {}

	/** Loot gear takes the enchantments its type takes; any other stack gets the vanilla answer. */
	public static boolean enchantGate(class_1799 stack, class_1887 enchantment, boolean atEnchantingTable,
			boolean atAnvil, Supplier<Boolean> vanilla) {
		// The vanilla supplier is evaluated only for non-loot stacks; loot gear with no readable
		// type is refused.
		if (!LootUtils.isLootGear(stack)) return vanilla.get();
		ToolType type = LootUtils.getToolType(stack);
		return type != null && type.takes(enchantment.field_9083);
	}

	/** After an item use: a use-anywhere trait in the main hand runs when the offhand did not take the use. */
	public static void afterUseItem(class_3222 player, class_1268 hand, class_1269 result) {
		class_1799 main = player.method_6047();
		// Acts only after an offhand use the game did not accept, and then runs the main-hand
		// stack's anywhere use as a main-hand use.
		if (hand == class_1268.field_5810 && !result.method_23665() && LootUtils.isLootGear(main)
				&& TraitDispatch.usesAnywhere(main))
			TraitDispatch.use(main, player.method_37908(), player, class_1268.field_5808);
	}

	/** As {@link #afterUseItem}, for a use on a block. */
	public static void afterUseItemOn(class_3222 player, class_1268 hand, class_1269 result) {
		afterUseItem(player, hand, result);
	}

	/** Before a smithing result is taken: a trait recipe takes its whole count of the addition. */
	public static void smithingTake(class_4862 menu, class_1657 player) {
		class_1937 world = player.method_37908();
		// Rebuilds the recipe input from the three input slots so the lookup matches what the menu
		// holds.
		class_1277 input = new class_1277(menu.method_7611(0).method_7677(), menu.method_7611(1).method_7677(),
				menu.method_7611(2).method_7677());
		world.method_8433().method_8132(class_3956.field_25388, input, world).ifPresent(recipe -> {
			if (!(recipe instanceof TraitRecipe trait)) return;
			// vanilla takes the last one
			menu.method_7611(2).method_7677().method_7934(trait.count() - 1);
			// Slot 3 holds the result; only server-side players trigger the criterion.
			if (player instanceof class_3222 server)
				ModCriteria.traitsObtained(server, menu.method_7611(3).method_7677(), "smithing");
		});
	}

	/** Whether this loot generation gets {@code item}. */
	public static boolean lootInjectionRolls(class_1792 item, class_47 context) {
		// The item is not consulted; a single float draw below 0.3 passes, so about three rolls in
		// ten succeed.
		return context.method_294().method_43057() < LOOT_INJECTION_CHANCE;
	}

	/** A death: the killer's main-hand loot gear runs its kill traits. */
	public static void kill(class_1309 victim, class_1282 source) {
		// A death whose source has no living attacker runs no kill traits.
		if (source.method_5529() instanceof class_1309 killer && LootUtils.isLootGear(killer.method_6047()))
			TraitDispatch.kill(killer.method_6047(), victim, killer);
	}

	/**
	 * Damage about to be applied: the attacker's loot gear runs its pre-hit traits and
	 * multiplies the amount, then each loot armor piece the target wears changes it.
	 */
	public static float damagePre(class_1309 target, class_1282 source, float amount) {
		if (source.method_5529() instanceof class_1309 attacker && LootUtils.isLootGear(attacker.method_6047())) {
			// Pre-hit traits run before any change to the amount, while the target still has its
			// health from before the blow.
			TraitDispatch.beforeDamage(attacker.method_6047(), target);
			amount *= TraitDispatch.statMultiplier(attacker.method_6047());
		}
		for (class_1799 worn : target.method_5661())
			if (LootUtils.isLootGear(worn)) amount = TraitDispatch.wearerHurt(worn, target, source, amount);
		return amount;
	}
}
