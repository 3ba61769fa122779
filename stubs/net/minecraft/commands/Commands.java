// Stand-in for the host (Minecraft): the server's command tree, with the game's own `title` command in plain form.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerPlayer;

public class Commands {

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // title <player> <what>: shows the title (or sets its times) for the named player; needs permission level 2
        dispatcher.register(m_82127_("title").then(m_82129_("targets", StringArgumentType.word())
                .then(m_82129_("title", StringArgumentType.greedyString()).executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    // The game's title command hides itself with requires; here it is offered to
                    // all and refuses when run.
                    if (source.permission < 2) {
                        throw new CommandSyntaxException("You do not have permission to use this command");
                    }
                    String target = StringArgumentType.getString(ctx, "targets");
                    for (ServerPlayer player : source.m_81377_().m_11314_()) {
                        if (player.m_6302_().equals(target)) {
                            source.m_81377_().log(target + " title: " + StringArgumentType.getString(ctx, "title"));
                            source.tell("Title command applied to " + target, true);
                            return 1;
                        }
                    }
                    throw new CommandSyntaxException("No player was found");
                }))));
    }

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, StringArgumentType type) {
        return new ArgumentBuilder<>(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /** Runs a parsed command; what goes wrong is told to its source. */
    public void m_242674_(ParseResults<CommandSourceStack> parse, String command) {
        try {
            dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            parse.context.getSource().tell(e.getMessage(), false);
        }
    }
}
