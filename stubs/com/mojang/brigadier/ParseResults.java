// Stand-in for brigadier (part of the host): a parsed line, ready for CommandDispatcher.execute.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {

    private final Reader reader;
    public final CommandContext<S> context;
    /** The last node the line reached. */
    public final ArgumentBuilder<S> node;
    /** Why the line can't run, or null. */
    public final CommandSyntaxException error;

    ParseResults(String input, CommandContext<S> context, ArgumentBuilder<S> node, CommandSyntaxException error) {
        this.reader = new Reader(input);
        this.context = context;
        this.node = node;
        this.error = error;
    }

    public Reader getReader() {
        return reader;
    }

    public static class Reader {
        private final String string;

        Reader(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }
}
