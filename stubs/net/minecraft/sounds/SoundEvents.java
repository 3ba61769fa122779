// Stand-in for the host (Minecraft): the sounds the mod plays, labelled by their own names.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11851_ = new SoundEvent("f_11851_");
    public static final SoundEvent f_12084_ = new SoundEvent("f_12084_");
    public static final SoundEvent f_12085_ = new SoundEvent("f_12085_");
    public static final SoundEvent f_215723_ = new SoundEvent("f_215723_");
    public static final SoundEvent f_215750_ = new SoundEvent("f_215750_");
    public static final SoundEvent f_215762_ = new SoundEvent("f_215762_");
    public static final SoundEvent f_215769_ = new SoundEvent("f_215769_");
    public static final SoundEvent f_11689_ = new SoundEvent("f_11689_");
}
