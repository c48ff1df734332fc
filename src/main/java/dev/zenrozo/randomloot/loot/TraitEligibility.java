/*
 * Decides whether a trait may join a piece of gear and words any refusal. check runs the gates in
 * a fixed order: type, then exclusion by held traits, then place. It returns the first failing
 * verdict, so a trait that both misfits the type and is excluded reports WRONG_TYPE. The stack
 * overload builds the context from the gear data, and the place gate applies only while the gear
 * is rolling.
 */
package dev.zenrozo.randomloot.loot;

import dev.zenrozo.randomloot.loot.modifiers.Modifier;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

/**
 * The gates a trait passes before it joins a piece of gear: it fits the type, no held trait
 * excludes it, and while the gear rolls, it may be found where the gear was.
 */
public final class TraitEligibility {

	private TraitEligibility() {}

	/**
	 * What the gates look at: the gear's type and place, the traits it holds, whether it was read
	 * from a real stack, and whether it is still rolling.
	 */
	public record GearContext(@Nullable ToolType type, String biomeKey, float temperature, String dimension,
			List<Modifier> traits, boolean fromStack, boolean rolling) {}

	public enum Verdict {
		ALLOWED,
		WRONG_TYPE,
		EXCLUDED,
		WRONG_PLACE,
		ALREADY_MAXED
	}

	/** A verdict with the trait it names (the held one, for EXCLUDED) and the gear's type. */
	public record Result(Verdict verdict, Modifier trait, @Nullable ToolType type) {

		public boolean allowed() {
			return verdict == Verdict.ALLOWED;
		}

		/** The chat text for a refusal of {@code refused}, or null when allowed. */
		@Nullable
		public class_2561 reason(Modifier refused) {
			// Starts from an empty text and appends the refused trait's name, so every message
			// begins with that name; for EXCLUDED, trait is the held trait that blocks it, not the
			// refused one.
			class_5250 text = class_2561.method_43473().method_10852(refused.displayName());
			return switch (verdict) {
				case ALLOWED -> null;
				// The type prints as its lower-cased constant name; for example, PICKAXE gives
				// "does not fit the pickaxe.".
				case WRONG_TYPE -> text.method_27693(" does not fit the "
						+ String.valueOf(type).toLowerCase(Locale.ROOT) + ".");
				case EXCLUDED -> text.method_27693(" cannot share gear with ").method_10852(trait.displayName())
						.method_27693(".");
				case WRONG_PLACE -> text.method_27693(" is not found in this place.");
				case ALREADY_MAXED -> text.method_27693(" is already at its highest level.");
			};
		}
	}

	public static Result check(GearContext gear, Modifier trait) {
		// fits receives the type as it is, which is null for an unstamped stack.
		if (!trait.fits(gear.type())) return new Result(Verdict.WRONG_TYPE, trait, gear.type());
		for (Modifier held : gear.traits()) {
			// a trait already held may level
			if (held.tagName().equals(trait.tagName())) continue;
			// The first held trait that excludes the candidate decides the result; exclusion is
			// asked of the held trait only, not of the candidate.
			if (held.excludes(trait)) return new Result(Verdict.EXCLUDED, held, gear.type());
		}
		// Once the reveal countdown ends, place no longer matters, so traits granted later skip
		// this gate.
		if (gear.rolling() && !trait.allowedAt(gear.biomeKey(), gear.temperature(), gear.dimension()))
			return new Result(Verdict.WRONG_PLACE, trait, gear.type());
		return new Result(Verdict.ALLOWED, trait, gear.type());
	}

	/** The gates for a stack, with the context read from its gear data. */
	public static Result check(class_1799 stack, Modifier trait) {
		class_2487 gear = GearTags.read(stack, LootUtils.GEAR);
		// fromStack is always true on this path, and the held traits come from the
		// registry-ordered read.
		return check(new GearContext(LootUtils.getToolType(stack), gear.method_10558("biome"),
				gear.method_10583("temperature"), gear.method_10558("dimension"), LootUtils.getModifiers(stack),
				true, LootUtils.isRolling(stack)), trait);
	}
}
