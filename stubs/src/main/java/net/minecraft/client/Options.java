// Stand-in of Minecraft, for this mod.
package net.minecraft.client;

public class Options {
    public boolean f_92063_;
}
