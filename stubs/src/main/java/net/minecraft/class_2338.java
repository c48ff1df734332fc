// Stand-in for Minecraft 1.20.1 BlockPos (class_2338).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(class_2382 pos) { super(pos.method_10263(), pos.method_10264(), pos.method_10260()); }
    private static class_2338 at(int x, int y, int z) { return new class_2338(new class_2382(x, y, z)); }
    public class_2338 method_10086(int n) { return at(method_10263(), method_10264() + n, method_10260()); }
    public class_2338 method_10089(int n) { return at(method_10263() + n, method_10264(), method_10260()); }
    public class_2338 method_10077(int n) { return at(method_10263(), method_10264(), method_10260() + n); }
    public class_2338 method_10062() { return this; }

    /** Every position in the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        // Builds every position up front as a separate object, unlike Minecraft, whose iterable
        // reuses one mutable position on each step.
        List<class_2338> box = new ArrayList<>();
        for (int x = Math.min(start.method_10263(), end.method_10263()); x <= Math.max(start.method_10263(), end.method_10263()); x++)
            for (int y = Math.min(start.method_10264(), end.method_10264()); y <= Math.max(start.method_10264(), end.method_10264()); y++)
                for (int z = Math.min(start.method_10260(), end.method_10260()); z <= Math.max(start.method_10260(), end.method_10260()); z++)
                    box.add(at(x, y, z));
        return box;
    }
}
