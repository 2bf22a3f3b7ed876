package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Replacement for Brigadier's IntegerArgumentType. */
public record IntegerArgumentType(int min) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) {
        return new IntegerArgumentType(min);
    }

    public static int getInteger(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        // Rejects ten-digit numbers that still fit an int, which Brigadier accepts.
        if (!word.matches("-?\\d{1,9}") || Integer.parseInt(word) < min) {
            throw new CommandSyntaxException("Expected an integer of at least " + min + ": " + word);
        }
        return Integer.parseInt(word);
    }
}
