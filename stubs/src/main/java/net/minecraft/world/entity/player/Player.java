// Stand-in of Minecraft, for this mod.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<Component> chat = new ArrayList<>();
    public final AbstractContainerMenu f_36096_ = new AbstractContainerMenu();
    private final String name;
    private final UUID uuid;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_5446_() {
        return Component.m_237113_(name);
    }

    /**
     * Only stores the message and prints it. The game delivers it to the player's chat instead.
     */
    public void m_213846_(Component message) {
        chat.add(message);
        System.out.println("[chat of " + name + "] " + message.getString());
    }
}
