// Stand-in for Minecraft 1.20.1 RegistryEntry (class_6880): an entry known by its key.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> { Optional<class_5321<T>> method_40230(); }
