// Stand-in for the host (Minecraft): a lit TNT with its fuse.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class PrimedTnt extends Entity {

    private int fuse = 80;

    /**
     * The igniter is ignored here, unlike Minecraft, which keeps it as the owner.
     */
    public PrimedTnt(ServerLevel level, double x, double y, double z, Entity igniter) {
        super(level);
        m_6027_(x, y, z);
    }

    public void m_32085_(int fuse) {
        this.fuse = fuse;
    }

    @Override
    public String toString() {
        return super.toString() + ", fuse " + fuse + " ticks";
    }
}
