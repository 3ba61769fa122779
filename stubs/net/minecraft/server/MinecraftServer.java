// Stand-in for the host (Minecraft): the server, with its players, its world, its commands and a log of all that happens.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MinecraftServer {

    public final List<String> log = new CopyOnWriteArrayList<>();
    public final ServerLevel level = new ServerLevel(this);
    /** The @SubscribeEvent methods on the event bus. */
    public final List<Method> subscribers = new CopyOnWriteArrayList<>();
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    private final Commands commands = new Commands();

    public void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    public void post(Object event) throws IllegalAccessException, InvocationTargetException {
        for (Method subscriber : subscribers) {
            if (subscriber.getParameterTypes()[0].isInstance(event)) {
                subscriber.invoke(null, event);
            }
        }
    }

    /** The player list: the server keeps it itself. */
    public MinecraftServer m_6846_() {
        return this;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer player : players) {
            player.m_213846_(message);
        }
    }

    /** Runs a task on the server, one at a time with the commands. */
    public synchronized void execute(Runnable task) {
        // Runs at once on the calling thread under the lock, while the game queues the task for
        // its own thread.
        task.run();
    }

    public Commands m_129892_() {
        return commands;
    }
}
