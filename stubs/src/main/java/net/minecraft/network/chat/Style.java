// Stand-in of Minecraft, for this mod.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Keeps only the colour and the hover.
 */
public record Style(ChatFormatting color, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null);

    public Style m_131144_(HoverEvent hover) {
        return new Style(color, hover);
    }
}
