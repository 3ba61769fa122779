/*
 * On each player login event, sends a yellow "<name> joined the game" line through the server's
 * player list. The name comes from the player who just logged in.
 */
package com.example.examplemod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod")
public class FakeJoinMessageHandler {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players pass this check. Any other entity in the event is skipped
        // without sending anything.
        if (event.getEntity() instanceof ServerPlayer player) {
            String playerName = player.m_7755_().getString();
            player.m_20194_().m_6846_().m_240416_(
                    Component.m_237113_(playerName + " joined the game").m_130940_(ChatFormatting.YELLOW),
                    false
            );
        }
    }
}
