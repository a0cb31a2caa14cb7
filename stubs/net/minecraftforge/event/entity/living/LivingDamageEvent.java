// Stand-in for Forge's LivingDamageEvent.
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent extends LivingEvent {
    /**
     * Unlike Forge's event, the amount cannot be changed and no damage source is given.
     */
    private final float amount;
    public LivingDamageEvent(net.minecraft.world.entity.LivingEntity entity, float amount) { super(entity); this.amount = amount; }
    public float getAmount() { return amount; }
}
