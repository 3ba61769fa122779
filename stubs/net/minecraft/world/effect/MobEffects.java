// Stand-in for the host (Minecraft): the effects the mod gives, labelled by their own names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_216964_ = "f_216964_";
    public static final String f_19591_ = "f_19591_";
    public static final String f_19597_ = "f_19597_";
    public static final String f_19603_ = "f_19603_";
    public static final String f_19610_ = "f_19610_";
    public static final String f_19613_ = "f_19613_";
}
