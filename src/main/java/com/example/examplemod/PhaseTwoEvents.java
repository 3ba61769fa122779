/*
 * Seven independent per-player effects, invoked by name through the serverevents command and, for
 * event90, handed on to HorrorEvents. They cover a chat line, a long effect, a high teleport
 * followed by a disconnect, a sound, a move to the origin column, a block sweep and the final
 * crash sequence. The methods share no state and need no call order.
 */
package com.example.examplemod;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;

public class PhaseTwoEvents {

    public static void event35(ServerPlayer player) {
            player.m_213846_(
                    Component.m_237113_("[Hope] Phew! You're alright. Let's try not to get involved with Alone next time, okay? Since it could be fatal...")
                            .m_130940_(ChatFormatting.WHITE)
            );
    }

    public static void event45(ServerPlayer player) {
            // 20*60*60*2 is 144000 ticks, two hours at 20 ticks per second. It is neither ambient
            // nor visible.
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 20 * 60 * 60 * 2, 0, false, false));
            player.m_213846_(
                    Component.m_237113_("The fog is getting thicker again...")
                            .m_130940_(ChatFormatting.GRAY)
            );
    }

    public static void event50(ServerPlayer player) {
            BlockPos above = player.m_20183_().m_7918_(0, 500, 0);
            // Moves the player 500 blocks above their block position, centred on x and z.
            player.m_6021_(above.m_123341_() + 0.5, above.m_123342_(), above.m_123343_() + 0.5);
            // 20*30 is 600 ticks, which is 30 seconds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20 * 30, 0, false, false));
            // The disconnect is queued through execute, so it runs as a later server task after
            // the teleport and effect above.
            player.m_20194_().execute(() -> {
                player.f_8906_.m_9942_(Component.m_237113_("Player move data invalid position."));
            });
    }

    public static void event55(ServerPlayer player) {
            player.m_9236_().m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_12084_,
                    SoundSource.RECORDS,
                    1.0f,
                    1.0f
            );
    }

    public static void event65(ServerPlayer player) {
            // Puts the player at the centre of block column 0,0 while keeping their current
            // height.
            player.m_6021_(0.5, player.m_20186_(), 0.5);
    }

    public static void event75(ServerPlayer player) {
            BlockPos origin = player.m_20183_();
            // dx and dz run from -8 to 7, giving a 16×16 footprint, and dy runs from the feet up
            // to 49 above. That is 12800 positions, none of them below the feet.
            for (int dx = -8; dx < 8; dx++) {
                for (int dz = -8; dz < 8; dz++) {
                    for (int dy = 0; dy < 50; dy++) {
                        BlockPos target = origin.m_7918_(dx, dy, dz);
                        // Flag 3 combines block update and client sync, so every change is both
                        // processed by neighbours and sent to players.
                        player.m_9236_().m_7731_(target, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
    }

    public static void event90(ServerPlayer player) {
            // Same two calls in the same order as the finalCrash case in ModCommands.
            HorrorEvents.beginAloneApocalypse(player);
            HorrorEvents.triggerFinalCrashSequence(player);
    }
}
