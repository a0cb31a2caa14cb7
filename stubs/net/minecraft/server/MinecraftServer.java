// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

public class MinecraftServer {
    private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList();
    public net.minecraft.server.players.PlayerList m_6846_() { return playerList; } // getPlayerList
}
