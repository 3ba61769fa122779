// Stand-in for the host (Minecraft): a wither skeleton.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class WitherSkeleton extends Entity {

    public WitherSkeleton(ServerLevel level) {
        super(level);
    }
}
