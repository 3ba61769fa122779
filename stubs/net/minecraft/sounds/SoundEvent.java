// Stand-in for the host (Minecraft): a sound; it is its own holder too.
package net.minecraft.sounds;

public class SoundEvent {

    private final String name;

    SoundEvent(String name) {
        this.name = name;
    }

    public SoundEvent m_203334_() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
