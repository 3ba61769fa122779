// Stand-in for the host (Minecraft): an effect given to a player for a while.
package net.minecraft.world.effect;

public class MobEffectInstance {

    private final String effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Here ambient and visible, and showIcon in the next constructor, are dropped, whereas
     * Minecraft stores them.
     */
    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    @Override
    public String toString() {
        return effect + " level " + (amplifier + 1) + " for " + duration + " ticks";
    }
}
