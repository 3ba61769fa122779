// Stand-in for the host (Minecraft): a chat text with its colour; it is its own style too.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.function.UnaryOperator;

public class Component {

    private final String text;
    private Integer color;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public Component m_130940_(ChatFormatting formatting) {
        return m_178520_(formatting.rgb);
    }

    public Component m_130938_(UnaryOperator<Component> style) {
        return style.apply(this);
    }

    /**
     * Sets the colour on this component itself, whereas Minecraft's Style is immutable and
     * withColor returns a new Style.
     */
    public Component m_178520_(int rgb) {
        color = rgb;
        return this;
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return color == null ? text : String.format("%s (#%06X)", text, color);
    }
}
