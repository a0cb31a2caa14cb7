/*
 * Mod entry point. It owns the deferred register for mob effects, which holds the single henshi
 * effect, and wires everything else up in its constructor. At load the constructor attaches that
 * register to the mod event bus, registers the common config spec, registers the network message,
 * and puts a ModEventHandler instance on the Forge event bus. HENSHI_EFFECT only resolves to an
 * effect once the register has run on the mod bus.
 */
package com.example.henshi;

import com.example.henshi.effect.HenshiEffect;
import com.example.henshi.handler.ModEventHandler;
import com.example.henshi.network.PacketHandler;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("henshi")
public class HenshiMod {

    public static final String MOD_ID = "henshi";
    public static final Logger LOGGER = LogManager.getLogger();
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MOD_ID);
    /**
     * Supplies the effect that ModEventHandler and ToggleHenshiPacket fetch with get() in every
     * check. The registry name is henshi:henshi.
     */
    public static final RegistryObject<MobEffect> HENSHI_EFFECT =
            EFFECTS.register("henshi", HenshiEffect::new);

    public HenshiMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without this call the register never runs, so HENSHI_EFFECT never gets a value.
        EFFECTS.register(modEventBus);

        // 註冊配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HenshiConfig.COMMON_CONFIG);

        // 註冊網路封包
        PacketHandler.register();

        // 註冊事件處理器
        MinecraftForge.EVENT_BUS.register(new ModEventHandler());
    }
}
