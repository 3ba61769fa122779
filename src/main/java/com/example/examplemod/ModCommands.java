/*
 * Registers an /events command for permission level 2. It has two subcommands, playerevents and
 * serverevents, each taking one word argument with tab suggestions. playerevents runs the named
 * HorrorEvents effect on the player who issued the command. serverevents loops over every player
 * online and runs the named effect for each one. Effects are drawn from HorrorEvents,
 * PhaseTwoEvents and EventScheduler. An unrecognised name produces a chat line rather than a
 * command error, and both execute handlers return 1 either way.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod")
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Everything is added to the dispatcher supplied by the registration event, so the tree
        // exists only after that event fires.
        CommandDispatcher<CommandSourceStack> disp = event.getDispatcher();

        disp.register(
                Commands.m_82127_("events")
                        .requires(source -> source.m_6761_(2)) // operators only
                        // playerevents subcommand
                        .then(Commands.m_82127_("playerevents")
                                .then(Commands.m_82129_("event", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // all player events
                                            builder.suggest("fakelag");
                                            // Suggestions are only hints and are not checked
                                            // against the switch. The 18 names here match the 18
                                            // cases in runPlayerEvent and must be edited together.
                                            // setMidnightSpook from the random table has no name
                                            // here.
                                            builder.suggest("waterFlood");
                                            builder.suggest("lavaFlood");
                                            builder.suggest("clearInventory");
                                            builder.suggest("displayTitle");
                                            builder.suggest("trapInWalls");
                                            builder.suggest("fakeJoin1");
                                            builder.suggest("fakeJoin2");
                                            builder.suggest("fakeJoin3");
                                            builder.suggest("fakeJoin4");
                                            builder.suggest("tntScare");
                                            builder.suggest("lightningStrike");
                                            builder.suggest("areaClear");
                                            builder.suggest("playWhispers");
                                            builder.suggest("disk13");
                                            builder.suggest("teleportUp10");
                                            builder.suggest("spawnWitherSkeleton");
                                            builder.suggest("badEffects");
                                            // Completes immediately with the collected names.
                                            // These suggestions are fixed and do not filter by
                                            // what has been typed so far.
                                            return builder.buildFuture();
                                        })
                                        .executes(ctx -> {
                                            String e = StringArgumentType.getString(ctx, "event");
                                            // Resolves the source to a ServerPlayer, so the effect
                                            // lands on whoever ran the command.
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            runPlayerEvent(e, player);
                                            // Returns 1 as the result even when runPlayerEvent
                                            // reports an unknown name.
                                            return 1;
                                        })
                                )
                        )
                        // serverevents subcommand
                        .then(Commands.m_82127_("serverevents")
                                .then(Commands.m_82129_("event", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // These 11 names match the 11 cases in runServerEvent
                                            // and must be kept in step with them by hand.
                                            builder.suggest("hopeJoin");
                                            builder.suggest("chatChaos");
                                            builder.suggest("darkness");
                                            builder.suggest("finalCrash");
                                            builder.suggest("phaseTwo35");
                                            builder.suggest("phaseTwo45");
                                            builder.suggest("phaseTwo50");
                                            builder.suggest("phaseTwo55");
                                            builder.suggest("phaseTwo65");
                                            builder.suggest("phaseTwo75");
                                            builder.suggest("phaseTwo90");
                                            return builder.buildFuture();
                                        })
                                        .executes(ctx -> {
                                            String e = StringArgumentType.getString(ctx, "event");
                                            // Only the server is passed on. Each player is picked
                                            // inside runServerEvent, not from the command source.
                                            MinecraftServer server = ctx.getSource().m_81377_();
                                            runServerEvent(e, server);
                                            // Returns 1 even when no players are online and the
                                            // loop does nothing at all.
                                            return 1;
                                        })
                                )
                        )
        );
    }

    // helper to run player-specific events
    private static void runPlayerEvent(String ev, ServerPlayer player) {
        // Exact string match on the argument. Anything not listed goes to the default branch,
        // which messages only the caller.
        switch (ev) {
            case "fakelag" -> HorrorEvents.fakeLagEvent(player);
            case "waterFlood" -> HorrorEvents.waterFloodEvent(player);
            case "lavaFlood" -> HorrorEvents.lavaFloodEvent(player);
            case "clearInventory" -> HorrorEvents.clearPlayerInventory(player);
            case "displayTitle" -> HorrorEvents.displayAloneTitle(player);
            case "trapInWalls" -> HorrorEvents.trapInWalls(player);
            case "fakeJoin1" -> HorrorEvents.fakeJoinMessage1(player);
            case "fakeJoin2" -> HorrorEvents.fakeJoinMessage2(player);
            case "fakeJoin3" -> HorrorEvents.fakeJoinMessage3(player);
            case "fakeJoin4" -> HorrorEvents.fakeJoinMessage4(player);
            case "tntScare" -> HorrorEvents.spawnPrimedTnt(player);
            case "lightningStrike" -> HorrorEvents.spawnLightningBolt(player);
            case "areaClear" -> HorrorEvents.clearAreaAroundPlayer(player);
            case "playWhispers" -> HorrorEvents.playWhispers(player);
            case "disk13" -> HorrorEvents.playDisk13(player);
            case "teleportUp10" -> HorrorEvents.teleportUp10(player);
            case "spawnWitherSkeleton" -> HorrorEvents.spawnWitherSkeleton(player);
            case "badEffects" -> HorrorEvents.applyBadEffects(player);
            default -> player.m_213846_(Component.m_237113_("Unknown player event: " + ev));
        }
    }

    // helper to run server-wide events (like EventScheduler.scheduleHopeJoin)
    private static void runServerEvent(String ev, MinecraftServer server) {
        // iterate over all players for events that affect all
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // The switch sits inside the loop, so each online player gets their own call. For an
            // unknown name, each of them receives the error line. With nobody online, nothing runs
            // and no feedback is given.
            switch (ev) {
                case "hopeJoin" -> EventScheduler.scheduleHopeJoin(player);
                // Starts one chat thread per online player.
                case "chatChaos" -> HorrorEvents.triggerChatChaos(player);
                case "darkness" -> HorrorEvents.applyDarkness(player);
                // Time and weather are set before the crash thread starts, so the storm is already
                // in place when the sounds begin. With several players, the same values are set
                // again for each one.
                case "finalCrash" -> {
                    HorrorEvents.beginAloneApocalypse(player);
                    HorrorEvents.triggerFinalCrashSequence(player);
                }
                case "phaseTwo35" -> PhaseTwoEvents.event35(player);
                case "phaseTwo45" -> PhaseTwoEvents.event45(player);
                case "phaseTwo50" -> PhaseTwoEvents.event50(player);
                case "phaseTwo55" -> PhaseTwoEvents.event55(player);
                case "phaseTwo65" -> PhaseTwoEvents.event65(player);
                case "phaseTwo75" -> PhaseTwoEvents.event75(player);
                case "phaseTwo90" -> PhaseTwoEvents.event90(player);
                default -> player.m_213846_(Component.m_237113_("Unknown server event: " + ev));
            }
        }
    }
}
