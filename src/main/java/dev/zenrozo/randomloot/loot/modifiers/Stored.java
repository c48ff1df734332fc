package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_2487;

/**
 * One persisted knob of a trait: the tag key it lives under plus the reader/writer that move its
 * value across the tag boundary.
 */
public final class Stored<T> {

	@FunctionalInterface
	public interface Reader<T> {
		T read(class_2487 tag, String key, T fallback);
	}

	@FunctionalInterface
	public interface Writer<T> {
		void write(class_2487 tag, String key, T value);
	}

	private final String key;
	private final Reader<T> reader;
	private final Writer<T> writer;
	private T value;

	Stored(String key, T initial, Reader<T> reader, Writer<T> writer) {
		this.key = key;
		this.value = initial;
		this.reader = reader;
		this.writer = writer;
	}

	/** This knob's current value. */
	public T get() { return value; }

	/** Sets this knob's value. */
	public void set(T value) { this.value = value; }

	void save(class_2487 tag) {
		writer.write(tag, key, value);
	}

	/** Hands the reader the current value as its fallback. */
	void load(class_2487 tag) {
		// With the current value as fallback, a missing key keeps the initial or last set value.
		value = reader.read(tag, key, value);
	}
}
