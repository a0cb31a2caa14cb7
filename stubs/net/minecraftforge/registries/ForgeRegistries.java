// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS = new Registry<>();
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = new Registry<>();

    private static class Registry<V> extends java.util.HashMap<ResourceLocation, V> implements IForgeRegistry<V> {
        public V getValue(ResourceLocation key) { return get(key); }
        public ResourceLocation getKey(V value) { return keySet().stream().filter(k -> get(k) == value).findFirst().orElse(null); }
        /**
         * A plain map put, with no freezing after loading as Forge registries have.
         */
        public void register(ResourceLocation key, V value) { put(key, value); }
    }
}
