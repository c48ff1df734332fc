// Stand-in for Minecraft 1.20.1 World (class_1937): side, random, biome, dimension, blocks and recipes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public abstract class class_1937 {
    private static final class_2248 AIR = class_2378.method_10230(class_7923.field_41175, new class_2960("air"), new class_2248());
    public final boolean field_9236;
    public final class_5819 field_9229;
    private final class_5321<class_1937> dimension;
    private final class_5321<class_1959> biome;
    private final class_2370<class_1959> biomes = new class_2370<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_1863 recipes = new class_1863();

    protected class_1937(boolean isClient, long seed, String biome, float temperature, String dimension) {
        this.field_9236 = isClient;
        this.field_9229 = class_5819.method_43049(seed);
        this.dimension = class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960(dimension));
        this.biome = class_5321.method_29179(class_7924.field_41236, new class_2960(biome));
        biomes.add(new class_2960(biome), new class_1959(temperature));
    }

    public boolean method_8608() { return field_9236; }
    public class_5819 method_8409() { return field_9229; }
    /** The stand-in world has no weather. */
    public boolean method_8419() { return false; }
    public class_5321<class_1937> method_27983() { return dimension; }

    /** The stand-in world is one biome throughout. */
    public class_6880<class_1959> method_23753(class_2338 pos) { return () -> Optional.of(biome); }

    public class_5455 method_30349() {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked") public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Only the biome registry is held, and any other key throws
                // IllegalArgumentException, unlike Minecraft, whose registry manager holds every
                // dynamic registry.
                if (!key.equals(class_7924.field_41236)) throw new IllegalArgumentException("no registry " + key.method_29177());
                return (class_2378<E>) biomes;
            }
        };
    }

    public class_1863 method_8433() { return recipes; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR.method_9564()); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * drop is ignored, so nothing drops, unlike Minecraft, which drops the block's items when drop
     * is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { return blocks.remove(pos) != null; }
}
