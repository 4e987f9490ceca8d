// Stand-in of Minecraft, for this mod.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuffer written = ByteBuffer.allocate(32767);
    private ByteBuffer unread;

    /**
     * Writes only the name and count, not the game's item id and tag data.
     */
    public void m_130055_(ItemStack stack) {
        byte[] name = stack.name().getBytes(StandardCharsets.UTF_8);
        written.putInt(name.length).put(name).putInt(stack.count());
    }

    public ItemStack m_130267_() {
        if (unread == null) {
            unread = written.flip();
        }
        byte[] name = new byte[unread.getInt()];
        unread.get(name);
        return new ItemStack(new String(name, StandardCharsets.UTF_8), unread.getInt());
    }
}
