// Stand-in for the host (Minecraft with Forge): loads the mods on the class path, logs the named players in,
// then runs each line of standard input as a command of the first player, an operator, and prints what happens.
// Usage: java -cp target/classes net.minecraftforge.server.StandInServer <player>...
package net.minecraftforge.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Builds a server by loading the mods, posting command registration, and then logging each named
 * player in. Typed lines then go through the shared command dispatcher while holding the server's
 * lock, and the level is flushed after each line.
 */
public class StandInServer {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: StandInServer <player>...");
            System.exit(2);
        }
        MinecraftServer server = start(args);
        CommandSourceStack source = server.m_11314_().get(0).m_20203_().m_81325_(4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            perform(server, source, line);
        }
    }

    /** A server with the mods loaded, their commands registered and the named players logged in. */
    public static MinecraftServer start(String... players) throws Exception {
        MinecraftServer server = new MinecraftServer();
        loadMods(server);
        server.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        for (String name : players) {
            ServerPlayer player = new ServerPlayer(server.level, name);
            server.m_11314_().add(player);
            server.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
        return server;
    }

    /** Each modId of each META-INF/mods.toml: builds its @Mod class, and puts its subscribers on the event bus. */
    static void loadMods(MinecraftServer server) throws Exception {
        ClassLoader loader = StandInServer.class.getClassLoader();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            List<Class<?>> classes = new ArrayList<>();
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            String text;
            try (var stream = toml.openStream()) {
                text = new String(stream.readAllBytes());
            }
            // Reads each quoted modId by pattern instead of parsing the TOML, so one file may give
            // several mods. Each of them needs a matching @Mod class, or loading stops with an
            // exception.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            while (modId.find()) {
                String id = modId.group(1);
                Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id))
                        .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + id + "\") class for the mod " + id));
                main.getConstructor().newInstance();
                for (Class<?> c : classes) {
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(id)) {
                        for (Method method : c.getMethods()) {
                            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                                server.subscribers.add(method);
                            }
                        }
                    }
                }
                server.log("loaded mod " + id);
            }
        }
    }

    /** Runs a typed line as a command of the source; a line that is incomplete gets what may follow. */
    public static void perform(MinecraftServer server, CommandSourceStack source, String line) {
        synchronized (server) {
            CommandDispatcher<CommandSourceStack> dispatcher = server.m_129892_().m_82094_();
            ParseResults<CommandSourceStack> parse = dispatcher.parse(line.startsWith("/") ? line.substring(1) : line, source);
            server.m_129892_().m_242674_(parse, line);
            List<String> suggestions = dispatcher.getCompletionSuggestions(parse);
            // Suggestions are told only when parsing left an error and the dispatcher offers at
            // least one completion.
            if (parse.error != null && !suggestions.isEmpty()) {
                source.tell("Suggestions: " + String.join(", ", suggestions), false);
            }
            server.level.flush();
        }
    }
}
