// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(() -> nbt);
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) { super(type, level); maxHealth.m_22100_(20); m_21153_(20); }
    public float m_21223_() { return (Float) nbt.getValue("Health"); } // getHealth
    public float m_21233_() { return (float) maxHealth.m_22135_(); } // getMaxHealth
    public void m_21153_(float health) { nbt.putValue("Health", Math.max(0, Math.min(health, m_21233_()))); } // setHealth
    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22276_ ? maxHealth : null; } // getAttribute
    /**
     * Unlike Minecraft, which merges a new instance into one already present, this replaces it
     * outright after posting Added.
     */
    public boolean m_7292_(MobEffectInstance effect) { post(new MobEffectEvent.Added(this, effect)); return effects.put(effect.m_19544_(), effect) != effect; } // addEffect
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); } // hasEffect
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); } // getEffect
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; } // removeEffect
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); } // getOffhandItem
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, new ItemStack("minecraft:air", 0)); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); } // setItemSlot
    /**
     * Unlike Minecraft, there is no damage source, armour or hurt event: the damage event is
     * posted, then the full amount comes off the health read after it.
     */
    public void hurt(float amount) { post(new LivingDamageEvent(this, amount)); m_21153_(m_21223_() - amount); }
    public void heal(float amount) { post(new LivingHealEvent(this, amount)); m_21153_(m_21223_() + amount); }
    private static void post(Object event) { net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event); }
}
