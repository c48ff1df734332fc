package dev.zenrozo.randomloot.loot;

import dev.zenrozo.randomloot.loot.modifiers.Modifier;
import dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Rolls a newly looted piece of random gear: picks the tool type, the starting traits, and the
 * flavour (name, lore, texture) tied to where it was found.
 *
 * <p>Pure rolling: it touches no world, player, or block state, so one scene can roll any number of
 * pieces.
 */
public final class GearRoll {

	private GearRoll() {}

	/**
	 * Where and when a piece of gear is rolled: the place, the seed of the world rolling it, whether
	 * it is raining, and who found it ({@code null} when no one did).
	 */
	public record Scene(Place place, long worldSeed, boolean raining, @Nullable Owner owner) {
		@Nullable
		public Owner owner() {
			return owner;
		}
	}

	/**
	 * Where a piece of gear is found: the biome, its climate temperature, and the dimension.
	 *
	 * <p>All three feed trait eligibility; the temperature also drives the name, and the
	 * {@link #dimension} colours it.
	 */
	public record Place(String biomeKey, float temperature, String dimension) {}

	/** The player who found a piece of gear. */
	public record Owner(String uuid, String name) {}

	/**
	 * A rolled piece of gear: a random tool type and its starting traits, with flavour (name, lore,
	 * texture index) matched to where it was found.
	 */
	public record Rolled(ToolType type, float goodness, Place place, @Nullable Owner owner,
			class_2487 traits,
			String name, String nameColor, String lore, int texture) {
		@Nullable
		public Owner owner() {
			return owner;
		}
	}

	/**
	 * Rolls a whole piece: the tool type (drawn from the armor pieces for {@code armorChance} odds,
	 * else from the tools) and its traits and flavour.
	 */
	public static Rolled roll(float goodness, Scene scene, double armorChance, class_5819 random) {
		// Larger armorChance values favour armor. Within the chosen group each type is equally
		// likely.
		ToolType[] from = random.method_43057() < armorChance ? ARMOR : TOOLS;
		return ofType(from[random.method_43048(from.length)], goodness, scene, random);
	}

	/** Rolls a piece of the given type: its starting traits, then its name, lore and texture. */
	public static Rolled ofType(ToolType type, float goodness, Scene scene, class_5819 random) {
		Place place = scene.place();
		class_2487 traits = new class_2487();

		// each pick is checked against the traits the piece already holds
		int picks = GearStats.startingTraits(goodness);
		// A refused or empty pick still uses up its turn, so a piece can end with fewer traits
		// than picks.
		for (int i = 0; i < picks; i++) {
			// The context is rebuilt each pass from the traits granted so far, so later picks are
			// checked against earlier ones.
			TraitEligibility.GearContext gear = new TraitEligibility.GearContext(type, place.biomeKey(),
					place.temperature(), place.dimension(), LootUtils.getModifiers(traits), false, true);
			Modifier added = pickTrait(gear, random);
			if (added != null) {
				// grant runs the gates again. A pick of a trait already held levels it instead of
				// adding it.
				TraitGrant.grant(gear, traits, added, scene.worldSeed(), random);
			}
		}

		String name = NameGenerator.generateNameWPrefix(random, place.temperature(), scene.raining());
		// the forger follows the rolling world's seed, so two seeds roll two different forgers
		String forger = NameGenerator.forgerForWorld(scene.worldSeed(), place.temperature());
		// gear rolled without a finder is credited to a machine
		String finder = scene.owner() == null ? "a machine" : scene.owner().name();
		String lore = "Discovered by " + finder
				+ " in " + readableBiome(place.biomeKey()) + ", forged by " + forger + ".";
		// The texture index lies in 0 to textureCount(type) - 1.
		int texture = random.method_43048(LootUtils.textureCount(type));
		return new Rolled(type, goodness, place, scene.owner(), traits, name, nameColor(place.dimension()), lore,
				texture);
	}

	/**
	 * Each array holds four types, so each entry has a one-in-four chance once its group is
	 * chosen.
	 */
	private static final ToolType[] TOOLS = {ToolType.PICKAXE, ToolType.AXE, ToolType.SHOVEL, ToolType.SWORD};
	private static final ToolType[] ARMOR = {ToolType.HELMET, ToolType.CHESTPLATE, ToolType.LEGGINGS, ToolType.BOOTS};

	/**
	 * Picks a random trait this gear may take, or {@code null} when nothing fits.
	 */
	@Nullable
	public static Modifier pickTrait(TraitEligibility.GearContext gear, class_5819 random) {
		// The pick is uniform over the eligible traits. Which trait an index maps to follows the
		// registry's iteration order.
		List<Modifier> eligible = new ArrayList<>();
		for (Modifier candidate : ModifierRegistry.getModifiers().values())
			if (TraitEligibility.check(gear, candidate).allowed()) eligible.add(candidate);
		return eligible.isEmpty() ? null : eligible.get(random.method_43048(eligible.size()));
	}

	/**
	 * Rolls a bonus trait: the roll against the given chance and, on a hit, the pick.
	 */
	@Nullable
	public static Modifier bonusTrait(TraitEligibility.GearContext gear, double chance, class_5819 random) {
		return random.method_43058() < chance ? pickTrait(gear, random) : null;
	}

	/** The name colour for a dimension: the nether orange, the end purple, anywhere else green. */
	private static String nameColor(String dimension) {
		return switch (dimension) {
			case "minecraft:the_nether" -> "#FF8C19";
			case "minecraft:the_end" -> "#C419FF";
			default -> "#50ab4b";
		};
	}

	/** "plains" -> "a Plains", "dark_forest" -> "a Dark Forest", ready for the discovery lore. */
	private static String readableBiome(String biomeKey) {
		// Null, empty and the "unknown" placeholder all read as an unknown biome.
		if (biomeKey == null || biomeKey.isEmpty() || biomeKey.equals("unknown"))
			return "an Unknown Biome";

		// Any namespace is dropped: "minecraft:dark_forest" becomes "dark_forest".
		String base = biomeKey.contains(":") ? biomeKey.substring(biomeKey.indexOf(":") + 1) : biomeKey;
		String[] parts = base.split("_");
		StringBuilder capitalized = new StringBuilder();
		for (String word : parts) {
			// Empty pieces from doubled or edge underscores are skipped, so "a__b" reads "A B".
			if (!word.isEmpty()) {
				if (capitalized.length() > 0) capitalized.append(" ");
				capitalized.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
			}
		}
		return "a " + capitalized;
	}
}
