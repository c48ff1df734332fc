package dev.zenrozo.randomloot.loot.modifiers;

import dev.zenrozo.randomloot.loot.GearTags;
import dev.zenrozo.randomloot.loot.LootUtils;

import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * The behaviour pass over a piece of gear's traits, fired by the hooks the mixins intercept.
 *
 * <p>Gear mid-roll is exempt from every pass.
 */
public final class TraitDispatch {

	private TraitDispatch() {}

	/** A weapon just struck {@code target}: fire every strike trait the weapon carries. */
	public static void hit(class_1799 weapon, class_1309 target, class_1309 hitter) {
		class_1937 level = target.method_37908();
		// Client-side worlds and gear mid-roll get no strike pass and lose no durability.
		if (level.method_8608() || LootUtils.isRolling(weapon)) return;
		List<Modifier> traits = traitsOf(weapon);
		// pre-hit traits run first
		if (traits.size() > 1) traits.sort(Comparator.comparing(trait -> !(trait instanceof PreHitModifier)));
		for (Modifier trait : traits) {
			if (trait instanceof EntityHurtModifier strike)
				run(weapon, trait, level, () -> strike.hurtEnemy(weapon, target, hitter));
		}
		// A hit costs one durability point after all strike traits have run, and only once.
		spend(weapon, traits, 1, hitter, class_1304.field_6173);
	}

	/** {@code holder} just broke {@code state} at {@code pos} with {@code tool}: fire every break trait. */
	public static void blockBroken(class_1799 tool, class_2680 state, class_2338 pos, class_1309 holder) {
		class_1937 level = holder.method_37908();
		if (level.method_8608() || LootUtils.isRolling(tool)) return;
		List<Modifier> traits = traitsOf(tool);
		for (Modifier trait : traits)
			if (trait instanceof BlockBreakModifier breaker)
				run(tool, trait, level, () -> breaker.startBreak(tool, state, pos, holder));
		spend(tool, traits, 1, holder, class_1304.field_6173);
	}

	/** The held item was just used on a block: fire every use trait until one consumes the action. */
	public static class_1269 useOn(class_1838 ctx) {
		class_1799 stack = ctx.method_8041();
		// There is no client check here. On the client, call runs the hook without writing
		// anything back.
		if (LootUtils.isRolling(stack)) return class_1269.field_5811;
		for (Modifier trait : traitsOf(stack))
			if (trait instanceof UseModifier user) {
				class_1269 result = call(stack, trait, ctx.method_8045(), () -> user.use(ctx));
				// The first consuming result ends the pass, so trait order decides which use wins.
				if (result.method_23665()) return result;
			}
		return class_1269.field_5811;
	}

	/**
	 * {@code stack} in-hand: offer every {@link UseModifier#useAnywhere() block-less} trait the
	 * interaction. Returns {@code true} only when a trait claims the use, so an unclaimed use falls
	 * through untouched.
	 */
	public static boolean use(class_1799 stack, class_1937 level, class_1657 player, class_1268 hand) {
		if (level.method_8608() || LootUtils.isRolling(stack)) return false;
		for (Modifier trait : traitsOf(stack))
			if (trait instanceof UseModifier user && user.useAnywhere()
					&& call(stack, trait, level, () -> user.use(level, player, hand)))
				return true;
		return false;
	}

	/** Whether any trait offers a block-less use. */
	public static boolean usesAnywhere(class_1799 stack) {
		if (LootUtils.isRolling(stack)) return false;
		for (Modifier trait : traitsOf(stack))
			if (trait instanceof UseModifier user && user.useAnywhere()) return true;
		return false;
	}

	/** {@code holder} carries {@code stack} this tick: fire every hold trait. */
	public static void tick(class_1799 stack, class_3218 level, class_1297 holder) {
		if (LootUtils.isRolling(stack)) return;
		for (Modifier trait : traitsOf(stack))
			if (trait instanceof HoldModifier holding)
				run(stack, trait, level, () -> holding.hold(stack, level, holder));
	}

	/** {@code killer}'s weapon just killed {@code victim}: fire every kill trait. */
	public static void kill(class_1799 weapon, class_1309 victim, class_1309 killer) {
		class_1937 level = victim.method_37908();
		if (level.method_8608() || LootUtils.isRolling(weapon)) return;
		for (Modifier trait : traitsOf(weapon))
			if (trait instanceof EntityKillModifier kill)
				run(weapon, trait, level, () -> kill.onKill(weapon, victim, killer));
	}

