package dev.zenrozo.randomloot.loot.modifiers;

import dev.zenrozo.randomloot.loot.ToolType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_124;

/**
 * One declaration per trait: its tag, name and color, the tool types it fits, the groups it
 * belongs to, its level range, its exclusions, and the factory that builds its instances.
 * Declarations register into {@link ModifierRegistry}.
 */
public final class TraitDeclaration {

	/** The groups a trait belongs to; two {@link #USERS} traits never share gear. */
	public enum Group {
		BREAKERS,
		USERS,
		HURTERS,
		HOLDERS,
		STATS,
		WEARERS,
		MISC
	}

	/** Common fits sets, so declarations read as data. */
	public static final Set<ToolType> WEAPONS = only(ToolType.SWORD, ToolType.AXE);
	public static final Set<ToolType> MINING_TOOLS = only(ToolType.PICKAXE, ToolType.AXE, ToolType.SHOVEL);
	public static final Set<ToolType> ARMOR = only(ToolType.HELMET, ToolType.CHESTPLATE,
			ToolType.LEGGINGS, ToolType.BOOTS);
	public static final Set<ToolType> MINING_TOOLS_AND_ARMOR = union(MINING_TOOLS, ARMOR);
	/** Every type a wielder holds in a hand: everything but the worn pieces. */
	public static final Set<ToolType> HAND_HELD = Collections.unmodifiableSet(
			EnumSet.complementOf(EnumSet.copyOf(ARMOR)));
	/** Every tool type. */
	public static final Set<ToolType> ANY_GEAR = Collections.unmodifiableSet(
			EnumSet.allOf(ToolType.class));

	public static Set<ToolType> only(ToolType first, ToolType... rest) {
		return Collections.unmodifiableSet(EnumSet.of(first, rest));
	}

	public static Set<ToolType> union(Set<ToolType> a, Set<ToolType> b) {
		// This throws when a is empty, because a is an unmodifiable wrapper rather than an
		// EnumSet.
		EnumSet<ToolType> both = EnumSet.copyOf(a);
		both.addAll(b);
		return Collections.unmodifiableSet(both);
	}

	final String tag;
	final String name;
	final class_124 color;
	final Set<ToolType> fits;
	final Set<Group> groups;
	final Set<String> excludes = new HashSet<>();
	/** The tag key the level is stored under. */
	String levelKey;
	/**
	 * Without a levels call both bounds stay 0 and levelKey stays null.
	 */
	int minLevel;
	int maxLevel;
	/** Whether this trait's level is capped when it is loaded. */
	boolean capsOnLoad;
	/** Another tag to mirror the level to, for readers of the old key. */
	String levelMirrorKey;
	private Supplier<? extends AbstractModifier> factory;

	TraitDeclaration(String tag, String name, class_124 color, Set<ToolType> fits, Group... groups) {
		this.tag = tag;
		this.name = name;
		this.color = color;
		this.fits = fits;
		// EnumSet.copyOf would throw on an empty list, so no groups maps to an empty set.
		this.groups = groups.length == 0 ? Set.of()
				: Collections.unmodifiableSet(EnumSet.copyOf(List.of(groups)));
	}

	/** Gives this trait a leveling range under the default key. */
	public TraitDeclaration levels(int min, int max) {
		// Traits declared with levels(min, max) all share the key "trait_level".
		return levels("trait_level", min, max);
	}

	/** Gives this trait a leveling range on its own tag key. */
	public TraitDeclaration levels(String key, int min, int max) {
		this.levelKey = key;
		this.minLevel = min;
		this.maxLevel = max;
		return this;
	}

	/** Caps this trait's level when it is loaded. */
	public TraitDeclaration capsOnLoad() {
		this.capsOnLoad = true;
		return this;
	}

	/** Mirrors this trait's level to another tag for readers not yet migrated. */
	public TraitDeclaration mirrorsLevelAs(String legacyKey) {
		this.levelMirrorKey = legacyKey;
		return this;
	}

	/** This trait never shares gear with the given ones. */
	public TraitDeclaration excludes(String... tags) {
		excludes.addAll(List.of(tags));
		return this;
	}

	/**
	 * Registers the trait with the factory that builds its instances.
	 *
	 * @return the registered trait
	 */
	public Modifier make(Supplier<? extends AbstractModifier> factory) {
		// The factory is set before registering so the declaration is complete once the registry
		// holds it.
		this.factory = factory;
		return ModifierRegistry.register(this);
	}

	/** Mutual exclusion, declared from either side; two USERS traits also exclude each other. */
	boolean excludes(TraitDeclaration other) {
		// A trait never excludes itself. Without this, a USERS trait would block its own
		// level-ups.
		if (other == this) return false;
		if (excludes.contains(other.tag) || other.excludes.contains(tag)) return true;
		// Two USERS traits exclude each other even with no explicit exclusion.
		return groups.contains(Group.USERS) && other.groups.contains(Group.USERS);
	}

	/** A fresh instance: built, then bound to this declaration. */
	AbstractModifier create() {
		AbstractModifier trait = factory.get();
		// Binding after construction lets factories be plain constructors.
		trait.bind(this);
		return trait;
	}

}
