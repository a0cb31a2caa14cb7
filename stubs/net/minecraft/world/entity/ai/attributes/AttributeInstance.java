// Stand-in for Minecraft's AttributeInstance, for max health.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final java.util.function.Supplier<net.minecraft.nbt.CompoundTag> nbt;
    public AttributeInstance(java.util.function.Supplier<net.minecraft.nbt.CompoundTag> nbt) { this.nbt = nbt; }
    /**
     * Returns the base value alone; Minecraft also applies modifiers.
     */
    public double m_22135_() { return (Double) nbt.get().getValue("Attributes"); } // getValue
    public void m_22100_(double base) { nbt.get().putValue("Attributes", base); } // setBaseValue
}
