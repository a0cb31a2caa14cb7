// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); } // getPlayer
    /**
     * Unlike Forge's login, joining here posts no logged-in event.
     */
    public void join(ServerPlayer player) { players.add(player); player.m_284548_().m_7967_(player); }
    public void logOut(ServerPlayer player) { net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(player)); players.remove(player); player.m_142687_(ServerPlayer.RemovalReason.DISCARDED); }
}
