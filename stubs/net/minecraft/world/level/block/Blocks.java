// Stand-in for the host (Minecraft): the blocks the mod places, labelled by their own names.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("f_50016_");
    public static final Block f_49990_ = new Block("f_49990_");
    public static final Block f_49991_ = new Block("f_49991_");
    public static final Block f_152550_ = new Block("f_152550_");
}
