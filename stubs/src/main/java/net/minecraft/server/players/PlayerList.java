// Stand-in of Minecraft, for this mod.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();

    public void m_240416_(Component message, boolean overlay) {
        // The overlay flag is ignored here, unlike the game.
        players.forEach(player -> player.m_213846_(message));
    }
}
