// Stand-in for brigadier (part of the host): parses a typed line against the registered tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {

    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public ParseResults<S> parse(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        int pos = 0;
        while (pos < input.length()) {
            int end = input.indexOf(' ', pos);
            String word = input.substring(pos, end < 0 ? input.length() : end);
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.requirement.test(source) && (child.type == null ? child.name.equals(word) : next == null && !word.isEmpty())) {
                    next = child; // a literal that matches wins over an argument
                }
            }
            if (next == null) {
                return new ParseResults<>(input, context, node, new CommandSyntaxException("Unknown or incomplete command: " + input));
            }
            if (next.type != null) {
                word = next.type.read(input.substring(pos));
                context.arguments.put(next.name, word);
            }
            pos += word.length() + 1;
            node = next;
        }
        CommandSyntaxException error = node.command == null ? new CommandSyntaxException("Unknown or incomplete command: " + input) : null;
        return new ParseResults<>(input, context, node, error);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) {
            throw parse.error;
        }
        return parse.node.command.run(parse.context);
    }

    /** What may follow the parsed part of the line: the literals' names and the arguments' suggestions. */
    public List<String> getCompletionSuggestions(ParseResults<S> parse) {
        // Unlike brigadier, which returns a CompletableFuture of Suggestions filtered by the
        // partly typed word, this stub returns a plain list of every visible child of the last
        // node reached.
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S> child : parse.node.children) {
            if (!child.requirement.test(parse.context.getSource())) {
                continue;
            }
            if (child.type == null) {
                suggestions.add(child.name);
            } else if (child.suggestions != null) {
                suggestions.addAll(child.suggestions.apply(parse.context, new SuggestionsBuilder()).join());
            }
        }
        return suggestions;
    }
}
