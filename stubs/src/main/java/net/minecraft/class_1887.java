// Stand-in for Minecraft 1.20.1 Enchantment (class_1887): its target.
package net.minecraft;

public abstract class class_1887 {
    public final class_1886 field_9083;
    protected class_1887(class_1886 target) { this.field_9083 = target; }
}
