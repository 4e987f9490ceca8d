// Stand-in of Minecraft, for this mod.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, String name) {
        // Has no level here, unlike the game's server player.
        super(null, name);
        this.server = server;
    }

    public MinecraftServer m_20194_() {
        return server;
    }
}
