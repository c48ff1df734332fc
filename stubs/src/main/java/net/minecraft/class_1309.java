// Stand-in for Minecraft 1.20.1 LivingEntity (class_1309): health, equipment and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final class_1304[] ARMOR = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
    private final float maxHealth;
    private float health;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, String name, float maxHealth) {
        super(world, name);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
    public float method_6063() { return maxHealth; }
    public boolean method_29504() { return health <= 0; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
    @Override public Iterable<class_1799> method_5661() {
        List<class_1799> armor = new ArrayList<>();
        for (class_1304 slot : ARMOR) armor.add(method_6118(slot));
        return armor;
    }

    /** Adds the effect, or upgrades a held one that is weaker or shorter. */
    public boolean method_6092(class_1293 effect) {
        // Replaces the held instance whole; Minecraft upgrades it in place and keeps a weaker,
        // longer one hidden to resume later.
        class_1293 held = effects.get(effect.method_5579());
        if (held != null && (held.method_5578() > effect.method_5578()
                || held.method_5578() == effect.method_5578() && held.method_5584() >= effect.method_5584())) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public Collection<class_1293> method_6026() { return effects.values(); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    /** The break particles and sound are the client's; the stand-in has none. */
    public void method_20235(class_1304 slot) { }
    /**
     * Subtracts straight from health; Minecraft first reduces the amount by armor, protection and
     * absorption.
     */
    protected void method_6074(class_1282 source, float amount) { method_6033(health - amount); }
    /**
     * Always applies in full and returns true; Minecraft refuses dead entities and limits repeat
     * hits during the hurt cooldown.
     */
    @Override public boolean method_5643(class_1282 source, float amount) {
        method_6074(source, amount);
        return true;
    }
}
