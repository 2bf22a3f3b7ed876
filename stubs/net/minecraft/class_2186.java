package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Minecraft's EntityArgumentType. */
public final class class_2186 {
    public static ArgumentType<String> method_9305() {
        // Takes a plain name only; selectors such as @p are not resolved.
        return word -> word;
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String argument) throws CommandSyntaxException {
        String name = ctx.getArgument(argument, String.class);
        return ctx.getSource().players().stream().filter(player -> player.method_5477().getString().equals(name)).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found: " + name));
    }
}
