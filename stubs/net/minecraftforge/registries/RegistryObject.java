// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    private final java.util.function.Supplier<T> lookup;
    RegistryObject(java.util.function.Supplier<T> lookup) { this.lookup = lookup; }
    public T get() { return java.util.Objects.requireNonNull(lookup.get(), "Registry Object not present"); }
}
