// Stand-in for the host (Minecraft): the world, solid ground below GROUND and air above; it records what is done to it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ServerLevel {

    public static final int GROUND = 64;
    private static final Block STONE = new Block("stone");

    public final MinecraftServer server;
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    /** Blocks changed since the last flush, counted per block kind. */
    private final Map<String, Integer> changes = new TreeMap<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public synchronized Block getBlock(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.y() < GROUND ? STONE : Blocks.f_50016_);
    }

    public boolean m_46859_(BlockPos pos) {
        return getBlock(pos) == Blocks.f_50016_;
    }

    public boolean m_46597_(BlockPos pos, Block state) {
        return m_7731_(pos, state, 3);
    }

    public synchronized boolean m_7731_(BlockPos pos, Block state, int flags) {
        if (getBlock(pos) == state) {
            return false;
        }
        blocks.put(pos, state);
        changes.merge(state.toString(), 1, Integer::sum);
        return true;
    }

    public synchronized void flush() {
        changes.forEach((block, count) -> server.log(count + " blocks set to " + block));
        changes.clear();
    }

    /**
     * Here this always returns true and only logs, whereas Minecraft adds the entity to the world
     * and can return false.
     */
    public boolean m_7967_(Entity entity) {
        server.log("spawned " + entity);
        return true;
    }

    /**
     * Here this only logs, whereas Minecraft sends the sound to nearby players other than except.
     */
    public void m_5594_(ServerPlayer except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        server.log(String.format("sound %s (%s) at %d %d %d, volume %.1f, pitch %.2f", sound, source, pos.x(), pos.y(), pos.z(), volume, pitch));
    }

    public void m_8615_(long time) {
        server.log("time of day set to " + time);
    }

    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        server.log("weather: clear " + clearTime + ", rain " + rainTime + ", raining " + raining + ", thundering " + thundering);
    }
}
