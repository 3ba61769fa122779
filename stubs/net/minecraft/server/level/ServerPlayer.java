// Stand-in for the host (Minecraft): an online player; it records what is done to it.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class ServerPlayer extends Entity {

    private final String name;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    public final Connection f_8906_ = new Connection();

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
        m_6027_(0.5, ServerLevel.GROUND, 0.5);
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public String m_6302_() {
        return name;
    }

    /**
     * Always permission 0 here, whereas Minecraft gives the player's operator level.
     */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(m_20194_(), this, 0, false);
    }

    public void m_6021_(double x, double y, double z) {
        m_6027_(x, y, z);
        m_20194_().log(String.format("%s teleported to %.1f %.1f %.1f", name, x, y, z));
    }

    public void m_213846_(Component message) {
        m_20194_().log(name + " chat: " + message);
    }

    /**
     * Keeps duplicates and always returns true, whereas Minecraft replaces or upgrades an existing
     * effect of the same kind and can refuse one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.add(effect);
        m_20194_().log(name + " effect: " + effect);
        return true;
    }

    public boolean m_21219_() {
        m_20194_().log(name + " lost all effects " + effects);
        effects.clear();
        return true;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_20194_().log(String.format("%s hears %s (%s), volume %.1f, pitch %.2f", name, sound, source, volume, pitch));
    }

    public class Inventory {
        private final List<String> items = new ArrayList<>(List.of("sword", "bread", "torch"));

        public void m_6211_() {
            m_20194_().log(name + " inventory cleared " + items);
            items.clear();
        }
    }

    public class Connection {
        public void m_9942_(Component reason) {
            m_20194_().m_11314_().remove(ServerPlayer.this);
            m_20194_().log(name + " disconnected: " + reason);
        }
    }
}
