// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {
    public ItemStack m_41777_() { return new ItemStack(item, count); } // copy
}
