// Stand-in of Minecraft, for this mod.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    MutableComponent(String text) {
        super(text);
    }

    /**
     * Stores any format as the colour.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = new Style(format, style.hoverEvent());
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> restyle) {
        style = restyle.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(m_237113_(text));
    }
}
