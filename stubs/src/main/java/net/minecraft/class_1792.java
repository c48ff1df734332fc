// Stand-in for Minecraft 1.20.1 Item (class_1792), which implements Fabric API's FabricItem as in Fabric.
package net.minecraft;

import net.fabricmc.fabric.api.item.v1.FabricItem;

public class class_1792 implements class_1935, FabricItem {
    private final int maxDamage;
    public class_1792(class_1793 settings) { this.maxDamage = settings.maxDamage; }
    @Override public class_1792 method_8389() { return this; }
    public int method_7841() { return maxDamage; }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    /**
     * Always passes; Minecraft's first lets a food item be eaten.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; }
    public int method_7837() { return 0; }

    public static class class_1793 {
        int maxDamage;

        /**
         * Only records the value; Minecraft's also sets the max stack count to 1.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
