package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Replacement for Brigadier's ArgumentType. */
public interface ArgumentType<T> {
    /**
     * Takes one word, where Brigadier's parse takes a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;
}
