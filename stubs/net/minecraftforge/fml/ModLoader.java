// Stand-in for FML's loading, as a client with an integrated server.
package net.minecraftforge.fml;

import java.nio.file.*;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;

public class ModLoader {
    public static void load(Class<?> modClass) {
        System.setProperty("org.apache.logging.log4j.level", "WARN");
        var modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getConstructor().newInstance();
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path file : Files.walk(root.resolve(modClass.getPackageName().replace('.', '/'))).filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(java.io.File.separatorChar, '.'));
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Dist and modid are ignored here, unlike FML, which skips subscribers meant for
                // another side or mod.
                if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : net.minecraftforge.common.MinecraftForge.EVENT_BUS).register(type);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // No other lifecycle events are posted.
        modBus.post(new net.minecraftforge.registries.RegisterEvent());
        modBus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
    }
}
