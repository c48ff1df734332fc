/*
 * Defines one advancement criterion, keyed randomloot:traits_obtained, and a static entry point
 * that fires it. Callers use traitsObtained, which hands only the source string to the criterion.
 * Conditions read from advancement JSON hold an optional source, and a player's criterion passes
 * when that source is absent or equal to the fired one. The single TRAITS_OBTAINED instance is the
 * one that is registered and the one that is triggered.
 */
package dev.zenrozo.randomloot.advancements;

import com.google.gson.JsonObject;

import net.minecraft.class_1799;
import net.minecraft.class_195;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3518;
import net.minecraft.class_4558;
import net.minecraft.class_5257;
import net.minecraft.class_5258;

import org.jetbrains.annotations.Nullable;

/** The mod's advancement criterion: a player obtained traits on a piece of gear. */
public final class ModCriteria {

	/** {@code randomloot:traits_obtained}; registered by the start. */
	public static final TraitsObtained TRAITS_OBTAINED = new TraitsObtained();

	private ModCriteria() {}

	/** Triggers the criterion for traits that {@code player} obtained on {@code gear} from {@code source}. */
	public static void traitsObtained(class_3222 player, class_1799 gear, String source) {
		TRAITS_OBTAINED.trigger(player, source);
	}

	public static final class TraitsObtained extends class_4558<TraitsObtained.Conditions> {

		private static final class_2960 ID = new class_2960("randomloot", "traits_obtained");

		@Override
		public class_2960 method_794() {
			return ID;
		}

		@Override
		protected Conditions method_27854(JsonObject json, class_5258 player, class_5257 predicates) {
			// A missing "source" field reads as null, which makes these conditions match every
			// source.
			return new Conditions(player, class_3518.method_15253(json, "source", null));
		}

		void trigger(class_3222 player, String source) {
			// A null source on the conditions matches anything; otherwise the match is an exact,
			// case-sensitive string comparison, so "smithing" never matches "Smithing".
			method_22510(player, conditions -> conditions.source == null || conditions.source.equals(source));
		}

		/** Matches any source, or only the one it names. */
		public static final class Conditions extends class_195 {

			@Nullable
			private final String source;

			Conditions(class_5258 player, @Nullable String source) {
				super(ID, player);
				this.source = source;
			}
		}
	}
}
