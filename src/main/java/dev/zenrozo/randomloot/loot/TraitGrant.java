package dev.zenrozo.randomloot.loot;

import dev.zenrozo.randomloot.advancements.ModCriteria;
import dev.zenrozo.randomloot.loot.modifiers.Modifier;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * The single path for obtaining, leveling, removing and restamping a trait. Anything that grants
 * traits routes through here, so the gates and the leveling rules live in exactly one place.
 */
public final class TraitGrant {

	private TraitGrant() {}

	/** What a grant or removal did to a piece of gear. */
	public enum Kind {
		/** The trait is new to this piece of gear. */
		ADDED,
		/** The trait was already there and just levelled up. */
		LEVELED,
		/** The trait was taken off. */
		REMOVED,
		/** The gates refused it; nothing on the gear changed. */
		REFUSED,
		/** Removal found nothing to remove. */
		NOT_PRESENT,
	}

	/**
	 * What a grant or removal did.
	 *
	 * <p>{@link #refusal()} reads a refusal as chat and {@link #obtainedBy} fires the player-facing
	 * criterion. {@link #gate()} keeps the eligibility result behind a refusal, when there is one.
	 */
	public record Outcome(Kind kind, Modifier trait, class_1799 gear,
			@Nullable TraitEligibility.Result gate) {

		public boolean granted() {
			return kind == Kind.ADDED || kind == Kind.LEVELED;
		}

		/** Whether the gear was written: a grant took, or a trait was taken off. */
		public boolean changed() {
			return granted() || kind == Kind.REMOVED;
		}

		/** Why nothing was granted or removed, or null when the gear changed. */
		@Nullable
		public class_2561 refusal() {
			return switch (kind) {
				// A REFUSED outcome always carries a gate: either the eligibility result or the
				// ALREADY_MAXED result that write builds.
				case REFUSED -> gate.reason(trait);
				case NOT_PRESENT -> class_2561.method_43473()
						.method_27693("This gear does not have ").method_10852(trait.displayName()).method_27693(".");
				// The switch covers every Kind, so a new Kind will not compile until it is handled
				// here.
				case ADDED, LEVELED, REMOVED -> null;
			};
		}

		/**
		 * Fires the {@link ModCriteria#traitsObtained} criterion for a granted trait. A no-op for
		 * any other outcome, so callers may invoke it unconditionally.
		 */
		public void obtainedBy(class_3222 player, String source) {
			if (granted()) ModCriteria.traitsObtained(player, gear, source);
		}

		@Nullable
		public TraitEligibility.Result gate() {
			return gate;
		}
	}

	/**
	 * Grants (or levels) a trait on a piece of gear once the gates allow it. A non-null
	 * {@code worldSeed} stamps the trait for that world.
	 */
	public static Outcome grant(class_1799 stack, Modifier trait, @Nullable Long worldSeed) {
		TraitEligibility.Result gate = TraitEligibility.check(stack, trait);
		// The gates see the unstamped trait. Stamping happens only once the grant is allowed.
		if (!gate.allowed()) return new Outcome(Kind.REFUSED, trait, stack, gate);
		return write(stack,
				worldSeed == null ? trait : trait.forWorld(worldSeed), class_5819.method_43047());
	}

	/**
	 * The mock-context twin of {@link #grant(class_1799, Modifier, Long)}, for loot-time rolling:
	 * the gates run against a {@link TraitEligibility.GearContext}, the grant is written into
	 * {@code traits}, and the granted level draws from the supplied random. The outcome kind reports
	 * a refusal without the reason text.
	 *
	 * @return the granted outcome kind, or {@link Kind#REFUSED}
	 */
	public static Kind grant(TraitEligibility.GearContext gear, class_2487 traits, Modifier trait,
			@Nullable Long worldSeed, class_5819 random) {
		if (!TraitEligibility.check(gear, trait).allowed()) return Kind.REFUSED;
		Entry entry = entryAfter(traits, worldSeed == null ? trait : trait.forWorld(worldSeed), random);
		// A maxed trait is reported as REFUSED too, with no reason attached.
		if (entry == null) return Kind.REFUSED;
		// The stored entry replaces whatever was under this tag name.
		traits.method_10566(trait.tagName(), entry.stored);
		return entry.kind;
	}

	/** Grants (or levels) a trait without consulting the gates. */
	public static Outcome force(class_1799 stack, Modifier trait) {
		return write(stack, trait, class_5819.method_43047());
	}

	/** Removes a trait outright. */
	public static Outcome remove(class_1799 stack, Modifier trait) {
		String key = trait.tagName();
		if (!LootUtils.hasRawTrait(stack, key))
			return new Outcome(Kind.NOT_PRESENT, trait, stack, null);
		GearTags.mutate(stack, "modifiers", m -> m.method_10551(key));
		return new Outcome(Kind.REMOVED, trait, stack, null);
	}

	/**
	 * Re-applies a world's stamps to the gear's traits, writing only the traits whose stamp
	 * actually changes.
	 */
	public static void restamp(class_1799 stack, long worldSeed) {
		for (Modifier trait : LootUtils.getModifiers(stack)) {
			Modifier stamped = trait.forWorld(worldSeed);
			// This relies on forWorld returning the same instance when the stamp is unchanged. Any
			// other instance causes a write.
			if (stamped != trait) LootUtils.updateModifier(stack, stamped);
		}
	}

	private static Outcome write(class_1799 stack, Modifier trait, class_5819 rng) {
		String key = trait.tagName();
		class_2487 mods = GearTags.read(stack, "modifiers");
		Entry entry = entryAfter(mods, trait, rng);
		// Maxing out is reported as a refusal with an ALREADY_MAXED verdict, so refusal() still
		// has a reason to show.
		if (entry == null) return new Outcome(Kind.REFUSED, trait, stack,
				new TraitEligibility.Result(TraitEligibility.Verdict.ALREADY_MAXED,
						trait.fromNBT(NbtCompat.getCompoundOrEmpty(mods, key)),
						LootUtils.getToolType(stack)));
		// The gear is written only after the new entry is fully built.
		GearTags.mutate(stack, "modifiers", m -> m.method_10566(key, entry.stored));
		return new Outcome(entry.kind, trait, stack, null);
	}

	private record Entry(Kind kind, class_2487 stored) {}

	/** The stored form a grant would leave behind, or null when the held trait cannot level further. */
	@Nullable
	private static Entry entryAfter(class_2487 mods, Modifier trait, class_5819 rng) {
		String key = trait.tagName();
		// A new trait rolls its starting level from rng.
		if (!mods.method_10545(key)) return new Entry(Kind.ADDED, trait.granted(rng).toNBT());
		Modifier existing = trait.fromNBT(NbtCompat.getCompoundOrEmpty(mods, key));
		// Returning null here leaves mods untouched.
		if (!existing.canLevel()) return null;
		existing.levelUp();
		return new Entry(Kind.LEVELED, existing.toNBT());
	}
}
