// Stand-in for Minecraft 1.20.1 ServerWorld (class_3218): a server-side world with its seed.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final long seed;

    public class_3218(long seed, String biome, float temperature, String dimension) {
        super(false, seed, biome, temperature, dimension);
        this.seed = seed;
    }

    public long method_8412() { return seed; }
}
