// Stand-in of Minecraft, for this mod.
package net.minecraft;

public enum ChatFormatting {
    GRAY, WHITE
}
