/*
 * Holds one prototype per trait, keyed by its tag, in a map that keeps insertion order. Each
 * public field declares a trait's tag, display name, colour, allowed gear, group and level range.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import dev.zenrozo.randomloot.loot.ToolType;
import dev.zenrozo.randomloot.loot.modifiers.TraitDeclaration.Group;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_124;

/** Every trait, declared here and registered in declaration order before the registry is first read. */
public final class ModifierRegistry {

	/**
	 * Linked, so getModifiers iterates in registration order; re-registering a tag replaces the
	 * prototype but keeps its first position.
	 */
	private static final Map<String, Modifier> MODIFIERS = new LinkedHashMap<>();

	/**
	 * Static initialisers run top to bottom when the class loads, so the order of these fields
	 * fixes the order of anything they register.
	 */
	public static final Modifier UNBREAKING = new TraitDeclaration("unbreaking", "Unbreaking", class_124.field_1080,
			TraitDeclaration.ANY_GEAR, Group.MISC).levels(1, 3).make(Unbreaking::new);
	public static final Modifier EARLY_BIRD = new TraitDeclaration("early_bird", "Early Bird", class_124.field_1054,
			TraitDeclaration.WEAPONS, Group.HURTERS).levels(1, 3).make(EarlyBird::new);
	/**
	 * Lists early_bird as excluded, setting it against the Early Bird trait declared just above.
	 */
	public static final Modifier STENCH = new TraitDeclaration("stench", "Stench", class_124.field_1077,
			TraitDeclaration.WEAPONS, Group.HURTERS).levels(1, 2).excludes("early_bird").make(Stench::new);
	public static final Modifier VEINY = new TraitDeclaration("veiny", "Veiny", class_124.field_1065,
			TraitDeclaration.MINING_TOOLS, Group.BREAKERS).levels(1, 3).make(Veiny::new);
	public static final Modifier DETECTING = new TraitDeclaration("detecting", "Detecting", class_124.field_1075,
			TraitDeclaration.MINING_TOOLS, Group.USERS).levels(1, 2).make(Detecting::new);
	public static final Modifier ADRENALINE = new TraitDeclaration("adrenaline", "Adrenaline", class_124.field_1061,
			TraitDeclaration.HAND_HELD, Group.HOLDERS).levels(1, 2).make(Adrenaline::new);
	public static final Modifier CATALYST = new TraitDeclaration("catalyst", "Catalyst", class_124.field_1064,
			TraitDeclaration.WEAPONS, Group.MISC).levels(1, 3).make(Catalyst::new);
	/**
	 * Limited to boots alone rather than to a shared gear set.
	 */
	public static final Modifier FEATHERWEIGHT = new TraitDeclaration("featherweight", "Featherweight",
			class_124.field_1068, TraitDeclaration.only(ToolType.BOOTS), Group.WEARERS).levels(1, 3)
			.make(Featherweight::new);
	/**
	 * The only trait here with its own level key name and a maximum level of 5.
	 */
	public static final Modifier SOULBOUND = new TraitDeclaration("soulbound", "Soulbound", class_124.field_1076,
			TraitDeclaration.HAND_HELD, Group.STATS).levels("soulbound_level", 1, 5).capsOnLoad()
			.mirrorsLevelAs("trait_level").make(Soulbound::new);

	private ModifierRegistry() {}

	/** Registers a declared trait. @return its prototype */
	public static Modifier register(TraitDeclaration declaration) {
		// create builds the prototype from the declaration, and the map then holds it under the
		// declaration's tag.
		Modifier prototype = declaration.create();
		MODIFIERS.put(declaration.tag, prototype);
		return prototype;
	}

	/** The trait prototypes by tag, in declaration order. */
	public static Map<String, Modifier> getModifiers() {
		// Read-only view, so registrations made later still show through it.
		return Collections.unmodifiableMap(MODIFIERS);
	}
}
