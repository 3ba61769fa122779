// Stand-in for the host (Forge): events about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;

/**
 * Holds only the entity it was given.
 */
public class PlayerEvent {

    private final Entity entity;

    public PlayerEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Entity entity) {
            super(entity);
        }
    }
}
