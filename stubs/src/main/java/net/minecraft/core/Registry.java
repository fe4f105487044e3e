// Stand-in for the host (Minecraft): a registry of named entries, in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    public void register(String name, T value) {
        entries.put(name, value);
    }

    public String getKey(T value) {
        for (Map.Entry<String, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Map<String, T> entries() {
        return Collections.unmodifiableMap(entries);
    }
}
