// Stand-in for the host (Minecraft): something with a place in the world, named by its class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class Entity {

    private final ServerLevel level;
    private double x, y, z;
    private float yRot, xRot;

    public Entity(ServerLevel level) {
        this.level = level;
    }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Only stores position and angles, whereas Minecraft's moveTo also resets the previous
     * position and rotation used for interpolation.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6027_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public ServerLevel m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.server;
    }

    @Override
    public String toString() {
        return String.format("%s at %.1f %.1f %.1f", getClass().getSimpleName(), x, y, z);
    }
}
