// Stand-in of Minecraft, for this mod.
package net.minecraft.client;

public record User(String name) {
    public String m_92546_() {
        return name;
    }
}
