// Stand-in for the host (Minecraft): the kinds of entity the mod creates.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.WitherSkeleton;

import java.util.function.Function;

/**
 * Each kind builds its entity from the level through its constructor.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);
    public static final EntityType<WitherSkeleton> f_20497_ = new EntityType<>(WitherSkeleton::new);

    private final Function<ServerLevel, T> factory;

    private EntityType(Function<ServerLevel, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(ServerLevel level) {
        return factory.apply(level);
    }
}
