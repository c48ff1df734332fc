// Stand-in for Minecraft 1.20.1 RecipeManager (class_1863): the loaded recipes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1863 {
    private final List<class_1860<?>> recipes = new ArrayList<>();

    public void method_20702(Iterable<class_1860<?>> loaded) {
        recipes.clear();
        loaded.forEach(recipes::add);
    }

    @SuppressWarnings("unchecked") public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        for (class_1860<?> recipe : recipes)
            if (recipe.method_17716() == type && ((T) recipe).method_8115(inventory, world)) return Optional.of((T) recipe);
        return Optional.empty();
    }
}
