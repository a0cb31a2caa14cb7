/*
 * Creates the mod's henshi:main channel and registers its one client-to-server message. The
 * channel uses protocol version "1", and each side accepts only an identical version string.
 */
package com.example.henshi.network;

import com.example.henshi.HenshiMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(HenshiMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Discriminators come from this counter in registration order, so ToggleHenshiPacket,
     * registered first, gets 0.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.messageBuilder(ToggleHenshiPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ToggleHenshiPacket::encode)
                .decoder(ToggleHenshiPacket::new)
                .consumerMainThread(ToggleHenshiPacket::handle)
                .add();
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }
}
