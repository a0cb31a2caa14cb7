/*
 * Merges a player's serialized NBT into another entity while keeping the entity's own UUID and its
 * "master" value in persistent data, then, for a living entity, sets six equipment slots from the
 * player's items. All the work happens in one static method with no shared state, and the order of
 * its steps matters.
 */
package com.example.henshi.util;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class NbtUtils {
    /**
     * プレイヤーのNBTをエンティティにコピーする
     */
    public static void copyPlayerNbtToEntity(Player player, Entity entity) {
        // Both tags are serialized before anything changes, so the loop reads a fixed snapshot of
        // the player and writes into a snapshot of the entity.
        CompoundTag playerTag = player.serializeNBT();
        CompoundTag entityTag = entity.serializeNBT();

        // エンティティのUUIDを保存
        UUID entityUUID = entity.m_20148_();

        // master情報を一時保存
        UUID masterUUID = null;
        // The master value is read before deserializeNBT so it can be written back afterwards; if
        // this check fails, masterUUID stays null and nothing is restored.
        if (entity.getPersistentData().m_128403_("master")) {
            masterUUID = entity.getPersistentData().m_128342_("master");
        }

        // プレイヤーのNBTからUUID、id、Health、Attributes、Tagsを除いて移す
        for (String key : playerTag.m_128431_()) {
            // Five keys are skipped. Every other player key overwrites the same key in the entity
            // tag, and keys that only the entity has are kept.
            if (!key.equals("UUID") && !key.equals("id") && !key.equals("Health") && !key.equals("Attributes") && !key.equals("Tags")) {
                entityTag.m_128365_(key, playerTag.m_128423_(key));
            }
        }

        // The merged tag is applied in one call, and the UUID and master value are set again right
        // after it.
        entity.deserializeNBT(entityTag);  // 上書き
        // 一時保存した情報を復元
        entity.m_20084_(entityUUID);
        if (masterUUID != null) {
            entity.getPersistentData().m_128362_("master", masterUUID);
        }
        // Entities that are not living stop after the NBT merge, with their equipment left as it
        // was.
        if (entity instanceof LivingEntity livingEntity) {
            // 装備スロットを順に同期
            livingEntity.m_8061_(EquipmentSlot.MAINHAND, player.m_21205_().m_41777_());
            livingEntity.m_8061_(EquipmentSlot.OFFHAND, player.m_21206_().m_41777_());
            livingEntity.m_8061_(EquipmentSlot.HEAD, player.m_6844_(EquipmentSlot.HEAD).m_41777_());
            livingEntity.m_8061_(EquipmentSlot.CHEST, player.m_6844_(EquipmentSlot.CHEST).m_41777_());
            livingEntity.m_8061_(EquipmentSlot.LEGS, player.m_6844_(EquipmentSlot.LEGS).m_41777_());
            livingEntity.m_8061_(EquipmentSlot.FEET, player.m_6844_(EquipmentSlot.FEET).m_41777_());
        }
    }
}
