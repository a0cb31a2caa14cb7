/*
 * Runs henshi mode on the server. When the henshi effect is added, a minion is spawned and tagged
 * with the player's UUID under "master". Each END player tick ends the mode if no tagged minion is
 * found, and otherwise ties the player to the first minion and switches the player to spectator.
 * Damage and heal events on either side are mirrored to the other as a fraction of each side's
 * maximum. findMinionsOfPlayer is the lookup shared by spawning, ticking, syncing and removal. The
 * syncingHealth set stops a mirrored change from re-entering the handlers.
 */
package com.example.henshi.handler;

import com.example.henshi.HenshiConfig;
import com.example.henshi.HenshiMod;
import com.example.henshi.util.NbtUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = HenshiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEventHandler {

    // 正在同步血量的實體 UUID，避免同步時再次觸發事件
    private static final Set<UUID> syncingHealth = Collections.synchronizedSet(new HashSet<>());

    /**
     * Fires for any effect added to a server player, but only the henshi effect leads to a spawn.
     * Adding it again while active replaces the old minion, because spawnMinionForPlayer discards
     * existing ones first.
     */
    @SubscribeEvent
    public static void onPotionAdded(MobEffectEvent.Added event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            MobEffectInstance effect = event.getEffectInstance();
            if (effect.m_19544_() == HenshiMod.HENSHI_EFFECT.get()) {
                spawnMinionForPlayer(player);
            }
        }
    }

    private static void spawnMinionForPlayer(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // Clearing old minions here keeps this path at one minion per player, which matters
        // because the tick and sync code use only minions.get(0).
        removeAllMinionsOfPlayer(player);

        String entityTypeName = HenshiConfig.MINION_ENTITY_TYPE.get();
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entityTypeName));
        // An unknown registry name logs an error and spawns nothing. The next END tick then finds
        // no minion and calls stopHenshi.
        if (entityType == null) {
            HenshiMod.LOGGER.error("Invalid entity type in config: {}", entityTypeName);
            return;
        }

        Entity minion = entityType.m_20615_(level);
        if (minion == null) return;

        minion.m_146884_(player.m_20182_());
        level.m_7967_(minion);
        // findMinionsOfPlayer and the hurt/heal handlers use this UUID tag to link the entity back
        // to its player.
        minion.getPersistentData().m_128362_("master", player.m_20148_());

        if (minion instanceof LivingEntity livingMinion) {
            AttributeInstance playerMaxHealthAttr = player.m_21051_(Attributes.f_22276_);
            // Falls back to m_21233_() when the attribute instance is null.
            double playerMaxHealth = playerMaxHealthAttr != null ? playerMaxHealthAttr.m_22135_() : player.m_21233_();
            double playerHealth = player.m_21223_();

            double multiplier = HenshiConfig.MINION_HEALTH_MULTIPLIER.get();
            AttributeInstance minionMaxHealthAttr = livingMinion.m_21051_(Attributes.f_22276_);
            if (minionMaxHealthAttr != null) {
                // Example: player maximum 20, current 10, multiplier 6. The minion maximum becomes
                // 120 and m_21153_ receives 60, so both sides start at the same fraction (10/20 =
                // 60/120).
                minionMaxHealthAttr.m_22100_(playerMaxHealth * multiplier);
            }
            livingMinion.m_21153_((float) (playerHealth * multiplier));
        }

        NbtUtils.copyPlayerNbtToEntity(player, minion);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handles only the END phase, and only for ServerPlayer instances, so client-side players
        // are skipped.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            MobEffectInstance effect = player.m_21124_(HenshiMod.HENSHI_EFFECT.get());
            if (effect != null) {
                List<Entity> minions = findMinionsOfPlayer(player);
                // No entity in the player's level carries this player's tag. stopHenshi also
                // removes the effect, so this branch does not repeat on later ticks.
                if (minions.isEmpty()) {
                    stopHenshi(player);
                } else {
                    Entity target = minions.get(0);
                    // The comparison skips calling m_9213_ when m_8954_() already returns the
                    // first minion.
                    if (player.m_8954_() != target) {
                        player.m_9213_(target);
                    }
                    // stopHenshi reverses this with SURVIVAL, whatever game mode the player had
                    // before.
                    if (!player.m_5833_()) {
                        player.m_143403_(GameType.SPECTATOR);
                    }
                }
            }
        }
    }

    /**
     * The damage amount is passed negated as the change. The target fraction is computed from
     * current health plus that change, so it reflects the value after the damage lands.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        // Events raised by a sync method's own m_21153_ call on this entity stop here. This keeps
        // player and minion from updating each other in a loop.
        if (syncingHealth.contains(entity.m_20148_())) return;

        if (entity instanceof ServerPlayer player) {
            if (player.m_21023_(HenshiMod.HENSHI_EFFECT.get())) {
                syncPlayerHealthToMinion(player, -event.getAmount());
            }
        } else {
            // Any non-player entity with a "master" tag counts as a minion. Nothing is synced if
            // the master lookup by UUID returns null or if the master no longer has the effect.
            if (entity.getPersistentData().m_128403_("master")) {
                UUID masterUUID = entity.getPersistentData().m_128342_("master");
                ServerPlayer master = entity.m_20194_().m_6846_().m_11259_(masterUUID);
                if (master != null && master.m_21023_(HenshiMod.HENSHI_EFFECT.get())) {
                    syncMinionHealthToPlayer(entity, master, -event.getAmount());
                }
            }
        }
    }

    /**
     * Routes exactly like onLivingHurt, except the heal amount is passed as a positive change.
     */
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        if (syncingHealth.contains(entity.m_20148_())) return;

        if (entity instanceof ServerPlayer player) {
            if (player.m_21023_(HenshiMod.HENSHI_EFFECT.get())) {
                syncPlayerHealthToMinion(player, event.getAmount());
            }
        } else {
            if (entity.getPersistentData().m_128403_("master")) {
                UUID masterUUID = entity.getPersistentData().m_128342_("master");
                ServerPlayer master = entity.m_20194_().m_6846_().m_11259_(masterUUID);
                if (master != null && master.m_21023_(HenshiMod.HENSHI_EFFECT.get())) {
                    syncMinionHealthToPlayer(entity, master, event.getAmount());
                }
            }
        }
    }

    /**
     * Only the first minion found is updated, and the fraction is not clamped here. Example:
     * player at 20 of 20 takes 5, giving (20 - 5) / 20 = 0.75. A minion with a maximum of 120 is
     * then set to 90.
     */
    private static void syncPlayerHealthToMinion(ServerPlayer player, float change) {
        List<Entity> minions = findMinionsOfPlayer(player);
        if (minions.isEmpty() || !(minions.get(0) instanceof LivingEntity livingMinion)) {
            return;
        }
        float playerPercent = (player.m_21223_() + change) / player.m_21233_();
        float targetHealth = livingMinion.m_21233_() * playerPercent;

        syncingHealth.add(livingMinion.m_20148_());
        livingMinion.m_21153_(targetHealth);
        syncingHealth.remove(livingMinion.m_20148_());
    }

    /**
     * The mirror of syncPlayerHealthToMinion. Example: minion at 120 of 120 takes 30, giving 0.75,
     * so a player with a maximum of 20 is set to 15.
     */
    private static void syncMinionHealthToPlayer(LivingEntity minion, ServerPlayer player, float change) {
        float minionPercent = (minion.m_21223_() + change) / minion.m_21233_();
        float targetHealth = player.m_21233_() * minionPercent;
        syncingHealth.add(player.m_20148_());
        player.m_21153_(targetHealth);
        syncingHealth.remove(player.m_20148_());
    }

    /**
     * Discards the player's minions on logout. The henshi effect is not touched here.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            removeAllMinionsOfPlayer(player);
        }
    }

    /**
     * Streams what m_142646_().m_142273_() yields on the player's level and keeps entities whose
     * "master" tag equals the player's UUID, in iteration order. The presence filter runs first so
     * the UUID is only read where the tag exists. This runs every END tick for each player with
     * the effect, and on every synced hurt or heal.
     */
    private static List<Entity> findMinionsOfPlayer(ServerPlayer player) {
        return StreamSupport.stream(
                        player.m_284548_().m_142646_().m_142273_().spliterator(),
                        false)
                .filter(e -> e.getPersistentData().m_128403_("master"))
                .filter(e -> e.getPersistentData().m_128342_("master").equals(player.m_20148_()))
                .collect(Collectors.toList());
    }

    private static void removeAllMinionsOfPlayer(ServerPlayer player) {
        findMinionsOfPlayer(player).forEach(e -> e.m_142687_(Entity.RemovalReason.DISCARDED));
    }

    /**
     * Called from the tick handler when no minion is found, and from ToggleHenshiPacket to turn
     * the mode off. Minions are discarded before the effect is removed.
     */
    public static void stopHenshi(ServerPlayer player) {
        removeAllMinionsOfPlayer(player);
        if (player.m_5833_()) {
            player.m_143403_(GameType.SURVIVAL);
        }
        player.m_21195_(HenshiMod.HENSHI_EFFECT.get());
    }
}
