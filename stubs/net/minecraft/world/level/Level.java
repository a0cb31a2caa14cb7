// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

public class Level {
    public boolean f_46443_; // isClientSide
    public final java.util.List<net.minecraft.world.entity.Entity> entities = new java.util.ArrayList<>();
}
