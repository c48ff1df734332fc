// Stand-in for Minecraft 1.20.1 Random (class_5819), over java.util.Random.
package net.minecraft;

public interface class_5819 {
    float method_43057();
    int method_43048(int bound);
    double method_43058();
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); }

    /**
     * Plain java.util.Random, without Minecraft's multiple-thread access check.
     */
    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public int method_43048(int bound) { return random.nextInt(bound); }
            @Override public double method_43058() { return random.nextDouble(); }
        };
    }
}
