// Stand-in of Minecraft, for this mod.
package net.minecraft.client.multiplayer;

public record PlayerInfo(int latency) {
    public int m_105330_() {
        return latency;
    }
}
