// Stand-in of Minecraft, for this mod.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

/**
 * A plain name stands for the item.
 */
public record ItemStack(String name, int count) {
    public int m_41613_() {
        return count;
    }

    public Component m_41786_() {
        return Component.m_237113_(name);
    }

    public static boolean m_41728_(ItemStack stack, ItemStack other) {
        return stack.equals(other);
    }
}
