// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final java.util.List<Runnable> entries = new java.util.ArrayList<>();
    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        ResourceLocation id = new ResourceLocation(modid, name);
        entries.add(() -> registry.register(id, sup.get()));
        return new RegistryObject<>(() -> (I) registry.getValue(id));
    }
    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.register(this); }
    /**
     * Runs every entry on any RegisterEvent, without Forge's check that the event targets this
     * registry.
     */
    @net.minecraftforge.eventbus.api.SubscribeEvent
    public void onRegister(RegisterEvent event) { entries.forEach(Runnable::run); }
}
