// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    /**
     * Unlike Minecraft's player, this has no entity type, so no id is stored.
     */
    protected Player(net.minecraft.world.level.Level level) { super(null, level); }
}
