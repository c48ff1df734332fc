// Stand-in for Minecraft 1.20.1 Registries (class_7923): the registries the mod writes to and reads.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2370<>();
    public static final class_7922<class_2248> field_41175 = new class_2370<>();
    public static final class_2378<class_5342> field_41135 = new class_2370<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2370<>();
    private class_7923() {}
}
