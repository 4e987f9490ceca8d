// Stand-in of Minecraft, for this mod.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    /**
     * Filled directly here, not from packets.
     */
    public final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();

    public PlayerInfo m_104949_(UUID id) {
        return playerInfos.get(id);
    }
}
