// Stand-in for Minecraft 1.20.1 EnchantmentHelper (class_1890), the target of a mixin.
package net.minecraft;

public final class class_1890 {
    private class_1890() {}
}
