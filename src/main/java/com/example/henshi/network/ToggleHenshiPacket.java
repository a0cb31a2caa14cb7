/*
 * A client-to-server request with no payload that toggles henshi mode. On the main thread it
 * requires the sender to have the configured trigger effect. It then adds an infinite henshi
 * effect if none is present, or calls stopHenshi if one is. Adding the effect fires
 * ModEventHandler.onPotionAdded, which spawns the minion.
 */
package com.example.henshi.network;

import com.example.henshi.HenshiConfig;
import com.example.henshi.HenshiMod;
import com.example.henshi.handler.ModEventHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ToggleHenshiPacket {

    public ToggleHenshiPacket() {}

    /**
     * The encode/decode pair is empty because the message carries no data. Its arrival alone is
     * the request.
     */
    public ToggleHenshiPacket(FriendlyByteBuf buffer) {}

    public void encode(FriendlyByteBuf buffer) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            String effectId = HenshiConfig.TRIGGER_EFFECT_ID.get();
            MobEffect triggerEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectId));
            // A trigger id missing from the registry logs a warning on every request, and nothing
            // is toggled.
            if (triggerEffect == null) {
                HenshiMod.LOGGER.warn("Trigger effect {} not registered, disabling toggle.", effectId);
                return;
            }

            // A player without the trigger effect can neither start nor stop the mode this way.
            if (!player.m_21023_(triggerEffect)) {
                return;
            }

            MobEffectInstance current = player.m_21124_(HenshiMod.HENSHI_EFFECT.get());
            if (current == null) {
                // Duration -1 makes the effect infinite. Amplifier is 0, ambient and visible are
                // false, and the icon is shown.
                MobEffectInstance infinite = new MobEffectInstance(HenshiMod.HENSHI_EFFECT.get(), -1, 0, false, false, true);
                player.m_7292_(infinite);
            } else {
                ModEventHandler.stopHenshi(player);
            }
        });
        // The packet is marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
