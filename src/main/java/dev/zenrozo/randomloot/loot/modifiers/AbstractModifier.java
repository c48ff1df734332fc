/*
 * Gives traits a common base whose state is a list of Stored knobs, each saved and loaded under
 * its key. A subclass instance receives its declaration through bind, which also adds the level
 * knob when the declaration has a level key. Knobs register in construction order, with the world
 * stamp first. Copies are made by passing toNBT through fromNBT on a fresh instance from the
 * declaration, so forWorld and granted never change the receiver.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import dev.zenrozo.randomloot.loot.ToolType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5819;

/**
 * A trait bound to its {@link TraitDeclaration}, its knobs held as {@link Stored} values: the
 * level, the world stamp, and any of the trait's own.
 */
public abstract class AbstractModifier implements Modifier {

	/**
	 * Declared before stamp because field initializers run in order and stamp's knob call adds to
	 * this list.
	 */
	private final List<Stored<?>> knobs = new ArrayList<>();
	/**
	 * A missing key falls back to 0, so a trait that was never stamped carries stamp 0.
	 */
	private final Stored<Long> stamp = knob("world", 0L,
			(tag, key, fallback) -> tag.method_10545(key) ? tag.method_10537(key) : fallback, class_2487::method_10544);
	private TraitDeclaration declaration;
	private Stored<Integer> level;

	void bind(TraitDeclaration declaration) {
		this.declaration = declaration;
		// bind must run before level is used or saved; a declaration without a levelKey leaves
		// level null.
		if (declaration.levelKey != null) level = intKnob(declaration.levelKey, declaration.minLevel);
	}

	final <T> Stored<T> knob(String key, T initial, Stored.Reader<T> reader, Stored.Writer<T> writer) {
		Stored<T> knob = new Stored<>(key, initial, reader, writer);
		knobs.add(knob);
		return knob;
	}

	final Stored<Integer> intKnob(String key, int initial) {
		return knob(key, initial, (tag, k, fallback) -> tag.method_10545(k) ? tag.method_10550(k) : fallback,
				class_2487::method_10569);
	}

	/** The trait's level; 0 for a trait without levels. */
	public int level() {
		return level == null ? 0 : level.get();
	}

	@Override
	public String tagName() {
		return declaration.tag;
	}

	@Override
	public class_2561 displayName() {
		return class_2561.method_43470(declaration.name).method_27692(declaration.color);
	}

	@Override
	public class_2487 toNBT() {
		class_2487 tag = new class_2487();
		for (Stored<?> knob : knobs) knob.save(tag);
		// The mirror key gets a copy of the level alongside the level's own key; for example,
		// level 3 writes 3 under both keys.
		if (level != null && declaration.levelMirrorKey != null)
			tag.method_10569(declaration.levelMirrorKey, level.get());
		return tag;
	}

	@Override
	public Modifier fromNBT(class_2487 tag) {
		// Loads into a fresh instance from declaration.create, so the receiver serves only as a
		// prototype; keys absent from tag leave the fresh knobs at their initial values.
		AbstractModifier loaded = declaration.create();
		for (Stored<?> knob : loaded.knobs) knob.load(tag);
		// With capsOnLoad, a stored level above maxLevel is clamped; for example, 7 with a maximum
		// of 5 loads as 5.
		if (declaration.capsOnLoad && loaded.level != null && loaded.level.get() > declaration.maxLevel)
			loaded.level.set(declaration.maxLevel);
		return loaded;
	}

	@Override
	public Modifier forWorld(long worldSeed) {
		// Returns the receiver itself when it is already stamped for this seed, and a stamped copy
		// otherwise.
		if (stamp.get() == worldSeed) return this;
		AbstractModifier stamped = (AbstractModifier) fromNBT(toNBT());
		stamped.stamp.set(worldSeed);
		return stamped;
	}

	@Override
	public Modifier granted(class_5819 random) {
		AbstractModifier fresh = (AbstractModifier) fromNBT(toNBT());
		if (fresh.level != null)
			fresh.level.set(declaration.minLevel + random.method_43048(declaration.maxLevel - declaration.minLevel + 1));
		return fresh;
	}

	@Override
	public boolean canLevel() {
		return level != null && level.get() < declaration.maxLevel;
	}

	@Override
	public void levelUp() {
		// Adds one with no upper check; canLevel is the check against maxLevel.
		level.set(level.get() + 1);
	}

	@Override
	public boolean fits(ToolType type) {
		return declaration.fits.contains(type);
	}

	@Override
	public boolean excludes(Modifier other) {
		// Only traits built on this base can be excluded, and the decision belongs to this trait's
		// declaration.
		return other instanceof AbstractModifier trait && declaration.excludes(trait.declaration);
	}

	/** Every place, unless a trait narrows it. */
	@Override
	public boolean allowedAt(String biomeKey, float temperature, String dimension) {
		return true;
	}

	/** The positions within {@code radius} blocks of {@code center}, along each axis. */
	static Iterable<class_2338> around(class_2338 center, int radius) {
		// Spans a cube with sides of 2 × radius + 1; for example, radius 1 covers 27 positions,
		// including the centre.
		return class_2338.method_10097(center.method_10086(-radius).method_10089(-radius).method_10077(-radius),
				center.method_10086(radius).method_10089(radius).method_10077(radius));
	}
}
