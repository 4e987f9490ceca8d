// Stand-in of Minecraft, for this mod.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
