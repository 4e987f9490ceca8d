// Stand-in of Minecraft, for this mod.
package net.minecraft.network.chat;

import net.minecraft.world.item.ItemStack;

public record HoverEvent(Action action, Object value) {
    public enum Action {
        f_130832_
    }

    public record ItemStackInfo(ItemStack stack) {
    }
}
