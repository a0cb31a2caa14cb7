// Stand-in for Forge's LivingHealEvent.
package net.minecraftforge.event.entity.living;

public class LivingHealEvent extends LivingEvent {
    public LivingHealEvent(net.minecraft.world.entity.LivingEntity entity) { super(entity); }
}
