/*
 * Builds the common config spec once, in a static initializer, with three values under a "general"
 * section, and exposes both the spec and the values. HenshiMod registers COMMON_CONFIG as the
 * COMMON config. The handler and packet call get() on the values each time they use them, rather
 * than caching them at load.
 */
package com.example.henshi;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HenshiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HenshiConfig {

    public static final ForgeConfigSpec COMMON_CONFIG;

    public static final ForgeConfigSpec.ConfigValue<String> MINION_ENTITY_TYPE;
    public static final ForgeConfigSpec.ConfigValue<String> TRIGGER_EFFECT_ID;
    /**
     * The accepted range is 1.0 to 1000.0, with a default of 6.0. With a player maximum of 20, the
     * default gives the minion 120.
     */
    public static final ForgeConfigSpec.DoubleValue MINION_HEALTH_MULTIPLIER;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Every define call between this push and the pop below lands in the general section, so
        // new keys must stay inside that bracket.
        builder.comment("Henshi Mod Configuration").push("general");

        MINION_ENTITY_TYPE = builder
                .comment("Registry name of the entity to spawn as minion (e.g. jujutsucraft:sukuna)")
                .define("minionEntityType", "jujutsucraft:sukuna");

        TRIGGER_EFFECT_ID = builder
                .comment("The mob effect that player must have to toggle Henshi mode")
                .define("triggerEffectId", "jujutsucraft:sukuna_effect");

        MINION_HEALTH_MULTIPLIER = builder
                .comment("Health multiplier applied to minion (minion max health = player max health * this)")
                .defineInRange("minionHealthMultiplier", 6.0, 1.0, 1000.0);

        builder.pop();
        COMMON_CONFIG = builder.build();
    }
}
