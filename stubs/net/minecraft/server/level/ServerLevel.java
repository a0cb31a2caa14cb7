// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent.*;

public class ServerLevel extends net.minecraft.world.level.Level {
    public final net.minecraft.server.MinecraftServer server = new net.minecraft.server.MinecraftServer();
    public boolean m_7967_(Entity entity) { return entities.add(entity); } // addFreshEntity
    public net.minecraft.world.level.entity.LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); } // getEntities
    /**
     * Unlike Minecraft's world tick, this only posts both player-tick phases for each player,
     * iterating a copy so listeners may remove entities.
     */
    public void tick() { for (Entity e : List.copyOf(entities)) if (e instanceof Player p) for (Phase phase : Phase.values()) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(phase, p)); }
}
