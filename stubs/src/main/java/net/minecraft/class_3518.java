// Stand-in for Minecraft 1.20.1 JsonHelper (class_3518): typed reads from JSON objects.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class class_3518 {
    private class_3518() {}

    public static String method_15265(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        // A number is read as text, while Minecraft throws when the value is not a string.
        return json.get(key).getAsString();
    }

    public static String method_15253(JsonObject json, String key, String fallback) { return json.has(key) ? json.get(key).getAsString() : fallback; }

    public static int method_15260(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find an int");
        return json.get(key).getAsInt();
    }
}
