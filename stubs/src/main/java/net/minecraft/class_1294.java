// Stand-in for Minecraft 1.20.1 StatusEffects (class_1294): the effects the mod gives.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5911 = new class_1291("weakness");
    private class_1294() {}
}
