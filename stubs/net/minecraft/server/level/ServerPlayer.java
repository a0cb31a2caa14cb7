// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private GameType gameType = GameType.SURVIVAL;
    private Entity camera = this;
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel m_284548_() { return (ServerLevel) level; } // serverLevel
    public boolean m_5833_() { return gameType == GameType.SPECTATOR; } // isSpectator
    public Entity m_8954_() { return camera; } // getCamera
    /**
     * A null camera is kept here as given; Minecraft would fall back to the player itself.
     */
    public void m_9213_(Entity entity) { camera = entity; } // setCamera
    public boolean m_143403_(GameType type) { if (type == gameType) return false; if ((gameType = type) != GameType.SPECTATOR) camera = this; return true; } // setGameMode
}
