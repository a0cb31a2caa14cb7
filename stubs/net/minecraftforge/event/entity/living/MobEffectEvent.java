// Stand-in for Forge's MobEffectEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    MobEffectEvent(LivingEntity entity) { super(entity); }
    public static class Added extends MobEffectEvent {
        private final MobEffectInstance effectInstance;
        /**
         * Unlike Forge's event, no previous instance or source entity is carried.
         */
        public Added(LivingEntity entity, MobEffectInstance effectInstance) { super(entity); this.effectInstance = effectInstance; }
        public MobEffectInstance getEffectInstance() { return effectInstance; }
    }
}
