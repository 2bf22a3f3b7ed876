package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ServerCommandSource; player is null for the console. */
public record class_2168(int level, class_3222 player, Collection<class_3222> players, Consumer<String> output) {
    public boolean method_9259(int required) {
        return level >= required;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // Ignores broadcastToOps, which Minecraft uses to echo feedback to other ops.
        output.accept(feedback.get().getString());
    }

    public void method_9213(class_2561 error) {
        output.accept("error: " + error.getString());
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("No player runs this command");
        }
        return player;
    }
}
