// Stand-in of Minecraft, for this mod.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A class holding plain text here; in the game, Component is an interface.
 */
public class Component {
    public final String text;
    public Style style = Style.EMPTY;
    public final List<Component> siblings = new ArrayList<>();

    Component(String text) {
        this.text = text;
    }

    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    public static MutableComponent m_237119_() {
        return m_237113_("");
    }

    public static Component m_130674_(String text) {
        return m_237113_(text == null ? "" : text);
    }

    public MutableComponent m_6881_() {
        MutableComponent copy = m_237113_(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public String getString() {
        return text + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }
}