	/** A blow from {@code weapon} is about to land: fire every {@link PreHitModifier} it carries. */
	public static void beforeDamage(class_1799 weapon, class_1309 target) {
		class_1937 level = target.method_37908();
		if (level.method_8608() || LootUtils.isRolling(weapon)) return;
		for (Modifier trait : traitsOf(weapon))
			if (trait instanceof PreHitModifier pre) run(weapon, trait, level, () -> pre.beforeDamage(target));
	}

	/** A piece of gear just took {@code damage} on its {@code wearer}: fire every {@link WearerHurtModifier}. */
	public static float wearerHurt(class_1799 worn, class_1309 wearer, class_1282 source, float damage) {
		class_1937 level = wearer.method_37908();
		if (level.method_8608() || LootUtils.isRolling(worn)) return damage;
		for (Modifier trait : traitsOf(worn))
			if (trait instanceof WearerHurtModifier hurt) {
				// The copy is needed for the lambda. Each trait receives the damage the previous
				// one returned.
				float incoming = damage;
				damage = call(worn, trait, level, () -> hurt.onWearerHurt(worn, wearer, source, incoming));
			}
		return damage;
	}

	/** The combined multiplier every {@link StatsModifier} this gear carries contributes. */
	public static float statMultiplier(class_1799 stack) {
		if (LootUtils.isRolling(stack)) return 1.0f;
		float multiplier = 1.0f;
		for (Modifier trait : traitsOf(stack))
			if (trait instanceof StatsModifier stats) multiplier *= stats.getStats(stack);
		return multiplier;
	}

	/**
	 * Spends {@code count} points of durability on gear held by {@code holder}, letting any
	 * {@link Unbreaking} trait forgive some of that wear first. No-op while the gear rolls.
	 */
	public static void spendDurability(class_1799 stack, int count,
			@Nullable class_1309 holder, class_1304 slot) {
		// A null holder, a count of zero or less, or an empty stack spends nothing.
		if (holder == null || count <= 0 || stack.method_7960() || LootUtils.isRolling(stack)) return;
		spend(stack, traitsOf(stack), count, holder, slot);
	}

	/** Unbreaking hook for the vanilla armor path. */
	public static float armorDurability(class_1799 stack, class_1937 level, float damage) {
		if (LootUtils.isRolling(stack)) return damage;
		Unbreaking unbreaking = unbreakingOn(traitsOf(stack));
		// The cast truncates: 2.7 damage is treated as 2 before Unbreaking applies.
		return unbreaking == null ? damage : unbreaking.remaining((int) damage, level);
	}

	// ---- internals --------------------------------------------------------

	/** The gear's traits, or none when it has no modifier tag. */
	private static List<Modifier> traitsOf(class_1799 stack) {
		return GearTags.has(stack, "modifiers") ? LootUtils.getModifiers(stack) : List.of();
	}

	// Hooks run on the live trait; on the server, a change to its stored form is written back to the gear.
	private static void run(class_1799 stack, Modifier trait, class_1937 level, Runnable hook) {
		call(stack, trait, level, () -> {
			hook.run();
			return null;
		});
	}

	private static <R> R call(class_1799 stack, Modifier trait, class_1937 level, Supplier<R> hook) {
		// On the client the hook runs without the snapshot, so client-side changes are never
		// written to the gear.
		if (level.method_8608()) return hook.get();
		class_2487 before = trait.toNBT();
		R result = hook.get();
		// Only a change in the stored form triggers a write, so unchanged hooks leave the gear
		// untouched.
		if (!before.equals(trait.toNBT())) LootUtils.updateModifier(stack, trait);
		return result;
	}

	/**
	 * Damages the gear by {@code count} points, after any {@link Unbreaking} trait has reduced them.
	 */
	private static void spend(class_1799 stack, List<Modifier> traits, int count, class_1309 holder, class_1304 slot) {
		if (stack.method_7960()) return;
		Unbreaking unbreaking = unbreakingOn(traits);
		// Only the first Unbreaking trait found counts.
		if (unbreaking != null) count = unbreaking.remaining(count, holder.method_37908());
		// When the stack breaks, the callback fires the break event for the given slot.
		if (count > 0) stack.method_7956(count, holder, broken -> broken.method_20235(slot));
	}

	/** The gear's {@link Unbreaking} trait, if any. */
	@Nullable
	private static Unbreaking unbreakingOn(List<Modifier> traits) {
		for (Modifier trait : traits)
			if (trait instanceof Unbreaking unbreaking) return unbreaking;
		return null;
	}
}
