// Stand-in for FML's ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    public static final java.util.Map<ModConfig.Type, IConfigSpec<?>> CONFIGS = new java.util.HashMap<>();
    public static ModLoadingContext get() { return new ModLoadingContext(); }
    /**
     * Stores one spec per type and nothing else; FML builds a file-backed ModConfig.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { CONFIGS.put(type, spec); }
}
