// Stand-in for brigadier (part of the host): a one-word or rest-of-line string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {

    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.arguments.get(name);
    }

    /** The argument's text at the start of rest. */
    public String read(String rest) {
        // Brigadier's word limits its characters; this stub reads up to a space.
        int end = rest.indexOf(' ');
        return greedy || end < 0 ? rest : rest.substring(0, end);
    }
}
