package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.server.StandInServer;

import org.junit.jupiter.api.Test;

class ExampleModTest {

    /**
     * A player's own source has permission 0, which hides the events branch (see the Alex test).
     * This level-2 copy of the first player's source gets past that, so at least one player must
     * be online.
     */
    private static CommandSourceStack op(MinecraftServer server) {
        return server.m_11314_().get(0).m_20203_().m_81325_(2);
    }

    private static List<String> suggestions(MinecraftServer server, String line) {
        // Parsing as the operator reaches permission-gated branches, and the last node reached
        // lists its visible children.
        CommandDispatcher<CommandSourceStack> dispatcher = server.m_129892_().m_82094_();
        return dispatcher.getCompletionSuggestions(dispatcher.parse(line, op(server)));
    }

    @Test
    void loadsTheModAndGreetsEveryOnlinePlayerOnLogin() throws Exception {
        MinecraftServer server = StandInServer.start("Steve", "Alex");

        // Steve joins first and sees both greetings, while Alex, joining second, sees only his
        // own.
        assertEquals(List.of("loaded mod examplemod",
                "Steve chat: Steve joined the game (#FFFF55)",
                "Steve chat: Alex joined the game (#FFFF55)",
                "Alex chat: Alex joined the game (#FFFF55)"), server.log);
    }

    @Test
    void playerEventActsOnThePlayerWhoTypedIt() throws Exception {
        MinecraftServer server = StandInServer.start("Steve", "Alex");
        ServerPlayer steve = server.m_11314_().get(0);
        int before = server.log.size();

        StandInServer.perform(server, op(server), "/events playerevents trapInWalls");

        // ServerLevel only counts block changes per kind, so the trap shows up as one total line
        // after the warning.
        assertEquals(List.of("Steve chat: You are surrounded...", "82 blocks set to f_152550_"), server.log.subList(before, server.log.size()));
        assertEquals(Blocks.f_152550_, server.level.getBlock(steve.m_20183_().m_7918_(2, 0, -1)));
        assertTrue(server.level.m_46859_(steve.m_20183_().m_7918_(1, 1, 1)));
    }

    @Test
    void everySuggestedPlayerEventRuns() throws Exception {
        MinecraftServer server = StandInServer.start("Steve");
        List<String> events = suggestions(server, "events playerevents ");

        // Each suggested name must log something, and its first line must not be the "Unknown"
        // answer.
        assertEquals(18, events.size());
        for (String event : events) {
            int before = server.log.size();
            StandInServer.perform(server, op(server), "events playerevents " + event);
            assertTrue(server.log.size() > before, event);
            assertFalse(server.log.get(before).contains("Unknown"), event);
        }
    }

    @Test
    void playerEventsAnswerUnknownNamesAndNeedAPlayer() throws Exception {
        MinecraftServer server = StandInServer.start("Steve");

        StandInServer.perform(server, op(server), "events playerevents nosuch");
        // This source has no player, so m_81375_ throws and tell logs the message with a
        // "[Server]" prefix.
        StandInServer.perform(server, new CommandSourceStack(server, null, 4, false), "events playerevents fakelag");

        // With one player, indexes 0 and 1 already hold the load line and the greeting.
        assertEquals(List.of("Steve chat: Unknown player event: nosuch",
                "[Server] A player is required to run this command here"), server.log.subList(2, 4));
    }

    @Test
    void displayTitleShowsTheTitleToThePlayerSilently() throws Exception {
        MinecraftServer server = StandInServer.start("Steve");

        StandInServer.perform(server, op(server), "events playerevents displayTitle");

        // The four lines are the load line, the greeting and two title lines. The "Title command
        // applied" reply is sent as feedback, which tell drops for a silent source.
        assertEquals(4, server.log.size()); // and no feedback: the mod silences it
        assertTrue(server.log.get(2).startsWith("Steve title: title [\"\""));
        // The title argument is greedy, so "times 10 60 20" arrives as one argument.
        assertEquals("Steve title: times 10 60 20", server.log.get(3));
    }

    @Test
    void serverEventActsOnEveryPlayer() throws Exception {
        MinecraftServer server = StandInServer.start("Steve", "Alex");
        CommandSourceStack steve = op(server);
        int before = server.log.size();

        // At permission 0 Alex can't see the events branch, so parsing fails at the root. The only
        // suggestion is title, which checks permission inside its executor instead.
        StandInServer.perform(server, server.m_11314_().get(1).m_20203_(), "events serverevents darkness"); // Alex is no operator
        assertEquals(List.of("Alex chat: Unknown or incomplete command: events serverevents darkness", "Alex chat: Suggestions: title"),
                server.log.subList(before, server.log.size()));
        before = server.log.size();

        StandInServer.perform(server, steve, "events serverevents darkness");
        StandInServer.perform(server, steve, "events serverevents nosuch");

        // Amplifier 0 prints as level 1, and an unknown server event name is told to every player.
        assertEquals(List.of("Steve effect: f_216964_ level 1 for 72000 ticks", "Steve chat: [???] The fog is getting thicker...",
                "Alex effect: f_216964_ level 1 for 72000 ticks", "Alex chat: [???] The fog is getting thicker...",
                "Steve chat: Unknown server event: nosuch", "Alex chat: Unknown server event: nosuch"),
                server.log.subList(before, server.log.size()));
        assertEquals(11, suggestions(server, "events serverevents ").size());
    }

    @Test
    void finalCrashPlaysItsSoundsOnTheServerInTurn() throws Exception {
        MinecraftServer server = StandInServer.start("Steve");

        StandInServer.perform(server, op(server), "events serverevents finalCrash");
        // MinecraftServer.execute synchronizes on the server, so holding its monitor here blocks
        // any task handed to it until release.
        synchronized (server) { // the server is busy: the sounds wait for it
            Thread.sleep(1500);
            assertFalse(server.log.stream().anyMatch(line -> line.startsWith("sound ")));
        }
        Thread.sleep(500);
        assertTrue(server.log.stream().anyMatch(line -> line.startsWith("sound ")));
    }

    @Test
    void hopeJoinReachesEachPlayerAfterTheDelay() throws Exception {
        MinecraftServer server = StandInServer.start("Steve", "Alex");
        List<String> hope = List.of("Steve chat: Hope joined the game (#FFFF55)", "Alex chat: Hope joined the game (#FFFF55)");

        StandInServer.perform(server, op(server), "events serverevents hopeJoin");
        Thread.sleep(1000);
        assertFalse(server.log.stream().anyMatch(hope::contains));

        // Polls every 100 ms for up to ten seconds.
        for (int waited = 0; waited < 100 && !server.log.containsAll(hope); waited++) {
            Thread.sleep(100);
        }
        assertTrue(server.log.containsAll(hope));
    }

    @Test
    void eventsNoCommandReachesActOnThePlayer() throws Exception {
        MinecraftServer server = StandInServer.start("Steve");
        ServerPlayer steve = server.m_11314_().get(0);

        for (int i = 0; i < 40; i++) {
            int before = server.log.size();
            HorrorEvents.triggerRandomEvent(steve);
            // Block changes only reach the log on flush, so without it an event that only places
            // blocks would add no line.
            server.level.flush();
            assertTrue(server.log.size() > before);
        }
        HorrorEvents.applyBlindness(steve);
        HorrorEvents.playSoundScare(steve);
        assertTrue(server.log.contains("Steve effect: f_19610_ level 1 for 72000 ticks"));
        assertTrue(server.log.contains("Steve chat: [???] Do you hear it?"));
    }
}
