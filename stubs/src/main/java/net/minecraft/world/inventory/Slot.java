// Stand-in of Minecraft, for this mod.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public record Slot(ItemStack item) {
    public boolean m_6657_() {
        return item.m_41613_() > 0;
    }

    public ItemStack m_7993_() {
        return item;
    }
}
