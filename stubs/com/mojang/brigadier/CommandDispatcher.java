// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /**
     * Splits on spaces, so quoted arguments can't be read, unlike Brigadier's reader-based
     * parsing.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(input, context);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }

    public List<String> complete(String input, S source) throws CommandSyntaxException {
        String typed = input.substring(input.lastIndexOf(' ') + 1);
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        List<String> completions = new ArrayList<>();
        for (ArgumentBuilder<S> child : walk(input.substring(0, input.length() - typed.length()), context).children) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(typed)) completions.add(child.name);
            if (child.suggestions != null) completions.addAll(child.suggestions.apply(context, typed));
        }
        return completions;
    }

    private ArgumentBuilder<S> walk(String input, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            if (word.isEmpty()) continue;
            // The first fitting child wins and argument nodes fit any word; Brigadier prefers a
            // matching literal.
            node = node.children.stream().filter(child -> child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown command: " + word));
            if (node.type != null) context.arguments().put(node.name, node.type.parse(word));
        }
        return node;
    }
}
