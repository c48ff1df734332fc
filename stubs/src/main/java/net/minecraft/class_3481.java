// Stand-in for Minecraft 1.20.1 BlockTags (class_3481): the mineable tags.
package net.minecraft;

public final class class_3481 {
    private static final class_5321<class_2378<class_2248>> BLOCK = class_5321.method_29180(new class_2960("block"));
    public static final class_6862<class_2248> field_33713 = class_6862.method_40092(BLOCK, new class_2960("mineable/axe"));
    public static final class_6862<class_2248> field_33715 = class_6862.method_40092(BLOCK, new class_2960("mineable/pickaxe"));
    public static final class_6862<class_2248> field_33716 = class_6862.method_40092(BLOCK, new class_2960("mineable/shovel"));
    private class_3481() {}
}
