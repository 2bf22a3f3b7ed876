package com.mojang.brigadier.exceptions;

/** Replacement for Brigadier's CommandSyntaxException. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
