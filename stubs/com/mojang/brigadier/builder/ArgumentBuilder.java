// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.*;

/**
 * Serves as both builder and tree node; Brigadier builds separate CommandNode objects from
 * distinct literal and required builders.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final Type<?> type;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;
    public BiFunction<CommandContext<S>, String, List<String>> suggestions;

    public ArgumentBuilder(String name, Type<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, String, List<String>> suggestions) { this.suggestions = suggestions; return this; }

    public interface Type<T> { T parse(String word) throws CommandSyntaxException; }

    public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
}
