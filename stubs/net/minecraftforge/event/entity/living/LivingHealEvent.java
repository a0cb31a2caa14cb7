// Stand-in for Forge's LivingHealEvent.
package net.minecraftforge.event.entity.living;

public class LivingHealEvent extends LivingEvent {
    /**
     * Unlike Forge's event, listeners cannot change the amount.
     */
    private final float amount;
    public LivingHealEvent(net.minecraft.world.entity.LivingEntity entity, float amount) { super(entity); this.amount = amount; }
    public float getAmount() { return amount; }
}
