// Stand-in of Minecraft, for this mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Only records the text; draws nothing.
     */
    public void m_280488_(Font font, String text, int x, int y, int colour) {
        drawn.add(x + "," + y + " " + text);
    }
}
