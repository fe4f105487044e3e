// Stand-in for the host (Forge): a registry entry that exists once registration has run.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    final String name;
    private T value;

    RegistryObject(String name) {
        this.name = name;
    }

    void bind(T value) {
        this.value = value;
    }

    public T get() {
        if (value == null) throw new NullPointerException(name);
        return value;
    }
}
