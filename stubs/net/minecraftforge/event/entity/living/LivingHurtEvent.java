// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends LivingEvent {
    public LivingHurtEvent(net.minecraft.world.entity.LivingEntity entity) { super(entity); }
}
