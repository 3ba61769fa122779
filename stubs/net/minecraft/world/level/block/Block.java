// Stand-in for the host (Minecraft): a block kind, which is its own default state.
package net.minecraft.world.level.block;

public class Block {

    private final String name;

    public Block(String name) {
        this.name = name;
    }

    /**
     * Returns the block itself here, whereas Minecraft returns a separate BlockState.
     */
    public Block m_49966_() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
