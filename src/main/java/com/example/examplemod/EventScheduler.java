/*
 * Shows one player a yellow "Hope joined the game" chat line about three seconds after the call,
 * without blocking the caller.
 */
package com.example.examplemod;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EventScheduler {

    public static void scheduleHopeJoin(ServerPlayer player) {
        new Thread(() -> {
            try {
                Thread.sleep(3000); // Hope joins 3 seconds later
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Component hopeJoin = Component.m_237113_("Hope joined the game")
                    .m_130938_(style -> style.m_178520_(0xFFFF55));

            // Handing the send to the server's executor keeps the chat call off this background
            // thread.
            player.m_20194_().execute(() -> player.m_213846_(hopeJoin));
        }).start();
    }
}
