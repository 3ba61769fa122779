// Stand-in for the host (Minecraft): who runs a command (a player, or the console where player is null).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {

    private final MinecraftServer server;
    private final ServerPlayer player;
    final int permission;
    private final boolean silent;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission, boolean silent) {
        this.server = server;
        this.player = player;
        this.permission = permission;
        this.silent = silent;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public CommandSourceStack m_81325_(int permission) {
        return new CommandSourceStack(server, player, permission, silent);
    }

    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(server, player, permission, true);
    }

    /** A command's answer to whoever ran it. */
    public void tell(String message, boolean feedback) {
        // Here only feedback is dropped for a silent source, whereas Minecraft's sendFailure also
        // stays quiet when silent and colours failures red.
        if (feedback && silent) {
            return;
        }
        if (player == null) {
            server.log("[Server] " + message);
        } else {
            player.m_213846_(Component.m_237113_(message));
        }
    }
}
