// Stand-in of Minecraft, for this mod.
package net.minecraft.client.gui.screens;

public class Screen {
}
