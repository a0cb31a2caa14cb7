/*
 * Handles the toggle key on the client. A key mapping, bound to H by default, is registered on the
 * mod event bus during loading. At the END phase of each client tick, every queued press of that
 * key becomes one ToggleHenshiPacket, which is handed to PacketHandler.sendToServer.
 */
package com.example.henshi.client;

import com.example.henshi.HenshiMod;
import com.example.henshi.network.PacketHandler;
import com.example.henshi.network.ToggleHenshiPacket;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = HenshiMod.MOD_ID, value = Dist.CLIENT)
public class ClientEventHandler {
    public static final KeyMapping TOGGLE_KEY = new KeyMapping("key.henshi.toggle", GLFW.GLFW_KEY_H, "key.categories.henshi");

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The phase test comes first, so START never consumes clicks. The loop then drains every
        // queued click, so three presses between ticks send three packets.
        while (event.phase == TickEvent.Phase.END && TOGGLE_KEY.m_90859_()) {
            PacketHandler.sendToServer(new ToggleHenshiPacket());
        }
    }

    @Mod.EventBusSubscriber(modid = HenshiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_KEY);
        }
    }
}
