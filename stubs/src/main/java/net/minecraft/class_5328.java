// Stand-in for Minecraft 1.20.1 ItemUsage (class_5328): swapping one used item for its result.
package net.minecraft;

public final class class_5328 {
    private class_5328() {}

    /** Takes one of input; the output goes in its place, or to the inventory when input remains. */
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        // Creative mode is not checked, while Minecraft keeps the input for creative players.
        input.method_7934(1);
        if (input.method_7960()) return output;
        player.method_31548().method_7394(output);
        return input;
    }
}
