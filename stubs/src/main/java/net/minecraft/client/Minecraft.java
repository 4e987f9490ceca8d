// Stand-in of Minecraft, for this mod.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public User user;
    public int fps;
    public ClientPacketListener connection;
    public MinecraftServer singleplayerServer;
    /**
     * The scaled width is fixed at 427 here. In the game it follows the window size and the GUI
     * scale.
     */
    private final Window window = new Window(427);

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public Window m_91268_() {
        return window;
    }

    public int m_260875_() {
        return fps;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public MinecraftServer startSingleplayer(String name) {
        user = new User(name);
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, name);
        connection = new ClientPacketListener();
        singleplayerServer = new MinecraftServer();
        singleplayerServer.m_6846_().players.add(new ServerPlayer(singleplayerServer, name));
        return singleplayerServer;
    }
}
