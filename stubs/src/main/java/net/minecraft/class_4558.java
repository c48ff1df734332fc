// Stand-in for Minecraft 1.20.1 AbstractCriterion (class_4558): a trigger is recorded on the player.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

public abstract class class_4558<T extends class_195> implements class_179<T> {
    protected abstract T method_27854(JsonObject json, class_5258 player, class_5257 predicates);
    /**
     * Records every trigger and ignores predicate, which Minecraft tests first.
     */
    protected void method_22510(class_3222 player, Predicate<T> predicate) { player.triggered.add(method_794()); }
}
