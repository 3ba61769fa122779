// Stand-in for the host (Minecraft): the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    YELLOW(0xFFFF55), WHITE(0xFFFFFF), GRAY(0xAAAAAA);

    public final int rgb;

    ChatFormatting(int rgb) {
        this.rgb = rgb;
    }
}
